/*
 * Stores blocks by Integer id in a raw HashMap that checks types before delegating: a key of any
 * other type, null included, reads as absent, and single-key removal throws for every Integer key,
 * present or not, while the key-and-value remove still deletes a matching pair.
 */
package app.block;

import java.util.HashMap;

/**
 * Map from block id to block that refuses removal by key.
 */
public final class BlockIdMap extends HashMap {

    @Override
    public boolean containsKey(Object key) {
        return key instanceof Integer ? super.containsKey((Integer)key) : false;
    }

    @Override
    public boolean containsValue( Object value) {
        return value instanceof ColoredBlockEntity ? super.containsValue((ColoredBlockEntity)value) : false;
    }

    @Override
    public ColoredBlockEntity get(Object key) {
        return key instanceof Integer ? (ColoredBlockEntity)super.get((Integer)key) : null ;
    }

    /**
     * For an Integer key the default is cast to ColoredBlockEntity, so it must be one or null;
     * other keys get the default back untouched.
     */
    @Override
    public Object getOrDefault(Object key, Object defaultValue) {
       return key instanceof Integer ? (ColoredBlockEntity)super.getOrDefault((Integer)key, (ColoredBlockEntity)defaultValue) : defaultValue;
    }

    @Override
    public boolean remove(Object key, Object value) {
        return key instanceof Integer && value instanceof ColoredBlockEntity ? super.remove((Integer)key, (ColoredBlockEntity)value) : false;
    }

    @Override
    public Object remove(Object key) {
        if (key instanceof Integer) {
            throw new RuntimeException("forbidden perform remove action!");
        } else {
            return null;
        }
    }
}

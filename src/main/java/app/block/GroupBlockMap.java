/*
 * Keeps each ColorKey's block list in a raw HashMap that checks types before delegating:
 * non-ColorKey keys, null included, read as absent, values other than ArrayList are never found,
 * and single-key removal throws for a ColorKey while other keys return null.
 */
package app.block;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Map from color group to its blocks that refuses removal by key.
 */
public final class GroupBlockMap extends HashMap {
    @Override
    public boolean containsKey( Object key) {
        return key instanceof ColorKey ? super.containsKey((ColorKey)key) : false;
    }

    @Override
    public boolean containsValue( Object value) {
        return value instanceof ArrayList ? super.containsValue(value) : false;
    }

    @Override
    public ArrayList<ColoredBlockEntity> get( Object key) {
        return key instanceof ColorKey? (ArrayList)(super.get((ColorKey)key)) : null ;
    }

    /**
     * For a ColorKey the default is cast to ArrayList, so it must be one or null.
     */
    @Override
    public Object getOrDefault( Object key,  Object defaultValue) {
        return key instanceof ColorKey ? (ArrayList)(super.getOrDefault((ColorKey)key, (ArrayList)defaultValue)) : defaultValue;
    }

    /**
     * Removes only when the key is a ColorKey and the value an ArrayList; otherwise reports false.
     */
    @Override
    public boolean remove( Object key, Object value) {
        return key instanceof ColorKey && value instanceof ArrayList? super.remove((ColorKey)key, (ArrayList)value) : false;
    }

    @Override
    public Object remove(Object key) {
        if (key instanceof ColorKey) {
            if (key != null) {
                throw new RuntimeException("forbidden perform remove action!");
            } else {
              Intrinsics.checkNotNullParameter(key, "key");
              throw null;
            }
        } else {
            return null;
        }
    }
}

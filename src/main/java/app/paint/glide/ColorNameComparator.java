/*
 * Casts both arguments to ColoredBlockEntity and compares their id fields; PaintStreamDecoder
 * sorts parsed blocks through the shared INSTANCE.
 */
package app.paint.glide;

import app.block.ColoredBlockEntity;

import java.util.Comparator;

/**
 * Orders colored blocks by their id.
 */
public final class ColorNameComparator<T> implements Comparator {
    public static final ColorNameComparator INSTANCE = new ColorNameComparator<>();

    @Override
    public int compare(Object o1, Object o2) {
        // Throws ClassCastException for any argument of another type.
        return ((ColoredBlockEntity) o1).id.compareTo(((ColoredBlockEntity) o2).id);
    }
}

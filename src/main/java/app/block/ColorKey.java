package app.block;

/**
 * One palette colour and its state: the number shown for it, and how many of its blocks are
 * coloured out of how many. Equality, hash and order use the colour alone, because the number and
 * the counts change while the key already sits in a hash map.
 */
public final class ColorKey implements Comparable<ColorKey> {
    public String colorHex;
    public int colorInt;
    public int groupId;
    public int coloredCount;
    public int totalCount;

    public ColorKey() {
    }

    @Override
    public boolean equals(Object other) {
        // Only colorInt is compared, so two keys with different colorHex strings but the same int
        // are equal, and the hash stays consistent with that.
        return this == other || (other instanceof ColorKey && ((ColorKey) other).colorInt == this.colorInt);
    }

    @Override
    public int hashCode() {
        return this.colorInt;
    }

    /**
     * Orders by the colour's ARGB value.
     */
    @Override
    public int compareTo(ColorKey other) {
        return Integer.compare(this.colorInt, other.colorInt);
    }
}

/*
 * Value holder pairing an Android Path with a DrawStyle and a color int; ColoredBlockEntity
 * overrides all three getters to return its own fields.
 */
package app.block;

import android.graphics.Path;

/**
 * A path with its draw style and color.
 */
public  class BlockPath {
    public Path path;
    public DrawStyle style;
    public int color;

    public int getColor() {
        return this.color;
    }

    public Path getPath() {
        return this.path;
    }

    public DrawStyle getStyle() {
        return this.style;
    }


    public BlockPath(Path path, DrawStyle style, int color, String colorHex) {
        this.path = path;
        this.style = style;
        this.color = color;
    }

}

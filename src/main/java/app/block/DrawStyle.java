package app.block;

/**
 * Draw style of a block path: [FILL] or [LINE].
 */
public enum DrawStyle {
    FILL,
    LINE;

    private DrawStyle() {
    }
}

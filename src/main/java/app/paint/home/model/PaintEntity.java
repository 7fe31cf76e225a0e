package app.paint.home.model;

import java.util.ArrayList;

/**
 * Payload of the "progress saved" event (type 3): which drawing was saved, where it loads from,
 * its coloured block ids and how the paint screen was opened.
 */
public final class PaintEntity {
    public final String name;
    public final String url;
    public final String path;
    public final ArrayList<Integer> coloredIds;
    /**
     * Not set by the constructor: both stay 0 unless the sender assigns them.
     */
    public int operateType;
    public int fromSource;

    public PaintEntity(String name, String url, String path, ArrayList<Integer> coloredIds) {
        this.name = name;
        this.url = url;
        this.path = path;
        this.coloredIds = coloredIds;
    }
}

package app.paint.cache;

import app.paint.main.art.ArtItem;

import java.util.ArrayList;
import java.util.HashMap;

public final class PaintCache {
    /**
     * Always null; no instance is ever created.
     */
    public static final PaintCache EMPTY = null;

    /**
     * Null until assigned elsewhere, unlike paintsByGroup, which starts empty.
     */
    public static ArrayList<ArtItem> recentPaints;
    public static HashMap<String,ArrayList<ArtItem>> paintsByGroup = new HashMap<>();

}

/*
 * Keeps process-wide static lists of art items, one recent list and lists keyed by group name,
 * which every caller reads and replaces through these static methods.
 */
package app.paint.cache;

import app.model.ArtItem;

import java.util.ArrayList;
import java.util.HashMap;

public final class PaintCache {
    public static final PaintCache EMPTY = null;

    public static ArrayList<ArtItem> recentPaints;
    public static HashMap<String,ArrayList<ArtItem>> paintsByGroup = new HashMap<>();

    public static void setRecentPaints(ArrayList<ArtItem> paints) { recentPaints = paints; }
    public static void clearItemGroups() { paintsByGroup.clear(); }
    /**
     * Returns null for a group that was never put or was removed by clearItemGroups.
     */
    public static ArrayList<ArtItem> getItemsWithGroup(String group) { return paintsByGroup.get(group); }
    public static void putItemGroups(String group, ArrayList<ArtItem> items) { paintsByGroup.put(group, items); }

}

/*
 * Holds one parsed picture: its blocks, lookups by id and by color group, draw paths and size.
 * assignGroupIndices reads and writes only through the getters, so a subclass that overrides them,
 * as BlockLayoutCopy does, redirects the numbering to its own collections.
 */
package app.block;

import android.graphics.Path;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BlockLayout {

    public ArrayList<ColoredBlockEntity> blocks = new ArrayList<>();
    /**
     * Backed by BlockIdMap, so removing by an Integer key throws.
     */
    public Map<Integer, ColoredBlockEntity >blocksById = new BlockIdMap();
    /**
     * Backed by GroupBlockMap, so removing by a ColorKey throws.
     */
    public Map<ColorKey, ArrayList<ColoredBlockEntity>> blocksByGroup = new GroupBlockMap();
    public ArrayList<ColorKey> groups = new ArrayList<>();
    public List<BlockPath> paths = new ArrayList<>();

    public Path path = new Path();
    public List<ColoredBlockEntity> coloredBlocks = new ArrayList<>();

    public Map<Integer, ColoredBlockEntity> indexedBlocks = new HashMap<>();

    /**
     * Numbers groups from 1 in descending ColorKey order and writes each number to the key and,
     * through setGroupId, to every non-null block in its list. Example: keys sorting A < B < C get
     * C=1, B=2, A=3. The counter advances even for a key with a null list, so that key keeps its
     * old number while later keys still shift. With no groups the method returns at once and the
     * groups list keeps its previous contents.
     */
    public void assignGroupIndices() {
        if (this.getBlocksByGroup().isEmpty()) {
            return;
        }
        this.getGroups().clear();
        this.getGroups().addAll(getBlocksByGroup().keySet());
        CollectionsKt.sort(getGroups());
        Collections.reverse(getGroups());

        int groupCount = 0;
        for (ColorKey key : getGroups()) {
            ArrayList<ColoredBlockEntity> groupBlocks = getBlocksByGroup().get(key);
            if (groupBlocks != null) {
                for (ColoredBlockEntity cur : groupBlocks) {
                    if (cur != null)
                        cur.setGroupId(groupCount + 1);
                }
                key.groupId = groupCount + 1;
            }
            groupCount++;
        }
    }

    public ArrayList<ColorKey> getGroups() {
        return this.groups;
    }
    public BlockLayout() {
    };

    public String getName() {
        return this.name;
    }

    public ArrayList<ColoredBlockEntity> getBlocks() {
        return this.blocks;
    }

    public Map<Integer, ColoredBlockEntity> getBlocksById() {
        return this.blocksById;
    }

    public  Map<ColorKey, ArrayList<ColoredBlockEntity>> getBlocksByGroup() {
        return this.blocksByGroup;
    }

    public List<BlockPath> getPaths() {
        return this.paths;
    }

    public List<ColoredBlockEntity> getColoredBlocks() {
        return this.coloredBlocks;
    }

    public Integer getWidth() {
        return this.width;
    }

    public Integer getHeight() {
        return this.height;
    }
    public String name;
    public Integer width;
    public Integer height;

    public void setIndexedBlocks(Map<Integer, ColoredBlockEntity> map) {
        this.indexedBlocks = map;

    }

    public Map<Integer, ColoredBlockEntity> getIndexedBlocks() {
        return this.indexedBlocks;
    }

}

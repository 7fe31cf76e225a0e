/*
 * Presents another layout's data through overridden getters backed by its own fields. The
 * constructor takes the source's block list, id and group maps, paths and groups list by
 * reference, so changes made through either object show in both, while the colored and indexed
 * blocks start empty. The inherited public fields keep the empty collections from BlockLayout's
 * initializers, so code must use the getters to reach the shared data.
 */
package app.block;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BlockLayoutCopy extends BlockLayout {
    public ArrayList<ColoredBlockEntity> blocks2;
    public Map<Integer, ColoredBlockEntity> blocksById2;
    public  Map<ColorKey, ArrayList<ColoredBlockEntity>> blocksByGroup2;
    public ArrayList<ColorKey> groups2;
    public List<BlockPath> paths2;
    public List<ColoredBlockEntity> coloredBlocks2;
    public String name2;
    public Integer width2;
    public Integer height2;

    public Map<Integer, ColoredBlockEntity> indexedBlocks2;


    /**
     * Same numbering as the base class but without the reverse, so groups are numbered in
     * ascending ColorKey order: keys sorting A < B < C get A=1, B=2, C=3. Because groups2 is the
     * source's list, the sort also reorders the source's groups.
     */
    @Override
    public void assignGroupIndices() {
        if (this.blocksByGroup2.isEmpty()) {
            return;
        }
        this.groups2.clear();
        this.groups2.addAll(blocksByGroup2.keySet());
        CollectionsKt.sort(this.groups2);

        int groupCount = 0;
        for (ColorKey key : this.groups2) {
            ArrayList<ColoredBlockEntity> groupBlocks = this.blocksByGroup2.get(key);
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

    @Override
    public String getName() {
        return this.name2;
    }

    @Override
    public ArrayList<ColoredBlockEntity> getBlocks() {
        return this.blocks2;
    }

    @Override
    public Map<Integer, ColoredBlockEntity> getBlocksById() {
        return this.blocksById2;
    }

    @Override
    public  Map<ColorKey, ArrayList<ColoredBlockEntity>> getBlocksByGroup() {
        return this.blocksByGroup2;
    }

    @Override
    public List<BlockPath> getPaths() {
        return this.paths2;
    }

    @Override
    public List<ColoredBlockEntity> getColoredBlocks() {
        return this.coloredBlocks2;
    }

    @Override
    public Integer getWidth() {
        return this.width2;
    }

    @Override
    public Integer getHeight() {
        return this.height2;
    }


    @Override
    public void setIndexedBlocks( Map<Integer, ColoredBlockEntity > value) {
        this.indexedBlocks2 = value;
    }

    @Override
    public Map<Integer, ColoredBlockEntity> getIndexedBlocks() {
        return this.indexedBlocks2;
    }

    @Override
    public ArrayList<ColorKey> getGroups() {
        return this.groups2;
    }

    /**
     * Reads through the source's getters, so a copy of a copy shares the first layout's
     * collections as well.
     */
    public BlockLayoutCopy(BlockLayout source) {
        blocks2 = source.getBlocks();
        blocksById2 = source.getBlocksById();
        blocksByGroup2 = source.getBlocksByGroup();
        paths2 = source.getPaths();
        groups2 = source.getGroups() ;
        width2 = source.getWidth();
        height2 = source.getHeight();
        name2 = source.getName();
        coloredBlocks2 = new ArrayList<>();
        indexedBlocks2 =  new HashMap<>();
    }
}

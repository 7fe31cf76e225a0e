/*
 * On subscribe, counts the coloured blocks of each colour group and writes `coloredCount` and
 * `totalCount` onto that ColorKey. It then emits one list of the groups that still have uncoloured
 * blocks. For example, a group with 3 blocks, 2 of them coloured, gets 2/3 and stays in the list.
 */
package app.ui;

import app.block.BlockLayout;
import app.block.ColorKey;
import app.block.ColoredBlockEntity;

import java.util.ArrayList;

public final class ColorGroupsSource<T> implements io.reactivex.ObservableOnSubscribe<ArrayList<ColorKey>> {
    public final BlockLayout resource;

    public ColorGroupsSource(BlockLayout resource) {
        this.resource = resource;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter<ArrayList<ColorKey>> emitter) {
        // Removals are made on this copy, so the group list of the layout being iterated is left
        // unchanged.
        ArrayList colorGroups = new ArrayList<>(resource.getGroups());
        for (ColorKey colorKey : resource.getGroups()) {
            ArrayList<ColoredBlockEntity> blocks = resource.getBlocksByGroup().get(colorKey);
            // A group with no block list keeps `allColored` true and gets counts of 0/0, so it is
            // dropped.
            boolean allColored = true;
            int coloredCount = 0;
            if (blocks != null) {
                for (ColoredBlockEntity block : blocks) {
                    if (block.colored) {
                        coloredCount++;
                        continue;
                    }
                    allColored = false;
                }
            }
            colorKey.coloredCount = coloredCount;
            colorKey.totalCount = blocks != null ? blocks.size() : 0;
            // 已全部上色的颜色分组不再显示
            if (allColored && colorGroups.contains(colorKey)) {
                colorGroups.remove(colorKey);
            }
        }

        // Emits once and never calls `onComplete`.
        emitter.onNext(colorGroups);
    }
}

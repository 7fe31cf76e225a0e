/*
 * Glide target used by LoadRunnable that resets a freshly loaded artwork to uncoloured, in the
 * same way deleteDrawData resets the one in memory. It empties the coloured set, numbers each
 * block from 0 in list order, marks it uncoloured and keys it by that number, then stores a copy
 * of that map as the indexed blocks.
 */
package app.paint.ui;

import app.paint.glide.ColorLineViewTarget;

import app.block.BlockLayout;
import app.block.ColoredBlockEntity;

import com.veldero.shadercolor.widget.ColorLineView;

import java.util.HashMap;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class ReindexTarget extends ColorLineViewTarget<ColorLineView> {
    public ReindexTarget(ColorLineView colorLineView, LoadRunnable loadRunnable) {
        super(colorLineView);
    }

    @Override
    public void onResourceReady(BlockLayout blockLayout, com.bumptech.glide.request.transition.Transition<? super BlockLayout> transition) {
        // A null resource is rejected, as the Kotlin signature requires.
        if(blockLayout == null) {
            Intrinsics.checkNotNullParameter(blockLayout, "resource");
            throw null;
        }
        blockLayout.getColoredBlocks().clear();
        Iterator<ColoredBlockEntity> it = blockLayout.getBlocks().iterator();
        int n = 0;
        while(it.hasNext()) {
            ColoredBlockEntity item = it.next();
            // List order decides the ids: three blocks become 0, 1 and 2.
            item.sequenceId = n;
            item.colored = false;
            blockLayout.getBlocksById().put(n, item);
            ++n;
        }
        // A separate copy, so later changes to blocksById do not show up in it.
        blockLayout.setIndexedBlocks(new HashMap<>(blockLayout.getBlocksById()));
    }
}

package app.paint.ui;

import android.widget.FrameLayout;
import android.widget.ImageView;

import app.block.BlockLayout;
import app.ids.ResourceIds;
import app.paint.glide.ColorLineViewTarget;

import com.veldero.shadercolor.widget.ColorLineView;
import com.veldero.shadercolor.widget.PaintProgressView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binds the loaded artwork and switches the dialog between the in-progress and finished layouts.
 */
public final class ProgressTarget extends ColorLineViewTarget<ColorLineView> {

    public final ArtsEntryDialog dialog;

    public ProgressTarget(ColorLineView colorLineView, ArtsEntryDialog artsEntryDialog) {
        super(colorLineView);
        dialog = artsEntryDialog;
    }



    @Override
    public void onResourceReady(BlockLayout blockLayout, com.bumptech.glide.request.transition.Transition<? super BlockLayout> transition) {
        if (blockLayout == null) {
            Intrinsics.checkNotNullParameter(blockLayout, "resource");
            throw null;
        }

        ColorLineView.bindDrawData(view, blockLayout, false, 2, null);
        // Ratio of coloured blocks to all blocks; for example, 30 out of 120 gives 0.25. Zero
        // blocks gives NaN, which is treated as in progress.
        float size = (float)blockLayout.getColoredBlocks().size() / blockLayout.getBlocks().size();
        // Only a fully coloured artwork (exactly 1.0) hides the progress bar and the continue
        // button, and shows the finished mark and the share button.
        if (size == 1.0f) {
            PaintProgressView paintProgressView = (PaintProgressView) dialog.findCachedView(ResourceIds.home_page_arts_entry_progress);
            Intrinsics.checkNotNullExpressionValue(paintProgressView, "home_page_arts_entry_progress");
            paintProgressView.setVisibility(8);
            ImageView imageView = (ImageView) dialog.findCachedView(ResourceIds.home_page_arts_entry_finished);
            Intrinsics.checkNotNullExpressionValue(imageView, "home_page_arts_entry_finished");
            imageView.setVisibility(0);
            FrameLayout frameLayout = (FrameLayout) dialog.findCachedView(ResourceIds.arts_go_on);
            Intrinsics.checkNotNullExpressionValue(frameLayout, "arts_go_on");
            frameLayout.setVisibility(8);
            FrameLayout frameLayout2 = (FrameLayout) dialog.findCachedView(ResourceIds.arts_share);
            Intrinsics.checkNotNullExpressionValue(frameLayout2, "arts_share");
            frameLayout2.setVisibility(0);
            return;
        }
        ((PaintProgressView) dialog.findCachedView(ResourceIds.home_page_arts_entry_progress)).setProgress(size);
        PaintProgressView paintProgressView2 = (PaintProgressView) dialog.findCachedView(ResourceIds.home_page_arts_entry_progress);
        Intrinsics.checkNotNullExpressionValue(paintProgressView2, "home_page_arts_entry_progress");
        paintProgressView2.setVisibility(0);
        ImageView imageView2 = (ImageView) dialog.findCachedView(ResourceIds.home_page_arts_entry_finished);
        Intrinsics.checkNotNullExpressionValue(imageView2, "home_page_arts_entry_finished");
        imageView2.setVisibility(8);
        FrameLayout frameLayout3 = (FrameLayout) dialog.findCachedView(ResourceIds.arts_go_on);
        Intrinsics.checkNotNullExpressionValue(frameLayout3, "arts_go_on");
        frameLayout3.setVisibility(0);
        FrameLayout frameLayout4 = (FrameLayout) dialog.findCachedView(ResourceIds.arts_share);
        Intrinsics.checkNotNullExpressionValue(frameLayout4, "arts_share");
        frameLayout4.setVisibility(8);
    }
}

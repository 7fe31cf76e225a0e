/*
 * Glide target that receives the artwork loaded for ArtsEntryDialog, binds it to the preview and
 * switches the dialog between its in-progress and finished states. Progress is the share of blocks
 * already coloured. A finished artwork shows the finished mark and the share button. An unfinished
 * one shows the progress bar and the go-on button instead.
 */
package app.paint.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.block.BlockLayout;
import app.ids.ResourceIds;
import app.paint.glide.ColorLineViewTarget;

import com.veldero.shadercolor.widget.ColorLineView;
import com.veldero.shadercolor.widget.PaintProgressView;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressTarget extends ColorLineViewTarget<ColorLineView> {

    /**
     * Used only to look up the dialog's views through its cache.
     */
    public final ArtsEntryDialog dialog;

    public ProgressTarget(ColorLineView colorLineView, ArtsEntryDialog artsEntryDialog) {
        super(colorLineView);
        dialog = artsEntryDialog;
    }



    @Override
    public void onResourceReady(BlockLayout blockLayout, com.bumptech.glide.request.transition.Transition<? super BlockLayout> transition) {
        // A null resource is rejected, as the Kotlin signature requires.
        if (blockLayout == null) {
            Intrinsics.checkNotNullParameter(blockLayout, "resource");
            throw null;
        }

        // Binding makes this drawing the preview's draw data, which export and delete read later.
        ColorLineView.bindDrawData(view, blockLayout, false, 2, null);
        // Coloured count over total: 30 of 120 blocks gives 0.25. With no blocks the float
        // division gives NaN, which is not equal to 1, so the in-progress branch runs.
        float progress = (float)blockLayout.getColoredBlocks().size() / blockLayout.getBlocks().size();
        // Exact comparison holds because n divided by n is exactly 1.0f once every block is
        // coloured.
        if (progress == 1.0f) {
            PaintProgressView progressView = (PaintProgressView) dialog.findCachedView(ResourceIds.home_page_arts_entry_progress);
            Intrinsics.checkNotNullExpressionValue(progressView, "home_page_arts_entry_progress");
            progressView.setVisibility(View.GONE);
            ImageView finishedMark = (ImageView) dialog.findCachedView(ResourceIds.home_page_arts_entry_finished);
            Intrinsics.checkNotNullExpressionValue(finishedMark, "home_page_arts_entry_finished");
            finishedMark.setVisibility(View.VISIBLE);
            FrameLayout goOnLayout = (FrameLayout) dialog.findCachedView(ResourceIds.arts_go_on);
            Intrinsics.checkNotNullExpressionValue(goOnLayout, "arts_go_on");
            goOnLayout.setVisibility(View.GONE);
            FrameLayout shareLayout = (FrameLayout) dialog.findCachedView(ResourceIds.arts_share);
            Intrinsics.checkNotNullExpressionValue(shareLayout, "arts_share");
            shareLayout.setVisibility(View.VISIBLE);
            return;
        }
        ((PaintProgressView) dialog.findCachedView(ResourceIds.home_page_arts_entry_progress)).setProgress(progress);
        PaintProgressView progressView = (PaintProgressView) dialog.findCachedView(ResourceIds.home_page_arts_entry_progress);
        Intrinsics.checkNotNullExpressionValue(progressView, "home_page_arts_entry_progress");
        progressView.setVisibility(View.VISIBLE);
        ImageView finishedMark = (ImageView) dialog.findCachedView(ResourceIds.home_page_arts_entry_finished);
        Intrinsics.checkNotNullExpressionValue(finishedMark, "home_page_arts_entry_finished");
        finishedMark.setVisibility(View.GONE);
        FrameLayout goOnLayout = (FrameLayout) dialog.findCachedView(ResourceIds.arts_go_on);
        Intrinsics.checkNotNullExpressionValue(goOnLayout, "arts_go_on");
        goOnLayout.setVisibility(View.VISIBLE);
        FrameLayout shareLayout = (FrameLayout) dialog.findCachedView(ResourceIds.arts_share);
        Intrinsics.checkNotNullExpressionValue(shareLayout, "arts_share");
        shareLayout.setVisibility(View.GONE);
    }
}

/*
 * Runs the reload that deleteDrawData posts. When the chosen path is set, it loads that path
 * through Glide as a BlockLayout at 100 by 100 into ReindexTarget, which resets the loaded blocks
 * to uncoloured.
 */
package app.paint.ui;

import app.paint.glide.GlideApp;

import app.db.dao.PaintInfoDao;
import app.block.BlockLayout;
import app.paint.glide.PaintRequestBuilder;
import app.ids.ResourceIds;

import com.veldero.shadercolor.widget.ColorLineView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reloads the artwork from the path chosen in deleteDrawData. It must run on the main thread.
 */
public final class LoadRunnable implements Runnable {
    /**
     * Filled in by deleteDrawData before posting and read only when this runs.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef<String> pathRef;
    public final ArtsEntryDialog dialog;
    @Override
    public final void run() {
        String path = pathRef.element;
        // A null path, from an unknown FROM value or no match in the recent list, means nothing is
        // loaded.
        if(path != null) {
            // Glide is tied to the dialog, so the load follows the dialog's lifecycle.
            PaintRequestBuilder requestBuilder = GlideApp.with(dialog).as(BlockLayout.class);
            requestBuilder = requestBuilder.loadString(path);
            com.bumptech.glide.RequestBuilder sizedRequest = requestBuilder.override(100, 100);
            ColorLineView colorLineView = (ColorLineView)dialog.findCachedView(ResourceIds.color_line_view);
            Intrinsics.checkNotNullExpressionValue(colorLineView, "color_line_view");
            sizedRequest.into(new ReindexTarget(colorLineView, this));
        }
    }

    public LoadRunnable(kotlin.jvm.internal.Ref.ObjectRef<String> pathRef, ArtsEntryDialog artsEntryDialog, PaintInfoDao paintInfoDao, boolean deleteFile) {
        this.pathRef = pathRef;
        dialog = artsEntryDialog;
    }



}

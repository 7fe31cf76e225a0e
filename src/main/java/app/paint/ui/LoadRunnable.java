package app.paint.ui;

import c.e.b.a.e.a.ud2;

import app.db.dao.PaintInfoDao;
import app.block.BlockLayout;
import app.paint.glide.PaintRequestBuilder;
import app.ids.ResourceIds;

import com.veldero.shadercolor.widget.ColorLineView;

/**
 * Reloads the artwork from the path chosen in saveDrawData. It must run on the main thread.
 */
public final class LoadRunnable implements Runnable {
    public final k.p.c.o_2<String> pathRef;
    public final ArtsEntryDialog dialog;
    @Override
    public final void run() {
        k.p.c.o_2<String> objectRef = pathRef;
        String path = objectRef.c;
        // A null path means neither the database nor the cache supplied one, and nothing is
        // reloaded.
        if(path != null) {
            PaintRequestBuilder requestBuilder = ud2.i0(dialog).d(BlockLayout.class);
            requestBuilder.H = path;
            requestBuilder.K = true;
            c.d.a.j_2 sizedRequest = requestBuilder.i(100, 100);
            ColorLineView colorLineView = (ColorLineView)dialog.findCachedView(ResourceIds.color_line_view);
            k.p.c.h_2.b(colorLineView, "color_line_view");
            sizedRequest.u(new ReindexTarget(colorLineView, this));
        }
    }

    public LoadRunnable(k.p.c.o_2<String> objectRef, ArtsEntryDialog artsEntryDialog, PaintInfoDao paintInfoDao, boolean bl2) {
        pathRef = objectRef;
        dialog = artsEntryDialog;
    }



}

package app.paint.ui;

import android.view.View;

import app.ids.ResourceIds;
import app.paint.data.events.DrawingEvents;
import app.shader.draw.model.DrawData;

import c.e.b.a.e.a.ud2;

import com.veldero.shadercolor.widget.ColorLineView;

import k.p.c.h_2;

/**
 * Saves the drawing off the main thread, then publishes its name and releases the dialog's
 * resources.
 */
public final class SaveDrawingListener implements View.OnClickListener {
    public final ArtsEntryDialog fragment;

    public SaveDrawingListener(ArtsEntryDialog artsEntryDialog) {
        this.fragment = artsEntryDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        j.a.d source = new j.a.d<String>() {
            @Override // j.a.d
            public final void a(j.a.c_2<String> emitter) {
                fragment.saveDrawData(true);
                DrawData drawData = ((ColorLineView) fragment.findCachedView(ResourceIds.color_line_view)).getDrawData();
                String name;
                // Without draw data or a name, an empty string is sent instead.
                if (drawData == null || (name = drawData.getName()) == null) {
                    name = "";
                }
                ((j.a.l.e.a.b.a) emitter).b(name);
            }
        };
        // The save runs on j.a.m.a.a_4 and the result is handled on j.a.h.a.a.a(). The
        // subscription joins fragment.disposables so it can be disposed with the dialog.
        j.a.i.b disposable = new j.a.l.e.a.b<>(source).i(j.a.m.a.a_4).d(j.a.h.a.a.a()).e(new j.a.k.c_2() {
            @Override // j.a.k.c_2
            public void a(Object obj) {
                DrawingEvents.savedDrawings.send((String) obj);
                fragment.releaseResources();
            }
        });
        h_2.b(disposable, "Observable.create(Observ\u2026s()\n                    }");
        ud2.b(disposable, fragment.disposables);
    }
}

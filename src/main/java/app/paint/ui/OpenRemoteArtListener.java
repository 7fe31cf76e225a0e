package app.paint.ui;

import android.content.Intent;
import android.view.View;

import app.ids.ResourceIds;
import app.paint.data.events.DrawingEvents;
import app.shader.draw.model.DrawData;

import c.e.b.a.e.a.ud2;

import com.zalbezo.art.VeldeRoActivity;
import com.veldero.shadercolor.widget.ColorLineView;

import k.p.c.h_2;

/**
 * Saves the drawing with false, publishes its name, then opens VeldeRoActivity for the remote
 * url.
 */
public final class OpenRemoteArtListener implements View.OnClickListener {
    public final ArtsEntryDialog fragment;

    public OpenRemoteArtListener(ArtsEntryDialog artsEntryDialog) {
        this.fragment = artsEntryDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        j.a.d source = new j.a.d<String>() {
            @Override // j.a.d
            public final void a(j.a.c_2<String> emitter) {
                fragment.saveDrawData(false);
                DrawData drawData = ((ColorLineView) fragment.findCachedView(ResourceIds.color_line_view)).getDrawData();
                String name;
                if (drawData == null || (name = drawData.getName()) == null) {
                    name = "";
                }
                ((j.a.l.e.a.b.a) emitter).b(name);
            }
        };
        j.a.i.b disposable = new j.a.l.e.a.b<>(source).i(j.a.m.a.a_4).d(j.a.h.a.a.a()).e(new j.a.k.c_2() {
            @Override // j.a.k.c_2
            public void a(Object obj) {
                DrawingEvents.savedDrawings.send((String) obj);
                String url = fragment.url;
                // With no url, no activity is started and resources are not released.
                if (url != null) {
                    // operate_type 2 and from_source tell VeldeRoActivity how the art was opened.
                    fragment.t0(new Intent(fragment.k(), VeldeRoActivity.class).putExtra("remote_url", url).putExtra("from_source", fragment.from).putExtra("operate_type", 2));
                    fragment.releaseResources();
                }
            }
        });
        h_2.b(disposable, "Observable.create(Observ\u2026  }\n                    }");
        ud2.b(disposable, fragment.disposables);
    }
}

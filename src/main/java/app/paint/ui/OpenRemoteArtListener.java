/*
 * Handles a click in ArtsEntryDialog by running the record deletion and name lookup on an io
 * thread. Back on the main thread, it publishes the name through StringSubjectHolder.subject and
 * then opens the art by its url. The subscription is added to fragment.disposables, tying its
 * lifetime to the dialog.
 */
package app.paint.ui;

import android.content.Intent;
import android.view.View;

import app.ids.ResourceIds;
import app.rx.StringSubjectHolder;
import app.block.BlockLayout;

import com.zalbezo.art.VeldeRoActivity;
import com.veldero.shadercolor.widget.ColorLineView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Deletes the saved record (keeping the file), publishes its name, then opens VeldeRoActivity
 * for the remote url.
 */
public final class OpenRemoteArtListener implements View.OnClickListener {
    public final ArtsEntryDialog fragment;

    public OpenRemoteArtListener(ArtsEntryDialog artsEntryDialog) {
        this.fragment = artsEntryDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        io.reactivex.ObservableOnSubscribe source = new io.reactivex.ObservableOnSubscribe<String>() {
            @Override // io.reactivex.ObservableOnSubscribe
            public final void subscribe(io.reactivex.ObservableEmitter<String> emitter) {
                // Passing false keeps the file, while SaveDrawingListener passes true and removes
                // it as well.
                fragment.deleteDrawData(false);
                BlockLayout drawData = ((ColorLineView) fragment.findCachedView(ResourceIds.color_line_view)).getDrawData();
                String name;
                // A missing draw data or name becomes the empty string, because RxJava rejects
                // null values passed to onNext.
                if (drawData == null || (name = drawData.getName()) == null) {
                    name = "";
                }
                emitter.onNext(name);
            }
        };
        io.reactivex.disposables.Disposable disposable = io.reactivex.Observable.create(source).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
            @Override // io.reactivex.functions.Consumer
            public void accept(Object name) {
                StringSubjectHolder.subject.onNext((String) name);
                String url = fragment.url;
                // Without a url, the name is still published, but no activity is started and
                // resources are not released.
                if (url != null) {
                    // operate_type 2 and from_source tell VeldeRoActivity how the art was opened.
                    fragment.startActivity(new Intent(fragment.getContext(), VeldeRoActivity.class).putExtra("remote_url", url).putExtra("from_source", fragment.from).putExtra("operate_type", 2));
                    // Resources are released only after the start request has been issued.
                    fragment.releaseResources();
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(disposable, "Observable.create(Observ\u2026  }\n                    }");
        fragment.disposables.add(disposable);
    }
}

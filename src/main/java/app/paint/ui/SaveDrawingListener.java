package app.paint.ui;

import android.view.View;

import app.ids.ResourceIds;
import app.rx.StringSubjectHolder;
import app.block.BlockLayout;

import com.veldero.shadercolor.widget.ColorLineView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Deletes the saved drawing (record and file) off the main thread, then publishes its name and
 * releases the dialog's resources.
 */
public final class SaveDrawingListener implements View.OnClickListener {
    public final ArtsEntryDialog fragment;

    public SaveDrawingListener(ArtsEntryDialog artsEntryDialog) {
        this.fragment = artsEntryDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        io.reactivex.ObservableOnSubscribe source = new io.reactivex.ObservableOnSubscribe<String>() {
            @Override // io.reactivex.ObservableOnSubscribe
            public final void subscribe(io.reactivex.ObservableEmitter<String> emitter) {
                fragment.deleteDrawData(true);
                BlockLayout drawData = ((ColorLineView) fragment.findCachedView(ResourceIds.color_line_view)).getDrawData();
                String name;
                // Without draw data or a name, an empty string is sent instead.
                if (drawData == null || (name = drawData.getName()) == null) {
                    name = "";
                }
                emitter.onNext(name);
            }
        };
        // The deletion runs on Schedulers.io() and the result is handled on the main thread. The
        // subscription joins fragment.disposables so it can be disposed with the dialog.
        io.reactivex.disposables.Disposable disposable = io.reactivex.Observable.create(source).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
            @Override // io.reactivex.functions.Consumer
            public void accept(Object name) {
                StringSubjectHolder.subject.onNext((String) name);
                fragment.releaseResources();
            }
        });
        Intrinsics.checkNotNullExpressionValue(disposable, "Observable.create(Observ\u2026s()\n                    }");
        fragment.disposables.add(disposable);
    }
}

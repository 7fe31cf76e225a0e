/*
 * Receives the replayed blocks on the main thread, appends each to the view's coloredBlockCopy and
 * invalidates the view so it redraws with one more block.
 */
package app.listener;

import app.block.ColoredBlockEntity;

import com.veldero.shadercolor.widget.ColorLineView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ColoredBlockSubscriber implements io.reactivex.Observer {

    public final ColorLineView view;

    @Override
    public void onComplete() {
    }

    /**
     * Registering the Disposable with the view's compositeDisposable ties the replay's lifetime to
     * that composite.
     */
    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        this.view.compositeDisposable.add(d);
    }

    @Override
    public void onNext(Object o) {
        ColoredBlockEntity block = (ColoredBlockEntity) o;
        if (block == null) {
            Intrinsics.checkNotNullParameter(block, "block");
            throw null;
        } else {
            List list = this.view.getColoredBlockCopy();
            // A null copy list skips the append but the view is still redrawn.
            if (list != null) {
                list.add(block);
            }

            this.view.invalidate();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e == null) {
            Intrinsics.checkNotNullParameter(e, "e");
            throw null;
        }
    }

    public ColoredBlockSubscriber(ColorLineView view) {
        this.view = view;
    }
}

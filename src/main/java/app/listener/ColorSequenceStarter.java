/*
 * When the animation ends, notifies the zoom-out listener and then replays the view's coloredBlock
 * list into coloredBlockCopy, one block per timer tick. Ticks run on the io scheduler, each block
 * is delivered on the main thread to ColoredBlockSubscriber, and the zip completes once the block
 * list runs out.
 */
package app.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.veldero.shadercolor.widget.ColorLineView;
import com.veldero.shadercolor.widget.ColorSolidView;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class ColorSequenceStarter extends AnimatorListenerAdapter {
    public final ColorSolidView view;

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        OnZoomOutListener listener = this.view.getZoomOutListener();
        if (listener != null) {
            listener.onZoomOut();
        }

        ColorLineView line = this.view;
        line.coloredBlockCopy = new ArrayList<>();
        line.showCopy = true;
        // The whole replay takes 1500 ms under 200 blocks, else 3000 ms, split evenly;
        // coloredBlock must be non-empty since its size is the divisor. Example: 100 blocks give
        // 15 ms each, while 5000 give 0, raised to 1 ms, so that list takes 5000 ms.
        long totalTime =  line.coloredBlock.size() < 200 ? 1500 : 3000;
        long blockTime = totalTime / (long) line.coloredBlock.size();
        if (blockTime == 0) {
            blockTime = 1;
        }
        List source = line.coloredBlock;
        Objects.requireNonNull(source, "source is null");
        Observable blocks = Observable.fromIterable(source);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = Schedulers.io();
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        Observable periodOb = Observable.interval(Math.max(0L, blockTime), Math.max(0L, blockTime), unit, scheduler);

        // emit one block per tick
        (line.subscription = Observable.zip(blocks, periodOb, BlockPeriodZipper.INSTANCE)).observeOn(AndroidSchedulers.mainThread()).subscribe(new ColoredBlockSubscriber(line));
    }

    public ColorSequenceStarter(ColorSolidView view) {
        super();
        this.view = view;
    }
}

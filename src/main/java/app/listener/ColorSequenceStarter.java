package app.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.veldero.shadercolor.widget.ColorLineView;
import com.veldero.shadercolor.widget.ColorSolidView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class ColorSequenceStarter extends AnimatorListenerAdapter {
    public final ColorSolidView view;

    /**
     * After zoom out, replays the colored blocks one by one into a fresh copy list.
     */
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
        // Fewer than 200 blocks replay over 1.5 s, otherwise 3 s; 100 blocks give 15 ms per block.
        long totalTime =  line.coloredBlock.size() < 200 ? 1500 : 3000;
        // An empty block list divides by zero here and throws ArithmeticException.
        long blockTime = totalTime / (long) line.coloredBlock.size();
        // A total shorter than the block count rounds to 0, so the interval is raised to 1 ms.
        if (blockTime == 0) {
            blockTime = 1;
        }
        List source = line.coloredBlock;
        Objects.requireNonNull(source, "source is null");
        j.a.l.e.a.c_2 blocks = new j.a.l.e.a.c_2<>(source);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        j.a.g scheduler = j.a.m.a.a_4;
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        j.a.l.e.a.d periodOb = new j.a.l.e.a.d(Math.max(0L, blockTime), Math.max(0L, blockTime), unit, scheduler);

        j.a.l.b.a.a_2 combiner = new j.a.l.b.a.a_2<>(BlockPeriodZipper.INSTANCE);
        int bufferSize = j.a.a.a;

        // emit one block per tick
        j.a.e[] sources = (new j.a.e[]{blocks, periodOb});
        j.a.l.b.b.a(bufferSize, "bufferSize");
        (line.subscription = new j.a.l.e.a.g<>(sources, null, combiner, bufferSize, false)).d(j.a.h.a.a.a()).c(new ColoredBlockSubscriber(line));
    }

    public ColorSequenceStarter(ColorSolidView view) {
        super();
        this.view = view;
    }
}

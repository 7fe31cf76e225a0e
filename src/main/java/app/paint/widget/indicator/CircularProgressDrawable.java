package app.paint.widget.indicator;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * A circular progress arc inside the bounds. DETERMINATE draws value (0 to 1) clockwise from the
 * top. INDETERMINATE spins: the arc grows to MAX_SWEEP, then its tail catches up with its head, and
 * the next arc starts 100 degrees further on. The view that shows this drawable is the one that is
 * invalidated.
 */
public final class CircularProgressDrawable extends Drawable implements Animatable {
    /**
     * The largest arc, in degrees, so even at its widest the spinner leaves a 60 degree gap.
     */
    public static final float MAX_SWEEP = 300f;

    public final View view;
    public final ProgressMode mode;
    public final float strokeWidth;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Read at the first draw, so the bounds must be set by then.
    public final Lazy<RectF> arcRect = LazyKt.lazy(new StrokeRectSupplier(this));

    public float sweep;
    public boolean needsRedraw;
    public float value;
    // False while the arc grows, true while it shrinks.
    public boolean shrinking;
    public float rotationOffset;
    public boolean restartPending;
    public ValueAnimator spinAnimator;

    public CircularProgressDrawable(View view, ProgressMode mode, int color, float strokeWidth) {
        this.view = view;
        this.mode = mode;
        this.strokeWidth = strokeWidth;
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeWidth(strokeWidth);
        this.paint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        RectF rect = this.arcRect.getValue();
        if (this.mode == ProgressMode.DETERMINATE) {
            // The arc starts at -90 degrees, the top; a value of 0.25 draws 90 degrees, ending at
            // three o'clock.
            canvas.drawArc(rect, -90f, 360f * this.value, false, this.paint);
        } else if (this.shrinking) {
            // The head stays where the growing arc ended, which is 100 degrees behind the offset
            // that moved on when the shrinking began.
            canvas.drawArc(rect, this.rotationOffset - 100f + MAX_SWEEP - this.sweep, this.sweep, false, this.paint);
        } else {
            // The growing arc starts at the offset: with offset 0 and sweep 300 it spans 0 to 300.
            // Shrinking at offset 100, the start is 300 - sweep, so the end stays at 300.
            canvas.drawArc(rect, this.rotationOffset, this.sweep, false, this.paint);
        }
    }

    /**
     * Animates the determinate value from where it is to the given one (0 to 1).
     */
    public void setProgress(float progress) {
        ValueAnimator animator = ValueAnimator.ofFloat(this.value, progress);
        animator.setDuration(300);
        animator.addUpdateListener(new ProgressUpdateListener(this, animator.getInterpolator()));
        // The hosting view is invalidated, not this drawable, so that view must be the one drawing
        // it.
        animator.addUpdateListener(animation -> this.view.invalidate());
        animator.start();
    }

    /**
     * Starts the spin; does nothing in DETERMINATE mode or while it runs.
     */
    @Override
    public void start() {
        if (this.mode != ProgressMode.INDETERMINATE || isRunning()) {
            return;
        }
        this.restartPending = true;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, MAX_SWEEP);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(700);
        // Runs forever, reversing each time: each 700 ms leg either takes the sweep from 0 up to
        // 300 or back down.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(new ProgressInvalidateListener(this, animator.getInterpolator()));
        animator.addListener(new SpinnerAnimatorListener(this, animator.getInterpolator()));
        this.spinAnimator = animator;
        animator.start();
    }

    @Override
    public void stop() {
        if (this.spinAnimator != null) {
            this.spinAnimator.cancel();
            this.spinAnimator = null;
        }
        this.needsRedraw = false;
    }

    @Override
    public boolean isRunning() {
        // False after stop, because the animator is dropped; start can then run again.
        return this.spinAnimator != null && this.spinAnimator.isRunning();
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent, because the stroke covers only part of the bounds.
        return PixelFormat.TRANSLUCENT;
    }
}

/*
 * Draws two same-sized filled circles in a light and a dark color that swap places horizontally
 * over and over. An ObjectAnimator created on first measure drives `progress` from 0 to 1 and back
 * forever. Each step moves the circles toward each other through `setProgress`, and `onDraw`
 * paints them in an order set by `lightFirst`. Colors, radius and duration come from XML
 * attributes, and the first three are required.
 */
package com.veldero.shadercolor.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import paint.fun.color.by.number.art.R;
import app.listener.LoadingAnimatorListener;

public final class ListLoadingView extends View {

    /**
     * Defaults to 1500 ms. The duration attribute overrides it, and the value covers one direction
     * of the reversing animation.
     */
    public long animationDuration;
    public int lightColor;
    public int darkColor;
    public float radius;
    public Paint lightPaint;
    public Paint darkPaint;
    /**
     * Horizontal layout in pixels, set in `onMeasure`. The light circle runs from `edgeOffset` by
     * up to `halfWidth`, and the dark one runs back from `rightBase`.
     */
    public int rightBase;
    public int edgeOffset;

    public final PointF lightCenter;
    public float progress;

    public ObjectAnimator animator;

    public final PointF darkCenter;
    public int halfWidth;
    /**
     * Picks which circle is drawn first, and so drawn under the other. It starts true.
     */
    public boolean lightFirst;

    public ListLoadingView(Context context) {
        this(context, null, -1);
    }

    public ListLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ListLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.animationDuration = 1500L;
        // -1 is the sentinel for a missing attribute, so each required value left unset throws
        // below.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.LoadingView);
        this.lightColor = attributes.getColor(R.styleable.LoadingView_light_color, -1);
        this.darkColor = attributes.getColor(R.styleable.LoadingView_dark_color, -1);
        this.radius = attributes.getDimensionPixelSize(R.styleable.LoadingView_radius, -1);
        this.animationDuration = attributes.getInteger(R.styleable.LoadingView_duration, 1500);
        attributes.recycle();
        if (this.lightColor == -1) {
            throw new RuntimeException("light_color must be set!!");
        } else if (this.darkColor == -1) {
            throw new RuntimeException("dark_color must be set!!");
        } else if (this.radius == -1.0F) {
            throw new RuntimeException("radius must be set!!");
        } else {
            this.lightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.darkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.lightCenter = new PointF();
            this.darkCenter = new PointF();
            this.lightPaint.setStyle(Paint.Style.FILL);
            this.darkPaint.setStyle(Paint.Style.FILL);
            this.lightPaint.setColor(lightColor);
            this.darkPaint.setColor(darkColor);
            this.lightFirst = true;
        }
    }

    /**
     * Only a running animator is cancelled and the view hidden. Calling this before the first
     * measure does nothing.
     */
    public final void stopAnimation() {
        if (this.animator != null && this.animator.isStarted() && this.animator.isRunning()) {
            this.animator.cancel();
            setVisibility(GONE);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The size depends only on the radius and ignores the measure specs. With radius 20 px the
        // view is 80 x 40, edgeOffset 20, rightBase 60 and halfWidth 40.
        int width = (int) (4 * this.radius);
        int height = (int) (this.radius * 2);
        this.setMeasuredDimension(width, height);
        this.edgeOffset = width / 4;
        this.rightBase = width - this.edgeOffset;
        this.halfWidth = width / 2;
        this.radius = width / 4f;
        this.lightCenter.y = (float) height / 2f;
        this.darkCenter.y = (float) height / 2f;
        // The animator is created once, and each later measure pass only starts it when it is not
        // already started.
        if (this.animator == null) {
            this.animator = ObjectAnimator.ofFloat(this, "progress", 0.0F, 1.0F);
            ObjectAnimator createdAnimator = this.animator;
            if (createdAnimator != null) {
                createdAnimator.setDuration(this.animationDuration);
                createdAnimator.setRepeatCount(ValueAnimator.INFINITE);
                createdAnimator.setRepeatMode(ValueAnimator.REVERSE);
                createdAnimator.addListener(new LoadingAnimatorListener(this));
            }
        }

        ObjectAnimator currentAnimator = this.animator;
        if (currentAnimator != null) {
            if (!currentAnimator.isStarted()) {
                currentAnimator.start();
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.lightFirst) {
            canvas.drawCircle(this.lightCenter.x, this.lightCenter.y, this.radius, this.lightPaint);
            canvas.drawCircle(this.darkCenter.x, this.darkCenter.y, this.radius, this.darkPaint);
        } else {
            canvas.drawCircle(this.darkCenter.x, this.darkCenter.y, this.radius, this.darkPaint);
            canvas.drawCircle(this.lightCenter.x, this.lightCenter.y, this.radius, this.lightPaint);
        }
    }

    /**
     * Light moves right and dark moves left by the same amount, so they cross at the center at
     * 0.5. With radius 20, progress 0.5 puts both centers at x = 40.
     */
    public final void setProgress(float progress) {
        this.progress = progress;
        this.lightCenter.x = (float) this.edgeOffset + progress * (float) this.halfWidth;
        this.darkCenter.x = (float) this.rightBase - progress * (float) this.halfWidth;
        this.invalidate();
    }
}

/*
 * Draws a circular progress indicator: a filled inner disc and a full outer ring in a gray track
 * color, then a green arc that grows clockwise from the top. Progress arrives as a fraction from 0
 * to 1 through the `OnProgressChangeListener` callback or `setProgress`, which turns it into the
 * arc's sweep angle and redraws. Sizes come from the measured width and a 3 dp stroke.
 */
package com.veldero.shadercolor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.listener.OnProgressChangeListener;
import app.util.DisplayUtils;

public final class PaintProgressView extends View implements OnProgressChangeListener {

    public Paint trackPaint;

    public Paint progressPaint;

    public int trackColor;
    public int progressColor;
    public float ringRadius;
    public float innerRadius;
    public float strokeWidth;
    public RectF arcRect;
    public float progress;
    /**
     * The arc's sweep in degrees, kept in step with `progress`.
     */
    public float sweepAngle;

    public final float getProgress() {
        return this.progress;
    }

    public final void setProgress(float value) {
        this.progress = value;
        // A fraction from 0 to 1 maps to 0 to 360 degrees, so 0.25 sweeps 90 degrees.
        this.sweepAngle = 360 * value;
        this.invalidate();
    }

    public PaintProgressView(Context context) {
        this(context, null, -1);
    }

    public PaintProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PaintProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.trackColor = Color.parseColor("#E2E4E5");
        this.progressColor = Color.parseColor("#8FD47A");
        this.arcRect = new RectF();
        this.trackPaint.setColor(this.trackColor);
        this.trackPaint.setStyle(Paint.Style.FILL);
        this.progressPaint.setColor(this.progressColor);
        this.progressPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onProgress(float value) {
        setProgress(value);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        this.setMeasuredDimension(width, height);
        // With a 6 px stroke on a 100 px square view, ringRadius is 47 and innerRadius is 38. The
        // arc rect spans 9 to 91, so its stroke covers radii 38 to 44, between the disc and the
        // ring.
        this.strokeWidth = DisplayUtils.dpToPx(this.getContext(), 3);
        this.trackPaint.setStrokeWidth(this.strokeWidth);
        this.progressPaint.setStrokeWidth(this.strokeWidth);
        float size = MeasureSpec.getSize(widthMeasureSpec);
        // Subtracting half the stroke keeps the outer ring's stroke inside the view.
        this.ringRadius = size / 2.0F - this.strokeWidth / 2.0F;
        this.innerRadius = this.ringRadius - this.strokeWidth - this.strokeWidth / 2.0F;
        float inset = 3 * this.strokeWidth / 2.0F;
        this.arcRect.set(0.0F + inset, 0.0F + inset, size - inset, (float) MeasureSpec.getSize(heightMeasureSpec) - inset);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = (float) this.getWidth() / 2.0F;
        float centerY = (float) this.getHeight() / 2.0F;
        canvas.drawCircle(centerX, centerY, this.innerRadius, this.trackPaint);
        // One paint draws both the full ring and the arc, so its color is set before each of them
        // on every draw.
        this.progressPaint.setColor(this.trackColor);
        canvas.drawCircle(centerX, centerY, this.ringRadius, this.progressPaint);
        this.progressPaint.setColor(this.progressColor);
        // -90 degrees starts the arc at the top of the circle, and a positive sweep runs
        // clockwise.
        canvas.drawArc(this.arcRect, -90.0F, this.sweepAngle, false, this.progressPaint);
    }
}

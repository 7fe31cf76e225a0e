/*
 * Draws a round swatch for one color group: a filled circle in the group's background color with
 * the group number centered on it, and, while selected, a translucent ring and an arc whose sweep
 * shows how much of the group is colored. onMeasure sizes everything from the height and must run
 * before drawing, because it sets the radius, the text position and the arc bounds. setColorKey
 * requests that layout pass again. Touch updates arrive through onBlockTouched, which clamps the
 * counts and hands the key to setColorKey. setBeenSelected and setProgress drive the enlargement
 * that onDraw applies around the center.
 */
package com.veldero.shadercolor.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import app.block.ColorKey;
import app.listener.OnBlockTouchListener;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Intrinsics;

public final class ColorIndicatorView extends View implements OnBlockTouchListener {
    /**
     * Incremented once per constructed view and never decremented here, so it counts creations
     * rather than live views.
     */
    public static final AtomicInteger instanceCount = new AtomicInteger(0);
    public boolean beenSelected;
    public int bgColor;
    public float radius;
    public int strokeColor;
    public float strokeWidth;
    public int textColor;
    public float textX;
    public float textY;
    public int viewHeight;

    public ColorKey colorKey;
    public int viewWidth;
    public Paint paint;
    /**
     * Enlargement factor computed in onMeasure. setBeenSelected copies it into progress when the
     * swatch is selected.
     */
    public float scale;
    /**
     * Arc length in degrees, from 0 up to 360 as long as coloredCount does not exceed totalCount.
     */
    public float sweepAngle;
    public ObjectAnimator fadeInAnimator;
    public ObjectAnimator fadeOutAnimator;
    public TextPaint textPaint;
    public RectF arcBounds;
    /**
     * Scale that onDraw applies around the view center, but only when it is at least 1; smaller
     * values draw at normal size.
     */
    public float progress;

    public ColorIndicatorView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        instanceCount.incrementAndGet();
        this.scale = 1.0f;
        this.colorKey = new ColorKey();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.textColor = Color.WHITE;
        this.strokeColor = Color.BLACK;
        this.bgColor = Color.BLACK;
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setTextSize(dpToPx(context, 20));
        this.paint.setStyle(Paint.Style.STROKE);
        float strokeWidthPx = dpToPx(context, 4);
        this.strokeWidth = strokeWidthPx;
        this.paint.setStrokeWidth(strokeWidthPx);
        this.arcBounds = new RectF();
    }

    /**
     * Computes density times dp plus 0.5 and keeps the result as a float, so at density 2, 4 dp
     * gives 8.5.
     */
    public final float dpToPx(Context context, int dp) {
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        return (float) ((resources.getDisplayMetrics().density * ((float) dp)) + 0.5d);
    }

    public final void setColorKey(ColorKey value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "value");
            throw null;
        } else if (value.totalCount != 0) {
            this.colorKey = value;
            // The colored fraction times 360, so 3 of 12 blocks colored gives a 90 degree arc.
            this.sweepAngle = ((float) value.coloredCount) / ((float) value.totalCount) * 360;
            // The label's position is measured for its digits, so a new key is measured again.
            requestLayout();
            invalidate();
        }
    }

    public final boolean getBeenSelected() {
        return this.beenSelected;
    }

    public final int getBgColor() {
        return this.bgColor;
    }

    public final ColorKey getColorKey() {
        return this.colorKey;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onBlockTouched(ColorKey colorKey) {
        if (colorKey == null) {
            Intrinsics.checkNotNullParameter(colorKey, "colorKey");
            throw null;
        }
        // The passed object itself is modified, so an arc computed from it never exceeds a full
        // circle.
        if (colorKey.coloredCount > colorKey.totalCount) {
            colorKey.coloredCount = colorKey.totalCount;
        }
        setColorKey(colorKey);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (canvas == null) {
            Intrinsics.checkNotNullParameter(canvas, "canvas");
            throw null;
        }
        super.onDraw(canvas);
        float currentProgress = this.progress;
        // Scaling about the center enlarges the disc, the number and the ring together. save and
        // restore both depend on progress being at least 1 so that they stay paired.
        if (currentProgress >= 1.0f) {
            canvas.save();
            canvas.scale(currentProgress, currentProgress, ((float) getWidth()) / 2.0f, ((float) getHeight()) / 2.0f);
        }
        float cx = ((float) getWidth()) / 2.0f;
        float cy = ((float) getHeight()) / 2.0f;
        // textPaint has FILL style, so it also paints the solid background disc before it is
        // switched to the text color.
        this.textPaint.setColor(this.bgColor);
        canvas.drawCircle(cx, cy, this.radius, this.textPaint);
        this.textPaint.setColor(this.textColor);
        canvas.drawText(String.valueOf(this.colorKey.groupId), this.textX, this.textY, this.textPaint);
        // The ring sits one stroke width outside the disc in the translucent stroke color, and the
        // progress arc is drawn over it in the opaque background color.
        if (this.beenSelected) {
            this.paint.setColor(this.strokeColor);
            canvas.drawCircle(cx, cy, this.radius + this.strokeWidth, this.paint);
            this.paint.setColor(this.bgColor);
            float sweepAngle = this.sweepAngle;
            if (sweepAngle != 0.0f) {
                // Starting at -90 degrees puts the arc's start at twelve o'clock, and a positive
                // sweep runs clockwise. A zero sweep is skipped.
                canvas.drawArc(this.arcBounds, -90.0f, sweepAngle, false, this.paint);
            }
        }
        if (this.progress >= 1.0f) {
            canvas.restore();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both dimensions come from the height spec, so the view is always square.
        int size = MeasureSpec.getSize(heightMeasureSpec);
        this.viewHeight = size;
        this.viewWidth = size;
        // For a size of 90 px the radius is 30. With a 4 px stroke, the arc bounds then span from
        // 45 - 34 = 11 to 79 on each axis.
        this.radius = ((float) size) / 3.0f;
        float cx = ((float) this.viewWidth) / 2.0f;
        float cy = this.viewHeight / 2.0f;
        float arcTop = (cy - this.radius) - this.strokeWidth;
        float arcBottom = (cy + this.radius) + this.strokeWidth;
        this.arcBounds.set((cx - this.radius) - this.strokeWidth, arcTop, (cx + this.radius) + this.strokeWidth, arcBottom);
        Paint.FontMetrics fontMetrics = this.textPaint.getFontMetrics();
        float textWidth = this.textPaint.measureText(String.valueOf(this.colorKey.groupId));
        float width = (float) this.viewWidth;
        this.textX = (width - textWidth) / 2.0f;
        // Integer division on the height
        float halfHeight = this.viewHeight / 2;
        float halfTextHeight = (fontMetrics.descent - fontMetrics.ascent) / 2.0f;
        // The baseline is moved down from the center by half the text height minus the descent,
        // which puts the glyphs' vertical middle on the view's center line.
        this.textY = (halfTextHeight - fontMetrics.descent) + halfHeight;
        // The ratio of the view height to the ring's outer extent plus one more stroke width. In
        // the 90 px, 4 px stroke example this is 90 / (68 + 4) = 1.25, so a selected swatch is
        // scaled to fill the view.
        this.scale = (this.viewHeight * 1.0f) / ((arcBottom - arcTop) + this.strokeWidth);
        // When already selected, the enlargement follows the newly measured scale.
        if (this.beenSelected) {
            this.progress = this.scale;
        }
        setMeasuredDimension((int) width, this.viewHeight);
    }

    public final void setBeenSelected(boolean selected) {
        this.beenSelected = selected;
        // Selecting enlarges to the measured scale; deselecting returns to 1, which onDraw treats
        // as unscaled. Either way, setProgress triggers a redraw.
        setProgress(selected ? this.scale : 1.0f);
    }

    public final void setBgColor(int color) {
        this.bgColor = color;
        // Black text on bright backgrounds, white text on dark ones
        double red = (color >> 16) & 255;
        double weightedGreen = ((color >> 8) & 255) * 0.587;
        double luminance = ((color & 255) * 0.114) + (weightedGreen + red * 0.299);
        // Pure yellow gives 255 × 0.299 + 255 × 0.587 ≈ 225.9, which is above 186, so its text
        // turns black. Pure blue gives about 29.1 and keeps white text.
        this.textColor = luminance > 186 ? Color.BLACK : Color.WHITE;
        // The same RGB at alpha 122 of 255, roughly 48 percent opaque, is used for the selection
        // ring.
        this.strokeColor = Color.argb(122, (color >> 16) & 255, (color >> 8) & 255, color & 255);
        Color.argb(61, (color >> 16) & 255, (color >> 8) & 255, color & 255);
    }

    public final void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public ColorIndicatorView(Context context) {
        this(context, null, 0, 6);
    }

    public ColorIndicatorView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4);
    }

    public ColorIndicatorView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask) {
        // Bit 2 of the mask replaces the attribute set with null, and bit 4 replaces the style
        // attribute with -1. The one-argument constructor passes 6, so both are replaced.
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? -1 : defStyleAttr);
    }
}

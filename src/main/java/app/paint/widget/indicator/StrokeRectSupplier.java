package app.paint.widget.indicator;

import android.graphics.RectF;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the arc bounds of a {@link CircularProgressDrawable}.
 */
public final class StrokeRectSupplier extends Lambda<RectF> implements kotlin.jvm.functions.Function0<RectF> {
    public final CircularProgressDrawable drawable;

    public StrokeRectSupplier(CircularProgressDrawable drawable) {
        super(0);
        this.drawable = drawable;
    }

    @Override
    public RectF invoke() {
        // Each side moves inward by half the stroke so the stroke stays inside the bounds; with a
        // stroke of 4 and left 0, the arc's left is 0 + 2 + 0.5 = 2.5.
        RectF arcRect = new RectF();
        // Inset the drawable's bounds by half the stroke width plus half a pixel.
        arcRect.left = drawable.getBounds().left + drawable.strokeWidth / 2f + 0.5f;
        arcRect.right = drawable.getBounds().right - drawable.strokeWidth / 2f - 0.5f;
        arcRect.top = drawable.getBounds().top + drawable.strokeWidth / 2f + 0.5f;
        arcRect.bottom = drawable.getBounds().bottom - drawable.strokeWidth / 2f - 0.5f;
        return arcRect;
    }
}

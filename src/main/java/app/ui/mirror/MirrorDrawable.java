/*
 * Wraps another drawable and paints it flipped about the canvas centre, vertically for mode 1 and
 * horizontally for any other mode. Size, opacity, alpha, color filter and level are all delegated
 * to the wrapped drawable, so apart from the flip the wrapper behaves like it.
 */
package app.ui.mirror;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class MirrorDrawable extends Drawable {
    /**
     * Must be non-null before any call, since every override dereferences it.
     */
    public Drawable drawable;
    public int mode;

    public MirrorDrawable(Drawable drawable, int mode) {
        this.drawable = drawable;
        this.mode = mode;
    }

    @Override
    public int getIntrinsicWidth() {
        return this.drawable.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return this.drawable.getIntrinsicHeight();
    }

    @Override
    public int getOpacity() {
        return this.drawable.getOpacity();
    }

    @Override
    public void setAlpha(int alpha) {
        this.drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        this.drawable.setColorFilter(filter);
    }

    @Override
    public boolean onLevelChange(int level) {
        // The level is forwarded and a redraw is requested; returning true tells Drawable that the
        // appearance changed.
        this.drawable.setLevel(level);
        this.invalidateSelf();
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        // The saved count lets restoreToCount undo the flip, so later drawing on the same canvas
        // is not mirrored.
        int sc = canvas.save();
        // Mode 1 mirrors vertically, any other mode mirrors horizontally.
        if (this.mode == 1) {
            // Integer division sets the pivot, so an odd width such as 101 pivots at 50, not 50.5.
            canvas.scale(1.0f, -1.0f, (float)(canvas.getWidth() / 2), (float)(canvas.getHeight() / 2));
        } else {
            canvas.scale(-1.0f, 1.0f, (float)(canvas.getWidth() / 2), (float)(canvas.getHeight() / 2));
        }

        // The bounds follow the whole canvas, not this drawable's own bounds, so the child fills
        // the canvas on every draw.
        this.drawable.setBounds(new Rect(0, 0, canvas.getWidth(), canvas.getHeight()));
        this.drawable.draw(canvas);
        canvas.restoreToCount(sc);
    }
}

/*
 * Animates the clip bounds of the full colour view. Each frame shrinks the rectangle from the
 * start size by a fraction of the given changes, keeps it centred horizontally and moves its top
 * down by up to `topOffset`. The same `Rect` instance is mutated and reapplied on every frame.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import app.ids.ResourceIds;

import com.zalbezo.art.VeldeRoActivity;
import com.veldero.shadercolor.widget.ColorSolidView;

import kotlin.jvm.internal.Intrinsics;

public final class ColorClipAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final VeldeRoActivity activity;
    public final int startWidth;
    public final float widthChange;
    public final int startHeight;
    public final float heightChange;
    public final Rect clipRect;
    public final int topOffset;

    public ColorClipAnimator(VeldeRoActivity activity, int startWidth, float widthChange, int startHeight, float heightChange, Rect clipRect, int topOffset) {
        this.activity = activity;
        this.startWidth = startWidth;
        this.widthChange = widthChange;
        this.startHeight = startHeight;
        this.heightChange = heightChange;
        this.clipRect = clipRect;
        this.topOffset = topOffset;
    }
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // For example, with startWidth 1000, widthChange 400 and fraction 0.5, the width is 800,
        // left is (1000-800)/2 = 100 and right is 900.
        float currentWidth = this.startWidth - widthChange * animation.getAnimatedFraction();
        float currentHeight = startHeight - heightChange * animation.getAnimatedFraction();
        this.clipRect.left = (int)((startWidth - currentWidth) / 2.0F);
        // The top moves linearly from 0 at the start to `topOffset` at the end.
        this.clipRect.top = (int)((float)this.topOffset * animation.getAnimatedFraction());
        this.clipRect.right = (int)((float)this.clipRect.left + currentWidth);
        this.clipRect.bottom = (int)((float)this.clipRect.top + currentHeight);
        // The view is looked up on every frame; a null lookup throws a NullPointerException naming
        // `color_full_view`.
        ColorSolidView colorView = (ColorSolidView)this.activity.findCachedView(ResourceIds.color_full_view);
        Intrinsics.checkNotNullExpressionValue(colorView, "color_full_view");
        colorView.setClipBounds(this.clipRect);
    }
}

/*
 * Listener for the spinner animator of a CircularProgressDrawable. On each repeat it writes the
 * drawable's shrinking, rotationOffset and restartPending fields directly.
 */
package app.paint.widget.indicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Updates the drawable's rotation state on every animation repeat.
 */
public final class SpinnerAnimatorListener extends AnimatorListenerAdapter {
    public final CircularProgressDrawable drawable;

    public SpinnerAnimatorListener(CircularProgressDrawable drawable, TimeInterpolator interpolator) {
        this.drawable = drawable;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        if (animation == null) {
            Intrinsics.checkNotNullParameter(animation, "animation");
            throw null;
        }
        // every other repeat advances the rotation offset by 100 degrees
        drawable.shrinking = !drawable.shrinking;
        if (drawable.shrinking) {
            // Example: an offset of 300 becomes (300 + 100) % 360 = 40, which keeps it below 360.
            drawable.rotationOffset =
                    (drawable.rotationOffset + 100.0F) % 360;
        }
        drawable.restartPending = false;
    }
}

package app.paint.widget.indicator

import android.animation.TimeInterpolator
import android.animation.ValueAnimator

/**
 * Update listener which updates the `sweep` property of the
 * [CircularProgressDrawable] and redraws its view when needed.
 */
class ProgressInvalidateListener(
        val drawable: CircularProgressDrawable,
        interpolator: TimeInterpolator) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animator must produce Float values, or this cast throws.
        drawable.sweep = animator.animatedValue as Float
        // Once the sweep falls below 5, the view keeps being redrawn.
        if (drawable.sweep < 5f) {
            drawable.needsRedraw = true
        }

        // needsRedraw is never cleared here, so once set, every later update invalidates the view.
        if (drawable.needsRedraw) {
            drawable.view.invalidate()
        }
    }
}

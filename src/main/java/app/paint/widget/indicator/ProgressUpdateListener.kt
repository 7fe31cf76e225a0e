package app.paint.widget.indicator

import android.animation.TimeInterpolator
import android.animation.ValueAnimator

/**
 * Update listener which updates the `value` property of the
 * [CircularProgressDrawable].
 */
class ProgressUpdateListener(
        val drawable: CircularProgressDrawable,
        interpolator: TimeInterpolator) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animator must produce Float values; any other animated type makes this cast throw.
        drawable.value = animator.animatedValue as Float
    }
}

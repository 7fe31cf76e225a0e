/*
 * Writes each animated Int, so the animator must produce Ints, into the target's layout width,
 * reassigning layoutParams so the view lays out again.
 */
package app.ui.sizing

import android.animation.ValueAnimator
import android.view.View

class WidthUpdateListener(
    val target: View,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Int
        var layoutParams = target.layoutParams
        layoutParams.width = value
        target.layoutParams = layoutParams
    }
}

/*
 * Updates ListLoadingView's animation state: a cancel resets its progress to 0, and each repeat
 * flips lightFirst, so consecutive cycles alternate that flag.
 */
package app.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.veldero.shadercolor.widget.ListLoadingView;

public final class LoadingAnimatorListener extends AnimatorListenerAdapter {
    public final ListLoadingView view;

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        this.view.setProgress(0.0F);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        super.onAnimationRepeat(animation);
        this.view.lightFirst = !this.view.lightFirst;
    }

    public LoadingAnimatorListener(ListLoadingView v) {
        super();
        this.view = v;
    }
}

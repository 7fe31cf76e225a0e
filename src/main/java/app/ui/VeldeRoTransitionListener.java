/*
 * Handles the rewarded ad on the painting screen. Earning a reward sets a flag on the activity.
 * When the ad closes with that flag set, the flag is cleared and the full colour view's intro
 * animation starts 800 ms later. Every close, rewarded or not, loads the next rewarded ad.
 */
package app.ui;

import app.ids.ResourceIds;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

import com.zalbezo.art.VeldeRoActivity;
import com.veldero.shadercolor.widget.ColorSolidView;

public final class VeldeRoTransitionListener extends RewardedAdCallback {
    public final VeldeRoActivity activity;

    public VeldeRoTransitionListener(VeldeRoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewardedAdClosed() {
        if (activity.rewardEarned) {
            // Reset here so that a later close without a reward does not start the animation
            // again.
            activity.rewardEarned = false;
            activity.handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    ((ColorSolidView)VeldeRoTransitionListener.this.activity.findCachedView(ResourceIds.color_full_view)).startIntroAnimation();
                }
            }, 800L);
        }

        // Runs on every close, whether or not a reward was earned.
        activity.loadRewardedAd();
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        activity.rewardEarned = true;
    }
}

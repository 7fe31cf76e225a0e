package com.google.android.gms.ads.rewarded;

/**
 * Stands in for the Google Mobile Ads SDK's RewardedAdCallback.
 */
public abstract class RewardedAdCallback {
    public void onRewardedAdOpened() {
    }

    public void onRewardedAdClosed() {
    }

    public abstract void onUserEarnedReward(RewardItem reward);

    public void onRewardedAdFailedToShow(int errorCode) {
    }
}

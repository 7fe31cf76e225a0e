package com.google.android.gms.ads.rewarded;

/**
 * Stands in for the Google Mobile Ads SDK's RewardedAdLoadCallback.
 */
public abstract class RewardedAdLoadCallback {
    public void onRewardedAdLoaded() {
    }

    public void onRewardedAdFailedToLoad(int errorCode) {
    }
}

package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/**
 * Stands in for the Google Mobile Ads SDK's RewardedAd. It serves no ad: every load fails with
 * error code 3 (no fill). Only a test's setLoadedForTest(true) makes it loaded; show() then runs
 * onRewardedAdOpened, onUserEarnedReward and onRewardedAdClosed, and the ad is used up.
 */
public final class RewardedAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        this.handler.post(() -> callback.onRewardedAdFailedToLoad(3));
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    /** Without a loaded ad, answers onRewardedAdFailedToShow with error code 2 (not ready). */
    public void show(Activity activity, RewardedAdCallback callback) {
        if (!this.loaded) {
            this.handler.post(() -> callback.onRewardedAdFailedToShow(2));
            return;
        }
        this.loaded = false;
        this.handler.post(() -> {
            callback.onRewardedAdOpened();
            // No reward is set up for the unit here: an untyped reward of 1.
            callback.onUserEarnedReward(new RewardItem("", 1));
            callback.onRewardedAdClosed();
        });
    }

    /** For tests only: makes the next show() run as if an ad had loaded. */
    public void setLoadedForTest(boolean loaded) {
        this.loaded = loaded;
    }
}

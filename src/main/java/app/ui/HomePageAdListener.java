/*
 * Handles the home page interstitial ad. When the ad closes, it loads the next ad and then
 * launches any intent that was waiting, with request code 100. Failed loads and successful loads
 * are ignored.
 */
package app.ui;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.zalbezo.art.HomePageActivity;

/**
 * 首页广告监听
 */
public final class HomePageAdListener extends AdListener {
    public final HomePageActivity activity;

    public HomePageAdListener(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdClosed() {
        // Requests the next interstitial as soon as this one closes.
        activity.mInterstitialAd.loadAd(new AdRequest.Builder().build());
        Intent pendingIntent = activity.pendingIntent;
        if (pendingIntent != null) {
            activity.startActivityForResult(pendingIntent, 100);
            // Cleared after launching, so a later ad close does not start the same screen again.
            activity.pendingIntent = null;
        }
    }

    @Override
    public void onAdLoaded() {
    }

}

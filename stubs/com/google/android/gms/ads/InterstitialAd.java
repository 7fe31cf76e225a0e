package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stands in for the Google Mobile Ads SDK's InterstitialAd. It serves no ad: every load fails
 * with error code 3 (no fill). Only a test's setLoadedForTest(true) makes it loaded; show() then
 * runs onAdOpened and onAdClosed, and the ad is used up.
 */
public final class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // The SDK throws when no unit id is set; this stub fails every load regardless.
        this.handler.post(() -> {
            if (this.adListener != null) {
                this.adListener.onAdFailedToLoad(3);
            }
        });
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    /** Does nothing unless loaded, as the SDK does. */
    public void show() {
        if (!this.loaded) {
            return;
        }
        this.loaded = false;
        this.handler.post(() -> {
            if (this.adListener != null) {
                this.adListener.onAdOpened();
                this.adListener.onAdClosed();
            }
        });
    }

    /** For tests only: makes the next show() run as if an ad had loaded. */
    public void setLoadedForTest(boolean loaded) {
        this.loaded = loaded;
    }
}

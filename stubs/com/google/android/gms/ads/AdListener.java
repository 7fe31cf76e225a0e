package com.google.android.gms.ads;

/**
 * Stands in for the Google Mobile Ads SDK's AdListener: every callback does nothing unless
 * overridden.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClicked() {
    }
}

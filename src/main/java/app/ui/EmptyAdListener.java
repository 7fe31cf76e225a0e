/*
 * Ad listener that ignores every ad event; each override has an empty body.
 */
package app.ui;

import com.google.android.gms.ads.AdListener;

public final class EmptyAdListener extends AdListener {
    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdClicked() {
    }
}

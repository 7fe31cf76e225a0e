package com.google.android.gms.ads;

/**
 * Stands in for the Google Mobile Ads SDK's AdSize: a banner size in dp.
 */
public final class AdSize {
    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

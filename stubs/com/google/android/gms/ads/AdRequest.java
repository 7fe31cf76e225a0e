package com.google.android.gms.ads;

/**
 * Stands in for the Google Mobile Ads SDK's AdRequest. No ad is ever served, so a request
 * carries nothing.
 */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        /** The stand-in serves no ad to any device, so the id is not kept. */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

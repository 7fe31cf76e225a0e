package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * Stands in for the Google Mobile Ads SDK's banner AdView: an empty view of the banner's size
 * that serves no ad, so every load fails on the main thread with error code 3 (no fill).
 */
public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return this.adListener;
    }

    /** The answer is posted, so a listener set right after this call still receives it. */
    public void loadAd(AdRequest request) {
        // The SDK throws if the ad size or unit id is unset before loadAd; this stub accepts any
        // state.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (this.adListener != null) {
                this.adListener.onAdFailedToLoad(3);
            }
        });
    }

    /** Takes the banner's size, as the SDK's view does while it has no ad. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.adSize == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (this.adSize.width * density), widthMeasureSpec),
                resolveSize((int) (this.adSize.height * density), heightMeasureSpec));
    }
}

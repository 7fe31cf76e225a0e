package app.ui;

import android.content.Intent;

import com.zalbezo.art.HomePageActivity;

/**
 * 首页广告监听
 */
public final class HomePageAdListener extends c.e.b.a.a.c_2 {
    public final HomePageActivity activity;

    public HomePageAdListener(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void r(int errorCode) {
    }

    /**
     * Loads a fresh ad for next time, then launches the pending activity with request code 100 and
     * clears it so it is not started twice.
     */
    @Override
    public void e() {
        activity.mInterstitialAd.c(new c.e.b.a.a.e(new c.e.b.a.a.e.a()));
        Intent pendingIntent = activity.pendingIntent;
        if (pendingIntent != null) {
            activity.startActivityForResult(pendingIntent, 100);
            activity.pendingIntent = null;
        }
    }

    @Override
    public void y() {
    }

}

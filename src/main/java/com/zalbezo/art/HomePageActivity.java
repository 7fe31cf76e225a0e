/*
 * Launcher activity holding a two-page ViewPager: four tab views each get a HomePageClickListener
 * with its own index, and page changes go to HomePageTabListener. It listens on the EventBus from
 * onCreate to onDestroy, on the main thread. Message type 6 opens the paint screen, with an
 * interstitial ad first when one is loaded, and type 3 reloads the saved paintings. Back does not
 * leave at once but opens the exit dialog.
 */
package com.zalbezo.art;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.adapter.MainPagerAdapter;
import app.data.GalleryViewModel;
import app.holder.EventMessage;
import app.paint.ui.ExitDialogFragment;
import app.ui.HomePageAdListener;
import app.ui.HomePageTabListener;
import paint.fun.color.by.number.art.R;

/**
 * The launcher: page 0 is the gallery, page 1 my arts; ArtsEntryDialog lives in home_page_arts_entry_fl.
 */
public final class HomePageActivity extends BaseActivity {
    public InterstitialAd mInterstitialAd;
    public Intent pendingIntent;

    public static void showGalleryTab(HomePageActivity activity) {
        ((ViewPager) activity.findCachedView(R.id.home_page_view_pager)).setCurrentItem(0);
    }

    public static void showMyArtsTab(HomePageActivity activity) {
        ((ViewPager) activity.findCachedView(R.id.home_page_view_pager)).setCurrentItem(1);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Paired with the unregister in onDestroy; without that pairing a destroyed activity would
        // stay subscribed to the default bus.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_home_page);
        ViewPager pager = (ViewPager) findCachedView(R.id.home_page_view_pager);
        pager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        pager.addOnPageChangeListener(new HomePageTabListener(this));
        // Indices 0 to 3 tell the shared listener class which view was tapped: gallery icon,
        // gallery label, my-arts icon, my-arts label.
        findCachedView(R.id.home_page_gallery_default).setOnClickListener(new HomePageClickListener(0, this));
        findCachedView(R.id.home_page_gallery_txt).setOnClickListener(new HomePageClickListener(1, this));
        findCachedView(R.id.home_page_my_arts_default).setOnClickListener(new HomePageClickListener(2, this));
        findCachedView(R.id.home_page_my_arts_txt).setOnClickListener(new HomePageClickListener(3, this));
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        mInterstitialAd.setAdListener(new HomePageAdListener(this));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back alone never finishes the activity; leaving goes through the
        // dialog tagged exit.
        new ExitDialogFragment().show(getSupportFragmentManager(), "exit");
    }

    /**
     * Type 6 carries the paint screen's intent, shown after the interstitial when one is loaded; type 3
     * (progress saved) reloads my arts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(EventMessage<Object> message) {
        if (message.type == 6) {
            if (mInterstitialAd.isLoaded()) {
                // The intent waits in pendingIntent while the ad is on screen; when no ad is
                // ready, the paint screen starts at once.
                pendingIntent = (Intent) message.data;
                mInterstitialAd.show();
            } else {
                startActivity((Intent) message.data);
            }
        } else if (message.type == 3) {
            // A ViewModelProvider scoped to this activity returns the same GalleryViewModel on
            // each call, so the reload acts on the model the screen already uses.
            new ViewModelProvider(this).get(GalleryViewModel.class).loadMyArts();
        }
    }

    public View findCachedView(int id) {
        return findViewById(id);
    }
}

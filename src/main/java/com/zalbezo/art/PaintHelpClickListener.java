/*
 * Handles the paint screen's buttons and reads its state from the activity's cached color view.
 * Before the activity finishes, a drawing whose blocks are all colored is reset. A hint is free
 * the first time, tracked by the free_tip flag in the home_page_paint preferences. After that, a
 * tap shows the activity's rewarded ad if it is loaded, or starts loading one unless a load is
 * already running, and then sets the view's operate count to 0.
 */
package com.zalbezo.art;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import app.block.BlockLayout;
import app.ids.ResourceIds;
import app.ui.AppGlobals;
import app.ui.VeldeRoTransitionListener;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.veldero.shadercolor.widget.ColorSolidView;

/**
 * Type 0 leaves the paint screen; type 1 gives a painting hint. Target must be a VeldeRoActivity.
 */
public final class PaintHelpClickListener implements View.OnClickListener {
    /**
     * Must be 0 or 1; any other value makes onClick throw a NullPointerException.
     */
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // Stays false when there is no draw data, so a screen without loaded data is left without
        // a reset.
        boolean completed = false;
        Context context;
        SharedPreferences editPrefs;
        SharedPreferences prefs;
        switch(this.type) {
            case 0:
                VeldeRoActivity activity = (VeldeRoActivity)this.target;
                BlockLayout drawData = ((ColorSolidView)activity.findCachedView(ResourceIds.color_full_view)).getDrawData();
                // A fully colored picture is reset before leaving.
                if (drawData != null) {
                    // Completed only when every block is colored, e.g. 120 of 120 gives 1.0;
                    // an empty block list gives NaN, so not completed.
                    completed = (float)drawData.getColoredBlocks().size() / drawData.getBlocks().size() == 1.0F;
                }

                if (completed) {
                    ((ColorSolidView)activity.findCachedView(ResourceIds.color_full_view)).reset();
                }

                // Finish runs in every case, after any reset.
                activity.finish();
                return;
            case 1:
                context = AppGlobals.context;
                prefs = context.getSharedPreferences("home_page_paint", Context.MODE_PRIVATE);
                // The first help is free; later ones need a rewarded ad.
                if (prefs.getInt("free_tip", 0) == 0) {
                    // Writing free_tip as 1 is what sends every later tap to the rewarded-ad
                    // branch.
                    context = AppGlobals.context;
                    editPrefs = context.getSharedPreferences("home_page_paint", Context.MODE_PRIVATE);
                    if (editPrefs != null) {
                        SharedPreferences.Editor editor = editPrefs.edit();
                        editor.putInt("free_tip", 1);
                        editor.apply();
                    }

                    ((ColorSolidView)((VeldeRoActivity)this.target).findCachedView(ResourceIds.color_full_view)).startIntroAnimation();
                    ImageView helpAd = (ImageView)((VeldeRoActivity)this.target).findCachedView(ResourceIds.paint_help_ad);
                    helpAd.setVisibility(View.VISIBLE);
                } else {
                    VeldeRoActivity paintActivity = (VeldeRoActivity)this.target;
                    RewardedAd rewardedAd = paintActivity.rewardedAd;
                    // rewardedAd is dereferenced without a check, so the activity must have
                    // created it before this tap.
                    if (rewardedAd.isLoaded()) {
                        rewardedAd.show(paintActivity, new VeldeRoTransitionListener(paintActivity));
                    } else if (!paintActivity.rewardLoading) {
                        paintActivity.loadRewardedAd();
                    }

                    ((ColorSolidView)((VeldeRoActivity)this.target).findCachedView(ResourceIds.color_full_view)).setOperateCount(0);
                }

                return;
            default:
                throw null;
        }
    }

    public PaintHelpClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}

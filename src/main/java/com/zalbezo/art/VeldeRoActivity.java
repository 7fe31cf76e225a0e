/*
 * Hosts a color-by-number drawing: the "remote_url" intent extra is decoded by Glide into a
 * BlockLayout for the ColorSolidView, and the same URL is downloaded as a raw file for later
 * copying. Progress is saved when the activity stops and when the finish event arrives. The
 * colored blocks' sequence ids become JSON on the main thread, and a Room record is inserted or
 * updated on an IO thread before an EventMessage of type 3 is posted. EventBus messages of type 2
 * play the finish animation and add two overlay fragments, while type 1 removes them and resets
 * the view. A handler schedules the tips pulse, and banner and rewarded ads are loaded with each
 * intent.
 */
package com.zalbezo.art;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;

import app.block.BlockLayout;
import app.block.ColoredBlockEntity;
import app.listener.ColorSequenceStarter;
import app.listener.OnZoomOutListener;
import app.ui.AppGlobals;
import app.ui.ColorClipAnimator;
import app.ui.ColorSolidLoader;
import app.ui.EmptyAdListener;
import app.shatter.BitmapUtil;
import app.holder.EventMessage;
import app.paint.cache.PaintCache;
import app.db.dao.PaintInfoDaoImpl;
import app.db.entity.UserPaintInfo;
import app.paint.glide.PaintRequestBuilder;
import app.model.ArtItem;
import app.paint.home.model.PaintEntity;
import app.paint.home.ui.DrawDataProvider;
import app.paint.ui.FinishedFrontFragment;
import app.paint.ui.WellDoneFragment;
import app.ids.ResourceIds;

import com.bumptech.glide.RequestBuilder;
import app.paint.glide.GlideApp;
import com.bumptech.glide.request.FutureTarget;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import com.google.android.gms.ads.AdView;
import com.zalbezo.art.explosefield.ExplosionField;
import com.zalbezo.homepage.room.PaintDatabase;
import com.veldero.shadercolor.widget.ColorLineView;
import com.veldero.shadercolor.widget.ColorSolidView;
import com.veldero.shadercolor.widget.PaintProgressView;

import androidx.room.Room;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentTransaction;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Future;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import paint.fun.color.by.number.art.R;


/**
 * Acts as the DrawDataProvider by delegating to the drawing view, and is the view's zoom-out
 * listener once onPaintFinished registers it.
 */
public final class VeldeRoActivity extends BaseActivity implements DrawDataProvider,
        OnZoomOutListener {
    public static final int NO_INDEX = 0;
    /**
     * Runs once with force set, so it animates whatever the operate count is. onCreate posts it
     * 2000 ms after start unless "free_tip" is 1, and onStop removes it.
     */
    public final Runnable showTipsTask;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the activity. Every tips runnable goes through this one handler so they can be
     * removed together.
     */
    public final Handler handler = new Handler();
    /**
     * Holds each pending save subscription; onDestroy clears it, which disposes any save still
     * running.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The Glide download of the drawing's source file; the save task calls get() on it to copy the
     * file into the files directory.
     */
    public FutureTarget<File> futureTarget;
    /**
     * The three explosion fields are created in onZoomOut and cleared in onDestroy; each stays
     * null until the zoom-out runs.
     */
    public ExplosionField explosionField;
    public ExplosionField secondExplosionField;
    public ExplosionField thirdExplosionField;
    /**
     * True from the start of a rewarded ad request until either load callback runs.
     */
    public boolean rewardLoading;
    /**
     * Stays -1 until initFromIntent reads it; the save task uses 0 and 1 to pick where the posted
     * path comes from, and no event is posted for other values.
     */
    public int fromSource;
    /**
     * Set only by initFromIntent; savePaintResult throws if it is still null and returns early if
     * it is empty.
     */
    public String remoteUrl;
    /**
     * Copied into every PaintEntity posted after a save.
     */
    public int operateType;
    public AdView adView;
    public boolean rewardEarned;
    public RewardedAd rewardedAd;
    /**
     * Built once by playTipsAnimation and reused afterwards; onStop cancels it if it is running.
     */
    public ObjectAnimator tipsAnimator;

    /**
     * Both intent-backed fields start at -1 so they differ from every source the save task handles
     * until the intent is read.
     */
    public VeldeRoActivity() {
        this.fromSource = -1;
        this.operateType = -1;
        this.showTipsTask = new Runnable() {
            @Override
            public final void run() {
                VeldeRoActivity.this.playTipsAnimation(true);
            }
        };
        // Periodic tips check without force, so it only animates once the view's operate count
        // exceeds 15.
        this.tipsRunnable = new Runnable() {
            @Override
            public void run() {
                VeldeRoActivity.this.playTipsAnimation(false);
                // Reposts itself every 20000 ms. onResume removes any pending copy before posting,
                // so only one chain runs at a time, and onStop breaks the chain.
                VeldeRoActivity.this.handler.postDelayed(this, 20000L);
            }
        };
    }

    /**
     * Declared after the constructor but assigned inside it, which Java allows for a final field.
     */
    public final Runnable tipsRunnable;

    /**
     * Takes a bitmap of the drawing view and hands it to three explosion fields together. It
     * reuses the view's BitmapDrawable when the view is an ImageView holding one; otherwise it
     * draws the view into a new ARGB_8888 bitmap of the view's size.
     */
    @Override
    public void onZoomOut() {
        View color_full_view = (ColorSolidView) findCachedView(ResourceIds.color_full_view);
        Drawable drawable;
        Bitmap bitmapCaptureView;
        if (color_full_view instanceof ImageView && (drawable = ((ImageView) color_full_view).getDrawable()) != null
                && drawable instanceof BitmapDrawable) {
            bitmapCaptureView = ((BitmapDrawable) drawable).getBitmap();
        } else {
            color_full_view.clearFocus();
            // When no bitmap can be created, the drawing step is skipped and null is passed to
            // each explode call.
            bitmapCaptureView = BitmapUtil.createBitmapWithRetry(color_full_view.getWidth(),
                    color_full_view.getHeight(), Bitmap.Config.ARGB_8888, 1);
            if (bitmapCaptureView != null) {
                // The scratch canvas is shared through BitmapUtil, so drawing is serialized on it.
                // It is detached afterwards so it does not keep a reference to the new bitmap.
                Canvas canvas = BitmapUtil.scratchCanvas;
                synchronized (canvas) {
                    canvas.setBitmap(bitmapCaptureView);
                    color_full_view.draw(canvas);
                    canvas.setBitmap(null);
                }
            }
        }
        // Each attach call creates a separate field, and the same view and bitmap are exploded on
        // all three.
        this.explosionField = ExplosionField.attach(this);
        this.secondExplosionField = ExplosionField.attach(this);
        this.thirdExplosionField = ExplosionField.attach(this);
        ExplosionField explosionField = this.explosionField;
        if (explosionField != null) {
            explosionField.explode(color_full_view, bitmapCaptureView);
        }
        ExplosionField secondExplosionField = this.secondExplosionField;
        if (secondExplosionField != null) {
            secondExplosionField.explode(color_full_view, bitmapCaptureView);
        }
        ExplosionField thirdExplosionField = this.thirdExplosionField;
        if (thirdExplosionField != null) {
            thirdExplosionField.explode(color_full_view, bitmapCaptureView);
        }
    }

    @Override
    public void onBackPressed() {
        BackPressHandler.handle(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_main);
        ((ColorSolidView) findCachedView(ResourceIds.color_full_view)).setProgressChangeListener(
                (PaintProgressView) findCachedView(ResourceIds.paint_arts_progress));
        // AppGlobals.context must already be set; otherwise this throws before any views are
        // wired.
        Context context = AppGlobals.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // When "free_tip" equals 1, the help ad icon is shown and the forced tips pulse is not
        // scheduled; otherwise the pulse runs 2000 ms after creation.
        if (context.getSharedPreferences("home_page_paint", Context.MODE_PRIVATE).getInt("free_tip", 0) == 1) {
            ImageView paint_help_ad = (ImageView) findCachedView(ResourceIds.paint_help_ad);
            Intrinsics.checkNotNullExpressionValue(paint_help_ad, "paint_help_ad");
            paint_help_ad.setVisibility(View.VISIBLE);
        } else {
            handler.postDelayed(this.showTipsTask, 2000L);
        }
        // Must follow setContentView, because it looks up the drawing view and the layout that
        // receives the banner.
        initFromIntent();
        ((ImageView) findCachedView(ResourceIds.color_action_back)).setOnClickListener(new
                PaintHelpClickListener(0, this));
        ((ConstraintLayout) findCachedView(ResourceIds.paint_help_tips)).setOnClickListener(new
                PaintHelpClickListener(1, this));
    }

    /**
     * EventBus delivers every EventMessage to both subscribers on the main thread, and each one
     * filters by type; this one acts only on type 2. The type 3 messages posted by the save task
     * also arrive here and are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onPaintFinished(EventMessage<Void> paintEvent) {
        if (paintEvent == null) {
            Intrinsics.checkNotNullParameter(paintEvent, "paintEvent");
            throw null;
        }
        if (paintEvent.type != 2) {
            return;
        }
        AdView adView = this.adView;
        if (adView != null) {
            adView.setVisibility(View.GONE);
        }
        // Saves while the drawing view still holds its data and colored blocks, before the view is
        // disabled and animated.
        savePaintResult();
        Group paint_main_group = (Group) findCachedView(ResourceIds.paint_main_group);
        Intrinsics.checkNotNullExpressionValue(paint_main_group, "paint_main_group");
        paint_main_group.setVisibility(View.GONE);
        ColorSolidView color_full_view = (ColorSolidView) findCachedView(ResourceIds.color_full_view);
        color_full_view.setZoomOutListener(this);
        color_full_view.setCanTouched(false);
        // The target is a square of side screenWidth - 2·margin placed at the finish top. For
        // example, a 1080 px screen with a 40 px margin and 200 px top gives (40, 200, 1040,
        // 1200), a 1000 × 1000 square.
        int finishTop = getResources().getDimensionPixelSize(R.dimen.home_page_finish_clv_top);
        int finishMargin = getResources().getDimensionPixelSize(R.dimen.home_page_finish_clv_margin);
        Rect targetRect = new Rect(finishMargin, finishTop, AppGlobals.screenWidth -
                finishMargin, (AppGlobals.screenWidth - finishMargin * 2) +
                finishTop);
        color_full_view.setBackgroundColor(Color.WHITE);
        // The same square is computed again, then shifted into the view's own coordinates so the
        // clip animator can use it directly.
        int clipTop = getResources().getDimensionPixelSize(R.dimen.home_page_finish_clv_top);
        int clipMargin = getResources().getDimensionPixelSize(R.dimen.home_page_finish_clv_margin);
        Rect localTargetRect = new Rect(clipMargin, clipTop, AppGlobals.screenWidth -
                clipMargin, (AppGlobals.screenWidth - clipMargin * 2) +
                clipTop);
        Rect fromRect = new Rect();
        Point point = new Point();
        // Fills fromRect with the view's visible area and point with the view's offset in window
        // coordinates. Subtracting that offset moves both rectangles into view-local space.
        color_full_view.getGlobalVisibleRect(fromRect, point);
        localTargetRect.offset(-point.x, -point.y);
        fromRect.offset(-point.x, -point.y);
        RectF fromRectF = new RectF(fromRect);
        Rect toRect = new Rect(localTargetRect);
        // Ratios of target size to visible size. A 1080 px visible width and a 1000 px target give
        // about 0.926, so the clip animator gets (1 - 0.926) × viewWidth ≈ 80 px to trim on a 1080
        // px view.
        float widthRatio = toRect.width() / fromRectF.width();
        float heightRatio = toRect.height() / fromRectF.height();
        Intrinsics.checkNotNullExpressionValue(color_full_view, "color_full_view");
        int viewWidth = color_full_view.getWidth();
        Intrinsics.checkNotNullExpressionValue(color_full_view, "color_full_view");
        int viewHeight = color_full_view.getHeight();
        // Drives the clip from 0 to 1 over 1500 ms, the same length as the zoom animation below,
        // so both finish together.
        ValueAnimator valueAnimation = ValueAnimator.ofFloat(0.0f, 1.0f);
        Intrinsics.checkNotNullExpressionValue(valueAnimation, "valueAnimator");
        valueAnimation.setDuration(1500L);
        valueAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimation.addUpdateListener(new ColorClipAnimator(this, viewWidth,
                (1 - widthRatio) * viewWidth, viewHeight,
                (1 - heightRatio) * viewHeight, toRect, clipTop));
        valueAnimation.start();
        int drawWidth = color_full_view.getDrawDataWidth();
        int drawHeight = color_full_view.getDrawDataHeight();
        // Largest scale that fits the whole drawing inside the target. For example, 500 × 400 draw
        // data in a 1000 × 1000 target gives min(2.0, 2.5) = 2.0.
        float fitScale = Math.min(targetRect.width() * 1.0f / drawWidth, targetRect.height() * 1.0f / drawHeight);
        float zoomScale = color_full_view.getZoomScale();
        // Fraction of the current zoom to remove. A zoom of 4 with a fit of 2 gives 0.5. When the
        // view is already at the fit scale, this is 0 and the animator below runs for just 1 ms.
        color_full_view.zoomOutFactor = (zoomScale - fitScale) / zoomScale;
        // Distances from the current translation to the target's top-left corner; the zoom
        // animation moves the drawing through them.
        color_full_view.attentionDx = color_full_view.getCurrentTranslateX() - targetRect.left;
        color_full_view.attentionDy = color_full_view.getCurrentTranslateY() - targetRect.top;
        // Snapshots the current matrix as the starting state for the zoom-out animation.
        color_full_view.savedMatrix.set(color_full_view.getCurrentMatrix());
        // ObjectAnimator drives the "zoomout" property by reflection, which needs a public
        // setZoomout(float) method on ColorSolidView.
        ObjectAnimator animator = ObjectAnimator.ofFloat(color_full_view, "zoomout", 0.0f, 1.0f);
        animator.addListener(new ColorSequenceStarter(color_full_view));
        Intrinsics.checkNotNullExpressionValue(animator, "objectAnimator");
        animator.setDuration(1500L);
        if (color_full_view.zoomOutFactor == 0.0f) {
            animator.setDuration(1L);
        }
        animator.start();
        // The finish screen is built from two fragments in separate containers, each added in its
        // own transaction. onPaintMessageEvent finds and removes them by container id.
        FrameLayout home_page_arts_finished_root_bg = (FrameLayout) findCachedView(ResourceIds.home_page_arts_finished_root_bg);
        Intrinsics.checkNotNullExpressionValue(home_page_arts_finished_root_bg, "home_page_arts_finished_root_bg");
        home_page_arts_finished_root_bg.setVisibility(View.VISIBLE);
        WellDoneFragment wellDoneFragment = new WellDoneFragment();
        FragmentTransaction bgTransaction = getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(bgTransaction, "supportFragmentManager.beginTransaction()");
        bgTransaction.add(R.id.home_page_arts_finished_root_bg, wellDoneFragment);
        bgTransaction.commit();
        FrameLayout home_page_arts_finished_root_front = (FrameLayout) findCachedView(ResourceIds.home_page_arts_finished_root_front);
        Intrinsics.checkNotNullExpressionValue(home_page_arts_finished_root_front, "home_page_arts_finished_root_front");
        home_page_arts_finished_root_front.setVisibility(View.VISIBLE);
        FinishedFrontFragment finishedFrontFragment = new FinishedFrontFragment();
        FragmentTransaction frontTransaction = getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(frontTransaction, "supportFragmentManager.beginTransaction()");
        frontTransaction.add(R.id.home_page_arts_finished_root_front, finishedFrontFragment);
        frontTransaction.commit();
        // Fades the front container from its current alpha to fully opaque over 2500 ms, longer
        // than the 1500 ms zoom.
        ViewPropertyAnimator frontFadeIn = home_page_arts_finished_root_front.animate().alpha(1.0f);
        Intrinsics.checkNotNullExpressionValue(frontFadeIn, "viewPropertyAnimator");
        frontFadeIn.setDuration(2500L);
        frontFadeIn.setInterpolator(new AccelerateDecelerateInterpolator());
        frontFadeIn.start();
    }

    /**
     * Reverses the finish screen on a type 1 message: it removes both overlay fragments if
     * present, resets the drawing view, rebinds it with null draw data and shows the progress bar
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onPaintMessageEvent(EventMessage<Void> paintEvent) {
        if (paintEvent == null) {
            Intrinsics.checkNotNullParameter(paintEvent, "paintEvent");
            throw null;
        }
        if (paintEvent.type != 1) {
            return;
        }
        Fragment bgFragment = getSupportFragmentManager().findFragmentById(R.id.home_page_arts_finished_root_bg);
        if (bgFragment != null) {
            FragmentTransaction bgTransaction = getSupportFragmentManager().beginTransaction();
            bgTransaction.remove(bgFragment);
            bgTransaction.commit();
        }
        Fragment frontFragment = getSupportFragmentManager().findFragmentById(R.id.home_page_arts_finished_root_front);
        if (frontFragment != null) {
            FragmentTransaction frontTransaction = getSupportFragmentManager().beginTransaction();
            frontTransaction.remove(frontFragment);
            frontTransaction.commit();
        }
        ((ColorSolidView) findCachedView(ResourceIds.color_full_view)).reset();
        ColorLineView.bindDrawData((ColorSolidView) findCachedView(ResourceIds.color_full_view), null, false, 2, null);
        PaintProgressView paint_arts_progress = (PaintProgressView) findCachedView(ResourceIds.paint_arts_progress);
        Intrinsics.checkNotNullExpressionValue(paint_arts_progress, "paint_arts_progress");
        paint_arts_progress.setVisibility(View.VISIBLE);
    }

    /**
     * Called from onCreate and again from onNewIntent. Each call reads the extras, starts both
     * Glide requests for the URL, requests a rewarded ad and loads a banner.
     */
    public final void initFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            this.fromSource = intent.getIntExtra("from_source", -1);
            String remoteUrlExtra = intent.getStringExtra("remote_url");
            // The Kotlin null check throws when the "remote_url" extra is missing, so remoteUrl is
            // never set to null here.
            Intrinsics.checkNotNullExpressionValue(remoteUrlExtra, "it.getStringExtra(REMOTE_URI)");
            this.remoteUrl = remoteUrlExtra;
            this.operateType = intent.getIntExtra("operate_type", -1);
            String url = this.remoteUrl;
            if (url == null) {
                Intrinsics.throwUninitializedPropertyAccessException("url");
                throw null;
            }
            // Two requests for the same URL, both with a 100 × 100 override. The first decodes
            // into a BlockLayout delivered to the drawing view through ColorSolidLoader. The
            // second only downloads the file, which the save task later copies.
            PaintRequestBuilder<BlockLayout> drawDataRequest = GlideApp.with(this).as(BlockLayout.class);
            RequestBuilder<BlockLayout> sizedRequest = drawDataRequest.load(url).override(100, 100);
            ColorSolidView color_full_view = (ColorSolidView) findCachedView(ResourceIds.color_full_view);
            Intrinsics.checkNotNullExpressionValue(color_full_view, "color_full_view");
            sizedRequest.into(new ColorSolidLoader(this,
                    color_full_view));
            RequestBuilder<File> downloadRequest = GlideApp.with(this).downloadOnly()
                    .override(100, 100);
            downloadRequest = downloadRequest.load(url);
            // submit() returns at once; the save task's get() blocks until the download finishes
            // or fails.
            this.futureTarget = downloadRequest.submit();
        }
        loadRewardedAd();
        // The banner is created and attached only once. Later calls only issue a new ad request to
        // the existing view.
        if (this.adView == null) {
            AdView adView = new AdView(this);
            // Custom banner size in density-independent pixels.
            adView.setAdSize(new AdSize(384, 60));
            adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
            adView.setId(View.generateViewId());
            ((ConstraintLayout) findCachedView(ResourceIds.home_page_paint_art)).addView(adView);
            // The constraints pin the banner to the left, right and bottom of the parent, and a
            // horizontal bias of 0.5 centers it between the left and right edges.
            ConstraintSet constraintSet = new ConstraintSet();
            ConstraintLayout home_page_paint_art = (ConstraintLayout) findCachedView(ResourceIds.home_page_paint_art);
            // Clone of the layout's current constraints
            // The cloned constraint set needs an id on every child; the banner gets one from
            // generateViewId before it is added.
            constraintSet.clone(home_page_paint_art);
            Intrinsics.checkNotNullExpressionValue(home_page_paint_art, "home_page_paint_art");
            constraintSet.connect(adView.getId(), ConstraintSet.LEFT, home_page_paint_art.getId(), ConstraintSet.LEFT);
            Intrinsics.checkNotNullExpressionValue(home_page_paint_art, "home_page_paint_art");
            constraintSet.connect(adView.getId(), ConstraintSet.RIGHT, home_page_paint_art.getId(), ConstraintSet.RIGHT);
            Intrinsics.checkNotNullExpressionValue(home_page_paint_art, "home_page_paint_art");
            constraintSet.connect(adView.getId(), ConstraintSet.BOTTOM, home_page_paint_art.getId(), ConstraintSet.BOTTOM);
            constraintSet.setHorizontalBias(adView.getId(), 0.5f);
            constraintSet.applyTo(home_page_paint_art);
            // Removes any stored constraint set from the layout after the new constraints have
            // been applied to its children.
            home_page_paint_art.setConstraintSet(null);
            this.adView = adView;
        }
        AdRequest request = new AdRequest.Builder().build();
        AdView adView = this.adView;
        if (adView != null) {
            adView.loadAd(request);
            adView.setAdListener(new EmptyAdListener());
        }
    }

    public final void loadRewardedAd() {
        // A new rewarded ad is requested only when there is none or the current one reports false
        // from isLoaded(); the flag is cleared by either callback.
        if (this.rewardedAd == null || !this.rewardedAd.isLoaded()) {
            this.rewardLoading = true;
            // Replaces any previous RewardedAd object. The anonymous callback refers to the
            // activity only to clear the loading flag.
            this.rewardedAd = new RewardedAd(this, "YOUR_REWARDED_AD_UNIT_ID");
            RewardedAdLoadCallback rewardedAdCallback = new RewardedAdLoadCallback() {
                @Override
                public void onRewardedAdFailedToLoad(int errorCode) {
                    VeldeRoActivity.this.rewardLoading = false;
                }

                @Override
                public void onRewardedAdLoaded() {
                    VeldeRoActivity.this.rewardLoading = false;
                }
            };
            RewardedAd rewardedAd = this.rewardedAd;
            if (rewardedAd == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRewardedAd");
                throw null;
            }
            rewardedAd.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build(), rewardedAdCallback);
        }
    }

    /**
     * Runs from onPaintFinished and onStop. On the main thread it reads the drawing and builds the
     * JSON of colored sequence ids; the database write, file copy and event posting then run on an
     * RxJava IO thread.
     */
    public final void savePaintResult() {
        String url = this.remoteUrl;
        if (url == null) {
            Intrinsics.throwUninitializedPropertyAccessException("url");
            throw null;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ColorSolidView color_full_view = (ColorSolidView) findCachedView(ResourceIds.color_full_view);
        BlockLayout drawData = color_full_view.getDrawData();
        // Before the drawing has loaded, or once a reset has unbound it, there is nothing to save.
        if (drawData == null) {
            return;
        }
        // The name keys the database record and the local file, so the Kotlin null check throws if
        // the draw data has no name.
        String name = drawData.getName();
        if (name == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        ArrayList<ColoredBlockEntity> blocks;
        int blockCount;
        if ((blocks = drawData.getBlocks()) != null) {
            blockCount = blocks.size();
        } else {
            blockCount = 0;
        }
        // With no blocks, there is nothing to save, and the progress division below is never
        // reached with a zero divisor.
        if (blockCount <= 0) {
            return;
        }
        // Sequence ids of the colored blocks in the view's iteration order, boxed as Integers for
        // Gson.
        ArrayList sequenceIds = new ArrayList();
        Iterator<ColoredBlockEntity> it = color_full_view.getColoredBlock().iterator();
        while (it.hasNext()) {
            sequenceIds.add(Integer.valueOf(it.next().sequenceId));
        }
        Gson gson = new Gson();
        StringWriter stringWriter = new StringWriter();
        try {
            // Serialized against the runtime ArrayList class, so the ids of three colored blocks
            // come out as a plain array such as [3,7,12]. The IOException catch below rethrows as
            // Gson's unchecked JsonIOException.
            gson.toJson(sequenceIds, sequenceIds.getClass(), gson.newJsonWriter(stringWriter));
            String coloredPathJson = stringWriter.toString();
            // Fraction of blocks colored; status becomes 2 only when every block is colored. For
            // example, 30 of 120 gives 0.25 and status 1, and 120 of 120 gives exactly 1.0 and
            // status 2.
            float colorProgress = (sequenceIds.size() * 1.0f) / blockCount;
            int colorStatus = 1;
            if (colorProgress == 1.0f) {
                colorStatus = 2;
            }
            Intrinsics.checkNotNullExpressionValue(coloredPathJson, "coloredPathJson");
            long currentTimeMillis = System.currentTimeMillis();
            // The record is built on the main thread but only inserted when no saved record
            // exists; its svgUrl is filled in below once a local file path is known.
            UserPaintInfo userPaintInfo = new UserPaintInfo("svg", "svg", name,
                    null, coloredPathJson,
                    colorStatus, colorProgress,
                    currentTimeMillis);
            // Mutable holder for the posted path; paintState is an effectively final copy of the
            // status that the anonymous task can capture.
            Ref.ObjectRef pathRef = new Ref.ObjectRef<>();
            pathRef.element = null;
            int paintState = colorStatus;
            // Captures the name, ids, JSON and record as they were when saving started.
            // fromSource, operateType and remoteUrl are read from the activity when the task runs.
            // The emitter is never used, so the observable emits nothing.
            ObservableOnSubscribe<Void> task = new ObservableOnSubscribe<Void>() {
                @Override
                public final void subscribe(ObservableEmitter<Void> emitter) throws Exception {
                    Context context = VeldeRoActivity.this;
                    if (context == null) {
                        Intrinsics.checkNotNullParameter(context, "context");
                        throw null;
                    }
                    // Builds the "paintDb" Room database on first use and stores it in the static
                    // INSTANCE for later saves.
                    PaintDatabase database = PaintDatabase.INSTANCE;
                    if (database == null) {
                        PaintDatabase builtDatabase = Room.databaseBuilder(context.getApplicationContext(), PaintDatabase.class,
                                "paintDb").build();
                        Intrinsics.checkNotNullExpressionValue(builtDatabase, "Room.databaseBuilder(\n  \u2026Db\"\n            ).build()");
                        database = builtDatabase;
                        PaintDatabase.INSTANCE = database;
                    }
                    PaintInfoDaoImpl paintInfoDaoImpl = (PaintInfoDaoImpl) database.getUserPaintInfoDao();
                    // An existing record for this file name means the update branch runs;
                    // otherwise a new record is inserted.
                    UserPaintInfo savedInfo = paintInfoDaoImpl.findBySvgFileName(name);
                    PaintEntity paintEntity;
                    EventMessage message;
                    // Insert branch: a local copy of the source file is needed, and a drawing with
                    // no colored blocks creates no record.
                    if (savedInfo == null) {
                        boolean fileReady;
                        boolean fileCopied;
                        if (!sequenceIds.isEmpty()) {
                            File file = new File(VeldeRoActivity.this.getFilesDir(), name);
                            // A file that exists with non-zero length counts as ready and is not
                            // copied again.
                            fileReady = file.exists() && file.length() > 0L;
                            fileCopied = false;
                            if (!fileReady) {
                                // Copy the downloaded source file into the app's files directory
                                InputStream input = null;
                                OutputStream output = null;
                                try {
                                    Future future = VeldeRoActivity.this.futureTarget;
                                    File sourceFile;
                                    if (future != null) {
                                        // Blocks this IO thread until the Glide download finishes.
                                        // A failed download throws from get(), which the catch
                                        // below handles.
                                        sourceFile = (File) future.get();
                                    } else {
                                        sourceFile = null;
                                    }
                                    if (sourceFile == null) {
                                        throw new RuntimeException("futureTarget download source file ERROR!!!");
                                    }
                                    input = new BufferedInputStream(new FileInputStream(sourceFile));
                                    output = new BufferedOutputStream(new FileOutputStream(file));
                                    // Copies in 1 KiB chunks until read() returns -1 at end of
                                    // stream.
                                    byte[] buffer = new byte[1024];
                                    int read;
                                    while ((read = input.read(buffer)) != -1) {
                                        output.write(buffer, 0, read);
                                    }
                                    output.flush();
                                    // The record's path is set only after a complete flush, so a
                                    // failed copy leaves it unset.
                                    userPaintInfo.svgUrl = file.getAbsolutePath();
                                    fileCopied = true;
                                } catch (Exception e) {
                                    // The result is not saved when the source file cannot be copied
                                    // A partial copy is removed, or the next save would take it as ready.
                                    file.delete();
                                } finally {
                                    if (output != null) {
                                        output.close();
                                    }
                                    if (input != null) {
                                        input.close();
                                    }
                                }
                            } else {
                                userPaintInfo.svgUrl = file.getAbsolutePath();
                            }
                        } else {
                            fileCopied = false;
                            fileReady = false;
                        }
                        // Nothing is inserted and no event is posted unless some block is colored
                        // and a local file exists or was just copied.
                        if (sequenceIds.size() <= 0 || !fileCopied && !fileReady) {
                            return;
                        }
                        // Insert runs inside a transaction; setTransactionSuccessful() marks it
                        // successful and endTransaction() ends it even when an error is thrown.
                        paintInfoDaoImpl.__db.assertNotSuspendingTransaction();
                        paintInfoDaoImpl.__db.beginTransaction();
                        try {
                            paintInfoDaoImpl.__insertionAdapterOfUserPaintInfo.insert(userPaintInfo);
                            paintInfoDaoImpl.__db.setTransactionSuccessful();
                        } finally {
                            paintInfoDaoImpl.__db.endTransaction();
                        }
                        // Source 0 takes the saved local file path; source 1 looks the path up by
                        // name in PaintCache.recentPaints. Any other source posts no event.
                        int source = VeldeRoActivity.this.fromSource;
                        if (source == 0) {
                            pathRef.element = userPaintInfo.svgUrl;
                        } else if (source == 1) {
                            ArrayList<ArtItem> artItems = PaintCache.recentPaints;
                            if (artItems != null) {
                                Iterator<ArtItem> iterator = artItems.iterator();
                                while (iterator.hasNext()) {
                                    ArtItem artItem = iterator.next();
                                    if (Intrinsics.areEqual(artItem.svgFileName, name)) {
                                        pathRef.element = artItem.artUrl;
                                        break;
                                    }
                                }
                            }
                        }
                        String path = (String) pathRef.element;
                        if (path == null) {
                            return;
                        }
                        String url = VeldeRoActivity.this.remoteUrl;
                        if (url == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("url");
                            throw null;
                        }
                        // The posted entity carries the name, remote URL, selected path, ids,
                        // operate type and source under message type 3.
                        paintEntity = new PaintEntity(name, url, path, sequenceIds);
                        VeldeRoActivity activity = VeldeRoActivity.this;
                        paintEntity.operateType = activity.operateType;
                        paintEntity.fromSource = activity.fromSource;
                        message = new EventMessage<>(3);
                    } else {
                        // Update branch: when the colored-path JSON equals the stored one, nothing
                        // is written and no event is posted, so repeated stops without new
                        // coloring cost one lookup.
                        if (Intrinsics.areEqual(coloredPathJson, savedInfo.colorPathJson)) {
                            return;
                        }
                        Intrinsics.checkNotNullExpressionValue(coloredPathJson, "coloredPathJson");
                        paintInfoDaoImpl.__db.assertNotSuspendingTransaction();
                        // The shared prepared statement is acquired for this update and released
                        // in the finally block after the transaction ends. Parameters 1 to 4 are
                        // the JSON, status, progress and name.
                        SupportSQLiteStatement statement = paintInfoDaoImpl.__preparedStmtOfUpdateColorStatus.acquire();
                        statement.bindString(1, coloredPathJson);
                        statement.bindLong(2, paintState);
                        statement.bindDouble(3, colorProgress);
                        if (name == null) {
                            statement.bindNull(4);
                        } else {
                            statement.bindString(4, name);
                        }
                        paintInfoDaoImpl.__db.beginTransaction();
                        try {
                            statement.executeUpdateDelete();
                            paintInfoDaoImpl.__db.setTransactionSuccessful();
                        } finally {
                            paintInfoDaoImpl.__db.endTransaction();
                            paintInfoDaoImpl.__preparedStmtOfUpdateColorStatus.release(statement);
                        }
                        int source = VeldeRoActivity.this.fromSource;
                        if (source == 0) {
                            // Unlike the insert branch, source 0 takes the file path already
                            // stored in the existing record.
                            pathRef.element = savedInfo.svgUrl;
                        } else if (source == 1) {
                            ArrayList<ArtItem> artItems = PaintCache.recentPaints;
                            if (artItems != null) {
                                Iterator<ArtItem> iterator = artItems.iterator();
                                while (iterator.hasNext()) {
                                    ArtItem artItem = iterator.next();
                                    if (Intrinsics.areEqual(artItem.svgFileName, name)) {
                                        pathRef.element = artItem.artUrl;
                                        break;
                                    }
                                }
                            }
                        }
                        String path = (String) pathRef.element;
                        if (path == null) {
                            return;
                        }
                        String url = VeldeRoActivity.this.remoteUrl;
                        if (url == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("url");
                            throw null;
                        }
                        paintEntity = new PaintEntity(name, url, path, sequenceIds);
                        VeldeRoActivity activity = VeldeRoActivity.this;
                        paintEntity.operateType = activity.operateType;
                        paintEntity.fromSource = activity.fromSource;
                        message = new EventMessage<>(3);
                    }
                    // Posted from the IO thread; EventBus hands it to MAIN-mode subscribers on the
                    // main thread.
                    message.data = paintEntity;
                    EventBus.getDefault().post(message);
                }
            };
            // Runs the task on the IO scheduler and subscribes with a consumer that ignores items.
            // The disposable is kept so onDestroy can cancel a pending save.
            Disposable saveDisposable = Observable.create(task).subscribeOn(Schedulers.io()).subscribe(VoidConsumer.INSTANCE);
            Intrinsics.checkNotNullExpressionValue(saveDisposable, "Observable.create(Observ\u2026      }\n                }");
            this.disposables.add(saveDisposable);
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    @Override
    public BlockLayout getDrawData() {
        return ((ColorSolidView) findCachedView(ResourceIds.color_full_view)).getDrawData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.disposables.clear();
        EventBus.getDefault().unregister(this);
        ExplosionField explosionField = this.explosionField;
        if (explosionField != null) {
            explosionField.clear();
        }
        ExplosionField secondExplosionField = this.secondExplosionField;
        if (secondExplosionField != null) {
            secondExplosionField.clear();
        }
        ExplosionField thirdExplosionField = this.thirdExplosionField;
        if (thirdExplosionField != null) {
            thirdExplosionField.clear();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initFromIntent();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.handler.removeCallbacks(this.tipsRunnable);
        this.handler.postDelayed(this.tipsRunnable, 20000L);
    }

    @Override
    public void onStop() {
        super.onStop();
        ObjectAnimator objectAnimator = this.tipsAnimator;
        if (objectAnimator != null && objectAnimator.isRunning()) {
            objectAnimator.cancel();
        }
        savePaintResult();
        this.handler.removeCallbacks(this.tipsRunnable);
        this.handler.removeCallbacks(this.showTipsTask);
    }

    /**
     * Map from view id to view, created on first lookup.
     */
    public HashMap viewCache;

    /**
     * Looks up each id once and caches the result. A null result is also stored, but since get
     * returns null, later calls look it up again.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * With force false, the pulse plays only after more than 15 operations on the drawing view;
     * with force true, it always plays.
     */
    public final void playTipsAnimation(boolean force) {
        RewardedAd rewardedAd = this.rewardedAd;
        if (rewardedAd != null) {
            if (rewardedAd == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRewardedAd");
                throw null;
            }
            rewardedAd.isLoaded();
        }
        if (((ColorSolidView) findCachedView(ResourceIds.color_full_view)).getOperateCount() <= 15 && !force) {
            return;
        }
        ConstraintLayout paint_help_tips = (ConstraintLayout) findCachedView(ResourceIds.paint_help_tips);
        Intrinsics.checkNotNullExpressionValue(paint_help_tips, "paint_help_tips");
        int height = paint_help_tips.getHeight();
        // Centers the pivot from the current size so the pulse scales around the middle; before
        // layout, both sizes are 0.
        paint_help_tips.setPivotY(((float) height) / 2.0f);
        int width = paint_help_tips.getWidth();
        paint_help_tips.setPivotX(((float) width) / 2.0f);
        ObjectAnimator objectAnimator = this.tipsAnimator;
        // Built once: scale goes 1 → 1.4 → 1 while alpha goes 1 → 0.2 → 1, all in a single
        // animator.
        if (objectAnimator == null) {
            PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f,
                    1.4f, 1.0f);
            PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f,
                    1.4f, 1.0f);
            PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.2f, 1.0f);
            objectAnimator = ObjectAnimator.ofPropertyValuesHolder(paint_help_tips, scaleY, scaleX, alpha);
        }
        this.tipsAnimator = objectAnimator;
        // A pulse already running is not restarted. Each run waits 450 ms, then plays 300 ms
        // cycles with a repeat count of 3, so four cycles take 1200 ms.
        if (objectAnimator != null && !objectAnimator.isRunning()) {
            objectAnimator.setDuration(300);
            objectAnimator.setRepeatCount(3);
            objectAnimator.setRepeatMode(ValueAnimator.RESTART);
            objectAnimator.setStartDelay(450);
            objectAnimator.start();
        }
    }
}

/*
 * Full-screen overlay view that plays shatter animations. attach adds a new field over the
 * activity content, and each explode call starts a PixelShatterAnimator on a view's bitmap. onDraw
 * paints every running animator in the shared explosions list. An animator removes itself from
 * that list when it ends, and clear drops all of them at once and redraws.
 */
package com.zalbezo.art.explosefield;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.shatter.PixelShatterAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * Transparent full-screen overlay that shatters a view's bitmap into particles.
 */
public class ExplosionField extends View {
    private final List<PixelShatterAnimator> explosions = new ArrayList<>();

    public ExplosionField(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn in start order, so a later explosion paints over earlier ones.
        for (PixelShatterAnimator explosion : explosions) {
            explosion.draw(canvas);
        }
    }

    /**
     * Starts an explosion over the view's visible bounds; a null bitmap does nothing.
     */
    public void explode(View view, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        int[] location = new int[2];
        getLocationOnScreen(location);
        // Shifts the rect by the field's own on-screen position so it is drawn relative to the
        // field: a rect at (100, 300) with the field at (0, 80) becomes (100, 220).
        rect.offset(-location[0], -location[1]);
        PixelShatterAnimator explosion = new PixelShatterAnimator(this, bitmap, rect);
        explosion.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Once it is removed, onDraw no longer draws the finished animation.
                explosions.remove(animation);
            }
        });
        explosions.add(explosion);
        explosion.start();
    }

    public void clear() {
        explosions.clear();
        invalidate();
    }

    /**
     * Adds a new field over the activity's content.
     */
    public static ExplosionField attach(Activity activity) {
        ViewGroup rootView = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        ExplosionField explosionField = new ExplosionField(activity);
        // Added last to the content root and sized to match it, so the field covers the activity's
        // own views.
        rootView.addView(explosionField, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return explosionField;
    }
}

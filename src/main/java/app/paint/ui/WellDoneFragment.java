/*
 * Fragment that inflates the well-done layout and paints its container with a pink gradient built
 * by DrawableBuilder. It finds the container through the same lazily filled view cache that
 * ArtsEntryDialog uses, and clears that cache when the view is destroyed.
 */
package app.paint.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.ids.ResourceIds;
import app.ui.mirror.DrawableBuilder;

import paint.fun.color.by.number.art.R;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class WellDoneFragment extends Fragment {
    /**
     * Maps view ids to views from the current hierarchy; filled by findCachedView.
     */
    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        if(inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        }
        return inflater.inflate(R.layout.home_page_well_done_bg, container, false);
    }

    @Override
    public void onDestroyView() {
        // Drops views from the destroyed hierarchy so the next view is searched again.
        super.onDestroyView();
        if(this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if(view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        DrawableBuilder builder = new DrawableBuilder();
        builder.rectangle();
        // Gradient from #FF5660 to #FF97A1 instead of a solid fill.
        builder.config.gradient = true;
        builder.config.startColor = Color.parseColor("#FF5660");
        builder.config.endColor = Color.parseColor("#FF97A1");
        builder.config.useCenter = false;
        builder.config.gradientAngle = 180;
        Drawable background = builder.build();
        // The view must exist here, which onViewCreated guarantees.
        ConstraintLayout layout = (ConstraintLayout)findCachedView(ResourceIds.home_page_finished_container);
        Intrinsics.checkNotNullExpressionValue(layout, "home_page_finished_container");
        layout.setBackground(background);
    }

    /**
     * Same view cache as the one in ArtsEntryDialog. Returns null before the view is created, and
     * onDestroyView() clears the cache.
     */
    public View findCachedView(final int resourceId) {
        if(viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View)viewCache.get(resourceId);
        if(view == null) {
            view = getView();
            if(view == null) {
                // With no view yet, nothing is cached and null is returned.
                return null;
            }
            else {
                view = view.findViewById(resourceId);
                // The result is cached even when the id is not found.
                viewCache.put(resourceId, view);
            }
        }

        return view;
    }
}

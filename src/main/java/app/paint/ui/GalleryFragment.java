/*
 * Builds home page 0 from the activity-scoped GalleryViewModel. Each view creation requests the
 * list, and each answer stops the loading animation, shows retry when the answer is empty and
 * rebuilds the pager from PaintCache's group names. A retry tap hides the button, shows the loader
 * and requests again.
 */
package app.paint.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.veldero.shadercolor.widget.ListLoadingView;

import app.adapter.CategoryPagerAdapter;
import app.data.GalleryViewModel;
import app.fragment.BaseFragment;
import app.paint.cache.PaintCache;
import paint.fun.color.by.number.art.R;

import java.util.ArrayList;

/**
 * Home page 0: asks for the gallery list, then shows one CategoryFragment per group in PaintCache;
 * an empty answer shows network_retry.
 */
public final class GalleryFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_page_gallery, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        GalleryViewModel model = new ViewModelProvider(requireActivity()).get(GalleryViewModel.class);
        ListLoadingView loading = view.findViewById(R.id.list_loading);
        View retry = view.findViewById(R.id.network_retry);
        ViewPager pager = view.findViewById(R.id.gallery_pager);
        retry.setOnClickListener(v -> {
            retry.setVisibility(View.GONE);
            loading.setVisibility(View.VISIBLE);
            model.requestGalleryList();
        });
        // Observed with the view's lifecycle, so answers are not delivered once the view is
        // destroyed.
        model.getGallery().observe(getViewLifecycleOwner(), gallery -> {
            loading.stopAnimation();
            retry.setVisibility(gallery.isEmpty() ? View.VISIBLE : View.GONE);
            // Pages follow the key order of PaintCache's group map; the child fragment manager is
            // used because the pages are nested inside this fragment.
            pager.setAdapter(new CategoryPagerAdapter(new ArrayList<>(PaintCache.paintsByGroup.keySet()), getChildFragmentManager()));
        });
        model.requestGalleryList();
    }
}

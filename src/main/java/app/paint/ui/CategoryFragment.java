/*
 * Shows one gallery group: the list stored in PaintCache under the "category" argument goes into a
 * GalleryAdapter, shown in a two-column grid with the same 8dp spacing the adapter sizes its cells
 * with.
 */
package app.paint.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.adapter.GalleryAdapter;
import app.fragment.BaseFragment;
import app.paint.cache.PaintCache;
import app.shatter.BitmapUtil;
import paint.fun.color.by.number.art.R;

/**
 * One gallery page: the pictures of the "category" argument in a two-column grid.
 */
public final class CategoryFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_page_category, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        int spacing = BitmapUtil.dpToPx(8);
        GalleryAdapter<CategoryFragment> adapter = new GalleryAdapter<>(this, spacing);
        // The arguments must be set before the view is created. The list is handed to the adapter
        // only here.
        adapter.setGalleryList(PaintCache.paintsByGroup.get(getArguments().getString("category")));
        showGrid(view.findViewById(R.id.home_page_gallery_list), adapter, spacing);
    }
}

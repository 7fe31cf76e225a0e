package app.paint.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.GalleryAdapter;
import app.fragment.BaseFragment;
import app.listener.SpacingItemDecoration;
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
        adapter.setGalleryList(PaintCache.paintsByGroup.get(getArguments().getString("category")));
        RecyclerView list = view.findViewById(R.id.home_page_gallery_list);
        list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        list.addItemDecoration(new SpacingItemDecoration(spacing, spacing));
        list.setAdapter(adapter);
    }
}

/*
 * Swaps two pairs of tab icons when a page is selected, so that each of the two tabs shows either
 * its default or its selected image. Position 0 shows `my_arts_default` and `gallery_selected`,
 * and position 1 shows the reverse. The image that is not shown in each pair is set to GONE.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.ids.ResourceIds;

import com.zalbezo.art.HomePageActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * 首页ViewPager页面选中状态监听
 */
public final class HomePageTabListener extends ViewPager.SimpleOnPageChangeListener {
    /**
     * The activity whose cached icon views are looked up on every page change.
     */
    public final HomePageActivity activity;

    /**
     * 初始化界面监听
     *
     * @param activity 首页界面
     */
    public HomePageTabListener(HomePageActivity activity) {
        this.activity = activity;
    }

    /**
     * 选中状态监听
     *
     * @param position 选中页面位置
     */
    @Override
    public void onPageSelected(int position) {
        // Only positions 0 and 1 are handled; any other position leaves all four icons as they
        // are.
        switch (position) {
            // For page 0, the `my_arts` pair shows its default image and the gallery pair shows
            // its selected image.
            case 0: {
                // If a cached lookup returns null, `checkNotNullExpressionValue` throws a
                // NullPointerException naming the view before any visibility is changed.
                ImageView home_page_my_arts_default = (ImageView) activity.findCachedView(ResourceIds.home_page_my_arts_default);
                Intrinsics.checkNotNullExpressionValue(home_page_my_arts_default, "home_page_my_arts_default");
                // GONE frees the space in the layout, unlike INVISIBLE, so within each pair
                // exactly one image is shown and takes up room.
                home_page_my_arts_default.setVisibility(View.VISIBLE);
                ImageView home_page_my_arts_selected = (ImageView) activity.findCachedView(ResourceIds.home_page_my_arts_selected);
                Intrinsics.checkNotNullExpressionValue(home_page_my_arts_selected, "home_page_my_arts_selected");
                home_page_my_arts_selected.setVisibility(View.GONE);
                ImageView home_page_gallery_selected = (ImageView) activity.findCachedView(ResourceIds.home_page_gallery_selected);
                Intrinsics.checkNotNullExpressionValue(home_page_gallery_selected, "home_page_gallery_selected");
                home_page_gallery_selected.setVisibility(View.VISIBLE);
                ImageView home_page_gallery_default = (ImageView) activity.findCachedView(ResourceIds.home_page_gallery_default);
                Intrinsics.checkNotNullExpressionValue(home_page_gallery_default, "home_page_gallery_default");
                home_page_gallery_default.setVisibility(View.GONE);
                break;
            }
            // For page 1, every visibility is the reverse of case 0: `my_arts_selected` and
            // `gallery_default` are shown.
            case 1: {
                ImageView home_page_my_arts_default = (ImageView) activity.findCachedView(ResourceIds.home_page_my_arts_default);
                Intrinsics.checkNotNullExpressionValue(home_page_my_arts_default, "home_page_my_arts_default");
                home_page_my_arts_default.setVisibility(View.GONE);
                ImageView home_page_my_arts_selected = (ImageView) activity.findCachedView(ResourceIds.home_page_my_arts_selected);
                Intrinsics.checkNotNullExpressionValue(home_page_my_arts_selected, "home_page_my_arts_selected");
                home_page_my_arts_selected.setVisibility(View.VISIBLE);
                ImageView home_page_gallery_selected = (ImageView) activity.findCachedView(ResourceIds.home_page_gallery_selected);
                Intrinsics.checkNotNullExpressionValue(home_page_gallery_selected, "home_page_gallery_selected");
                home_page_gallery_selected.setVisibility(View.GONE);
                ImageView home_page_gallery_default = (ImageView) activity.findCachedView(ResourceIds.home_page_gallery_default);
                Intrinsics.checkNotNullExpressionValue(home_page_gallery_default, "home_page_gallery_default");
                home_page_gallery_default.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

}

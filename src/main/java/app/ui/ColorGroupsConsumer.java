/*
 * Runs on the main thread with the colour groups that still need painting, and sets up the
 * horizontal indicator list with its layout manager, item animator and palette adapter. The
 * adapter is tied to the full colour view. When the list is not empty, the first group is
 * selected. The full view is then given the adapter and a `PaintScrollListener` that keeps the
 * chosen colour scrolled into sight. This is the last step of the chain that `ColorSolidLoader`
 * starts.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.block.ColorKey;
import app.ids.ResourceIds;
import app.color.adapter.ColorPaletteAdapter;
import app.paint.anim.ColorItemAnimator;

import com.zalbezo.art.VeldeRoActivity;
import com.veldero.shadercolor.widget.ColorLineView;
import com.veldero.shadercolor.widget.ColorSolidView;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ColorGroupsConsumer<T> implements Consumer {
    public final ColorSolidLoader.ResourceConsumer resourceConsumer;

    public ColorGroupsConsumer(ColorSolidLoader.ResourceConsumer resourceConsumer) {
        this.resourceConsumer = resourceConsumer;
    }

    @Override
    public void accept(Object o) {
        // The emitted value comes from `ColorGroupsSource` and is an ArrayList of ColorKey.
        ArrayList colorsGroup = (ArrayList) o;
        VeldeRoActivity activity = resourceConsumer.loader.activity;
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        // Lays the indicator items out in a single horizontal row.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // Each `checkNotNullExpressionValue` throws a NullPointerException naming the view if the
        // cached lookup returns null.
        RecyclerView recyclerView = (RecyclerView) activity.findCachedView(ResourceIds.path_color_indicator_recycler_view);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "path_color_indicator_recycler_view");
        recyclerView.setLayoutManager(layoutManager);
        ColorItemAnimator itemAnimator = new ColorItemAnimator();
        recyclerView = (RecyclerView) activity.findCachedView(ResourceIds.path_color_indicator_recycler_view);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "path_color_indicator_recycler_view");
        recyclerView.setItemAnimator(itemAnimator);
        Intrinsics.checkNotNullExpressionValue(colorsGroup, "colorsGroup");
        // The adapter and `PaintScrollListener` receive the same list instance, so an index found
        // in one is a position in the other.
        ColorPaletteAdapter pathAdapter = new ColorPaletteAdapter(colorsGroup, (ColorSolidView) activity.findCachedView(ResourceIds.color_full_view), (RecyclerView) activity.findCachedView(ResourceIds.path_color_indicator_recycler_view));
        // After construction, the adapter's `lineView` is pointed at the same full colour view it
        // was given.
        pathAdapter.lineView = (ColorSolidView) activity.findCachedView(ResourceIds.color_full_view);
        recyclerView = (RecyclerView) activity.findCachedView(ResourceIds.path_color_indicator_recycler_view);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "path_color_indicator_recycler_view");
        recyclerView.setAdapter(pathAdapter);
        ColorLineView colorView = (ColorSolidView) activity.findCachedView(ResourceIds.color_full_view);
        // Selects the first group. An empty list, with every colour done, has none to select and
        // no colour to scroll to or finish, so the listeners below are not needed.
        if (colorsGroup.isEmpty()) {
            return;
        }
        // Marks the first remaining group as the current colour on the full view.
        colorView.onBlockDrawn((ColorKey) colorsGroup.get(0));
        ((ColorSolidView) activity.findCachedView(ResourceIds.color_full_view)).setAdapterListener(pathAdapter);
        ((ColorSolidView) activity.findCachedView(ResourceIds.color_full_view)).setPaintScrollListener(new PaintScrollListener(this, colorsGroup, layoutManager));
    }
}

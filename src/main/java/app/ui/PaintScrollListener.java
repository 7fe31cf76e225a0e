/*
 * When the current block colour changes, scrolls the colour indicator list so that this colour's
 * item is visible. It uses the list and the layout manager that `ColorGroupsConsumer` created.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.block.ColorKey;
import app.ids.ResourceIds;
import app.listener.OnBlockChangeListener;

import java.util.ArrayList;

public final class PaintScrollListener implements OnBlockChangeListener {
    public final ColorGroupsConsumer groupsConsumer;
    public final ArrayList colorsGroup;
    public final LinearLayoutManager layoutManager;

    /**
     * 颜色不在可见范围内时,滚动颜色列表到该颜色
     */
    @Override
    public void onBlockChanged(ColorKey colorKey) {
        // A colour that is not in the list, such as a group dropped because it was fully coloured,
        // gives -1. That is below any visible position, so the list is scrolled with -1.
        int index = this.colorsGroup.indexOf(colorKey);
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        // For example, with positions 3 to 7 visible, index 9 scrolls the list and index 5 does
        // not.
        if (firstVisible > index || lastVisible < index) {
            ((RecyclerView) groupsConsumer.resourceConsumer.loader.activity.findCachedView(ResourceIds.path_color_indicator_recycler_view)).scrollToPosition(index);
        }
    }

    public PaintScrollListener(ColorGroupsConsumer groupsConsumer, ArrayList colorsGroup, LinearLayoutManager layoutManager) {
        this.groupsConsumer = groupsConsumer;
        this.colorsGroup = colorsGroup;
        this.layoutManager = layoutManager;
    }
}

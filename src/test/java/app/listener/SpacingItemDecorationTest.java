/*
 * Lays out three 50 high items in a two-column GridLayoutManager, 200 wide and 400 high, with a
 * SpacingItemDecoration built from 7 and 5, then asks the decoration for each item's offsets.
 * Every item gets 5 on the left and 7 at the bottom, and only position 1, in the right column,
 * also gets 5 on the right. The final checks show that the grid places the views inside those
 * offsets.
 */
package app.listener;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** SpacingItemDecoration's offsets in the two-column grids of the gallery and My Arts. */
@RunWith(RobolectricTestRunner.class)
public class SpacingItemDecorationTest {
    @Test
    public void evenPositionsGetLeftSpacingOddOnesBothSidesAllTheBottom() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new GridLayoutManager(activity, 2));
        // Going by the expected rects, 7 becomes the bottom offset and 5 the side offsets.
        SpacingItemDecoration decoration = new SpacingItemDecoration(7, 5);
        list.addItemDecoration(decoration);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = new View(parent.getContext());
                // A fixed 50 pixel height makes each row's top predictable.
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(view) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 200, 400);
        // Position 2 wraps to the left column of the second row, so it gets the same offsets as
        // position 0.
        Rect[] expected = {new Rect(5, 0, 0, 7), new Rect(5, 0, 5, 7), new Rect(5, 0, 0, 7)};
        for (int i = 0; i < 3; i++) {
            // Views exist only after the layout pass above.
            View child = list.getLayoutManager().findViewByPosition(i);
            // A rect left over from an earlier pass is reset first.
            Rect out = new Rect(9, 9, 9, 9);
            decoration.getItemOffsets(out, child, list, new RecyclerView.State());
            assertEquals("position " + i, expected[i], out);
        }
        // The grid lays the items out inside those offsets.
        assertEquals(5, list.getLayoutManager().findViewByPosition(0).getLeft());
        // Item 1 ends 5 short of the 200 wide list.
        assertEquals(195, list.getLayoutManager().findViewByPosition(1).getRight());
        // Item 2 starts below row one: a 50 high item plus the 7 bottom offset gives 57.
        assertEquals(57, list.getLayoutManager().findViewByPosition(2).getTop());
    }
}

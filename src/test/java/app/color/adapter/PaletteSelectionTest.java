/*
 * Builds a horizontal palette of three keys (red, green and blue, each with two blocks in total)
 * in a real RecyclerView, bound to a ColorPaletteAdapter and a ColorLineView. After each change,
 * settle runs pending main-looper work and lays the list out, so a view holder exists for every
 * position. assertSelected checks that three places agree on the selection: the circles' selected
 * flags, the adapter's index and view, and the line view's listener. Finishing a colour through
 * onBlockSelected removes its key from the adapter's list and moves the selection.
 */
package app.color.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.block.ColorKey;
import app.viewholder.ColorIndicatorHolder;

import com.veldero.shadercolor.widget.ColorIndicatorView;
import com.veldero.shadercolor.widget.ColorLineView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** ColorPaletteAdapter and ColorClickListener moving the selection: on bind, on a tap, and when a colour is finished. */
@RunWith(RobolectricTestRunner.class)
public class PaletteSelectionTest {
    /**
     * JUnit creates a fresh instance for each test, so these keys start unchanged every time.
     */
    ColorKey red = key(Color.RED), green = key(Color.GREEN), blue = key(Color.BLUE);
    ColorLineView lineView;
    RecyclerView list;
    ColorPaletteAdapter adapter;

    static ColorKey key(int color) {
        ColorKey key = new ColorKey();
        key.colorInt = color;
        key.totalCount = 2;
        return key;
    }

    @Before
    public void showPalette() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        lineView = new ColorLineView(activity);
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // The list passed in is mutable, since finishing a colour removes its key from it.
        adapter = new ColorPaletteAdapter(new ArrayList<>(Arrays.asList(red, green, blue)), lineView, list);
        list.setAdapter(adapter);
        activity.setContentView(list);
        settle();
    }

    void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(1000, 200);
        list.layout(0, 0, 1000, 200);
        // A second idle runs work that the layout itself posted, such as selection updates.
        shadowOf(Looper.getMainLooper()).idle();
    }

    ColorIndicatorView at(int position) {
        // View holders exist only for laid-out positions, so this needs settle first.
        return ((ColorIndicatorHolder) list.findViewHolderForAdapterPosition(position)).indicatorView;
    }

    /** The one circle shown selected, which is also the one the picture reports to. */
    void assertSelected(int position) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            assertEquals("position " + i, i == position, at(i).beenSelected);
        }
        assertEquals(position, adapter.getSelectedIndex());
        assertSame(at(position), adapter.getSelectedView());
        assertSame(at(position), lineView.blockPaintListener);
    }

    @Test
    public void firstColourStartsSelectedAndATapMovesTheSelection() {
        assertSelected(0);
        at(2).performClick();
        assertSelected(2);
        // A tap also hands the tapped key to the line view.
        assertSame(blue, lineView.colorKey);
    }

    @Test
    public void finishingAColourSelectsTheNextOne() {
        // Red was the selected first key. Once it is finished and removed, green moves to position
        // 0 and is selected.
        adapter.onBlockSelected(red);
        settle();
        assertEquals(Arrays.asList(green, blue), adapter.getColorGroup());
        assertSame(green, lineView.colorKey);
        assertSelected(0);
    }

    @Test
    public void finishingTheLastColourFallsBackToThePreviousOne() {
        at(2).performClick();
        // Blue is last, so there is no next key; the selection falls back to the previous one,
        // green, now at position 1.
        adapter.onBlockSelected(blue);
        settle();
        assertEquals(Arrays.asList(red, green), adapter.getColorGroup());
        assertSame(green, lineView.colorKey);
        assertSelected(1);
    }

    @Test
    public void finishingTheOnlyColourEmptiesThePalette() {
        // Trims the palette to red alone.
        adapter.getColorGroup().subList(1, 3).clear();
        adapter.notifyDataSetChanged();
        settle();
        lineView.onBlockDrawn(red);
        adapter.onBlockSelected(red);
        settle();
        assertTrue(adapter.getColorGroup().isEmpty());
        // With nothing left to select, the line view keeps its last key.
        assertSame(red, lineView.colorKey);
    }

    @Test
    public void aTapAfterAColourIsFinishedSelectsTheTappedPosition() {
        adapter.onBlockSelected(red);
        settle();
        // The list is now green, blue, so position 1 is blue. Finishing blue falls back to green
        // at position 0.
        at(1).performClick();
        assertSelected(1);
        adapter.onBlockSelected(blue);
        settle();
        assertSelected(0);
    }
}

/*
 * Checks the geometry and numbering rules of ColoredBlockEntity and BlockLayout with native
 * graphics, so Path bounds and text measures are real. The block helper builds each block from a 9
 * by 20 rectangle filled with one colour, and the key helper builds a ColorKey from a colour
 * alone. The tests show how a four-part id gives the number cell, how group numbers shrink to fit
 * that cell and how groups are numbered from the highest colour down. They also show that ColorKey
 * matches on colour alone and that the layout's two maps throw on removal by key.
 */
package app.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** ColoredBlockEntity's id and number fitting, BlockLayout's group numbers, ColorKey, and the maps that refuse removal. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlockRulesTest {
    /**
     * Every test block shares this 9 wide, 20 high rectangle, and the bounds checks depend on
     * those sizes.
     */
    static ColoredBlockEntity block(String id, int color) {
        Path path = new Path();
        path.addRect(0, 0, 9, 20, Path.Direction.CW);
        return new ColoredBlockEntity(id, path, DrawStyle.FILL, color, null);
    }

    /**
     * Only colorInt is set; the equality and ordering checks rest on it alone.
     */
    static ColorKey key(int color) {
        ColorKey key = new ColorKey();
        key.colorInt = color;
        return key;
    }

    @Test
    public void idGivesTheNumberCellAndBoundsGrowToFifteen() {
        // The id 2_3_4_5 reads as left 2, top 3, width 4, height 5, giving right 6 and bottom 8.
        // destRect is the same rectangle scaled by ten.
        ColoredBlockEntity b = block("2_3_4_5", Color.RED);
        assertEquals(new RectF(2, 3, 6, 8), b.numRect);
        assertEquals(new RectF(20, 30, 60, 80), b.destRect);
        // 9 wide grows by 3 each side; 20 high is left alone.
        assertEquals(new RectF(-3, 0, 12, 20), b.bounds);
        // Three parts fail on indexing the fourth, and a non-numeric part fails on parsing.
        assertThrows(IndexOutOfBoundsException.class, () -> block("1_2_3", Color.RED));
        assertThrows(NumberFormatException.class, () -> block("1_2_x_4", Color.RED));
    }

    @Test
    public void groupNumberShrinksUntilItFitsAndIsCentred() {
        // The id 1_1_3_3 gives a destRect 30 by 30, centred at 25, 25.
        ColoredBlockEntity b = block("1_1_3_3", Color.RED);
        // One digit fits at the starting size, two thirds of the 30 wide cell.
        b.setGroupId(7);
        assertEquals(20f, b.textPaint.getTextSize(), 0f);
        // textX is the cell's centre. textY is a baseline set so that the middle of the font's top
        // and bottom sits on the cell's centre.
        assertEquals(b.destRect.centerX(), b.textX, 1e-3f);
        Paint.FontMetrics fm = b.textPaint.getFontMetrics();
        assertEquals(b.destRect.centerY(), b.textY + (fm.top + fm.bottom) / 2, 1e-3f);
        // A long number takes the largest whole step down from 20 that fits.
        b.setGroupId(123456);
        float size = b.textPaint.getTextSize();
        // The size is whole and below 20, and one step larger the text overflows 30, so it is the
        // largest whole size that fits.
        assertTrue(size < 20 && size == Math.round(size));
        assertTrue(b.textPaint.measureText("123456") <= 30);
        b.textPaint.setTextSize(size + 1);
        assertTrue(b.textPaint.measureText("123456") > 30);
        // Nothing fits a 3 wide cell: the size stops at 1.
        ColoredBlockEntity tiny = block("0_0_0.3_1", Color.RED);
        // A width of 0.3 scales to a destRect only 3 wide.
        tiny.setGroupId(123456);
        assertEquals(1f, tiny.textPaint.getTextSize(), 0f);
        assertTrue(tiny.textPaint.measureText("123456") > 3);
    }

    @Test
    public void groupsAreNumberedFromTheHighestColourDown() {
        BlockLayout layout = new BlockLayout();
        layout.groups.add(key(Color.BLUE));
        // With blocksByGroup empty, the call leaves groups at one entry.
        layout.assignGroupIndices();
        assertEquals(1, layout.groups.size());
        ColoredBlockEntity black = block("0_0_1_1", Color.BLACK), red1 = block("1_0_1_1", Color.RED),
                red2 = block("2_0_1_1", Color.RED), white = block("3_0_1_1", Color.WHITE);
        for (ColoredBlockEntity b : Arrays.asList(black, red1, red2, white)) {
            // Blocks are filed under their group key, and both reds share one list because keys
            // match by colour.
            layout.blocksByGroup.computeIfAbsent(b.group, k -> new ArrayList<>()).add(b);
        }
        layout.assignGroupIndices();
        // The earlier blue key is gone and the second call adds no duplicates, so groups is
        // rebuilt from blocksByGroup.
        layout.assignGroupIndices();
        // The order runs from the highest colour int down: as signed ints white is -1, red is
        // -65536 and black is -16777216.
        assertEquals(Arrays.asList(key(Color.WHITE), key(Color.RED), key(Color.BLACK)), layout.groups);
        assertEquals(Arrays.asList(1, 2, 3), Arrays.asList(layout.groups.get(0).groupId, layout.groups.get(1).groupId, layout.groups.get(2).groupId));
        // Each block takes the number of its group, so both reds get 2.
        assertEquals(Arrays.asList(3, 2, 2, 1), Arrays.asList(black.groupId, red1.groupId, red2.groupId, white.groupId));
    }

    @Test
    public void colorKeyIsFoundByColourWhateverItsNumbers() {
        ColorKey stored = key(Color.RED);
        stored.colorHex = "#ff0000";
        Map<ColorKey, ArrayList<ColoredBlockEntity>> map = new BlockLayout().blocksByGroup;
        ArrayList<ColoredBlockEntity> list = new ArrayList<>();
        map.put(stored, list);
        // These fields change after the key went into the map. A fresh red key still finds the
        // list, so hashing and equality use the colour alone.
        stored.groupId = 4;
        stored.coloredCount = 2;
        stored.totalCount = 9;
        ColorKey probe = key(Color.RED);
        assertSame(list, map.get(probe));
        assertEquals(0, stored.compareTo(probe));
        assertFalse(stored.equals(key(Color.BLUE)));
        // compareTo orders colours ascending, black below white, while groups are listed in the
        // reverse order.
        assertTrue(key(Color.BLACK).compareTo(key(Color.WHITE)) < 0);
    }

    @Test
    public void groupBlockMapRefusesRemovalByKey() {
        Map<ColorKey, ArrayList<ColoredBlockEntity>> map = new BlockLayout().blocksByGroup;
        ArrayList<ColoredBlockEntity> list = new ArrayList<>();
        map.put(key(Color.RED), list);
        // blocksByGroup throws on remove by key alone.
        assertThrows(RuntimeException.class, () -> map.remove(key(Color.RED)));
        // Keys of the wrong type give null or false instead of throwing, and getOrDefault returns
        // the fallback.
        assertNull(map.remove("red"));
        assertNull(map.get("red"));
        assertFalse(map.containsKey("red"));
        assertFalse(map.containsValue("red"));
        Object fallback = new ArrayList<>();
        assertSame(fallback, ((Map) map).getOrDefault("red", fallback));
        assertSame(list, map.get(key(Color.RED)));
        // Removal of an exact key and value pair is still allowed.
        assertFalse(map.remove(key(Color.RED), new ArrayList<>(Collections.singletonList(null))));
        assertTrue(map.remove(key(Color.RED), list));
        assertTrue(map.isEmpty());
    }

    @Test
    public void blockIdMapRefusesRemovalByKey() {
        Map<Integer, ColoredBlockEntity> map = new BlockLayout().blocksById;
        ColoredBlockEntity b = block("0_0_1_1", Color.RED);
        map.put(5, b);
        // Removing by Integer key throws, while a Long 5 is a different key that finds nothing.
        assertThrows(RuntimeException.class, () -> map.remove(5));
        assertNull(((Map) map).remove(5L));
        assertNull(((Map) map).get(5L));
        assertFalse(((Map) map).containsKey(5L));
        assertFalse(map.containsValue("b"));
        assertSame(b, map.get(5));
        // A block built the same way is not taken as equal to b, so the pair removal fails and
        // only b itself removes the entry.
        assertFalse(map.remove(5, block("0_0_1_1", Color.RED)));
        assertTrue(map.remove(5, b));
        assertTrue(map.isEmpty());
    }
}

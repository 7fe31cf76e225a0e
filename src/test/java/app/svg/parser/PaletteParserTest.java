package app.svg.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;

import app.block.BlockLayout;
import app.block.ColoredBlockEntity;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** PaletteParser's splitting of path data and numbers, and PathCommand's replay onto a Path. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaletteParserTest {
    /**
     * Wraps the body in an svg element 30 wide and 40 high and parses it from UTF-8 bytes.
     */
    static BlockLayout parse(String body) {
        String svg = "<svg width=\"30\" height=\"40\">" + body + "</svg>";
        return new PaletteParser().parseStream(new ByteArrayInputStream(svg.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * computeBounds covers control points, not just the drawn curve. The C in the smooth-curve
     * test peaks at y 7.5, but its box reaches 10.
     */
    static RectF boundsOf(Path path) {
        RectF r = new RectF();
        path.computeBounds(r, true);
        return r;
    }

    /**
     * The path needs an id to become a block rather than a black line.
     */
    static RectF dBounds(String d) {
        return boundsOf(parse("<g><path id=\"0_0_1_1\" style=\"fill:#ff0000\" d=\"" + d + "\"/></g>").blocks.get(0).blockPath);
    }

    /**
     * Replays commands onto an empty Path, bypassing the parser, so command handling is tested
     * apart from number splitting.
     */
    static RectF bounds(PathCommand... commands) {
        Path path = new Path();
        PathCommand.applyCommands(commands, path);
        return boundsOf(path);
    }

    static PathCommand c(char type, float... params) {
        return new PathCommand(type, params);
    }

    /**
     * Each edge is compared within 0.001 because curve bounds are floats. The expected rect serves
     * as the failure message.
     */
    static void assertRect(float l, float t, float r, float b, RectF actual) {
        assertEquals(new RectF(l, t, r, b).toString(), l, actual.left, 1e-3f);
        assertEquals(new RectF(l, t, r, b).toString(), t, actual.top, 1e-3f);
        assertEquals(new RectF(l, t, r, b).toString(), r, actual.right, 1e-3f);
        assertEquals(new RectF(l, t, r, b).toString(), b, actual.bottom, 1e-3f);
    }

    @Test
    public void readsSizeTitleAndOnlyThePathsOfTopLevelGroups() {
        // Only 1_1_1_1 becomes a block; the path in defs and the one in the nested group are not
        // read.
        BlockLayout layout = parse("<title>tulip</title><defs><path id=\"9_9_1_1\" d=\"M0 0h1\"/></defs>"
                + "<g><g><path id=\"8_8_1_1\" d=\"M0 0h1\"/></g><path id=\"1_1_1_1\" style=\"fill:#ff0000\" d=\"M0 0h1\"/>"
                + "<path id=\"2_2_1_1\" style=\"fill:#ff0000\"/></g>"); // a path without d draws nothing
        assertEquals("tulip", layout.getName());
        assertEquals(Integer.valueOf(30), layout.getWidth());
        assertEquals(Integer.valueOf(40), layout.getHeight());
        assertEquals(1, layout.getBlocks().size());
        assertEquals("1_1_1_1", layout.getBlocks().get(0).id);
    }

    @Test
    public void signsAndExponentsSplitNumbersOnlyWhereTheyStartOne() {
        // -1.5e1 and -2E-1 keep their signs; "30-4" is two numbers.
        assertRect(-15, -4, 30, -0.2f, dBounds("M-1.5e1-2E-1L30-4"));
        // A second '.' starts a number: ".5.5" is 0.5 and 0.5.
        assertRect(0.5f, 0.5f, 10, 10, dBounds("M10 10L.5.5"));
    }

    @Test
    public void repeatedSeparatorsAddNoNumbers() {
        // Four numbers: a move to 1,2 and an implicit line to 3,4 (a stray 0 would make it 1,0 then 2,3).
        assertRect(1, 2, 3, 4, dBounds("M1,,2 , 3 ,4"));
        // Leading and trailing spaces around the commands also add no numbers.
        assertRect(1, 2, 3, 4, dBounds(" M1 2L3 4 "));
    }

    @Test
    public void aTrailingOrInnerZClosesTheContour() {
        // With forceClosed false, isClosed reports only a close that the z actually added.
        assertTrue(new PathMeasure(parse("<g><path id=\"0_0_1_1\" d=\"M0 0L10 0L10 10z\"/></g>").blocks.get(0).blockPath, false).isClosed());
        assertTrue(new PathMeasure(parse("<g><path id=\"0_0_1_1\" d=\"M0 0H10V10H0Z\"/></g>").blocks.get(0).blockPath, false).isClosed());
        assertFalse(new PathMeasure(parse("<g><path id=\"0_0_1_1\" d=\"M0 0L10 0L10 10\"/></g>").blocks.get(0).blockPath, false).isClosed());
        // After an inner z the pen is back at 10,10, so l-5 5 reaches 5,15.
        assertRect(5, 10, 20, 15, dBounds("M10 10l10 0zl-5 5"));
    }

    @Test
    public void styleGivesColourAndGroupElseTheDefaults() {
        BlockLayout layout = parse("<g>"
                + "<path id=\"0_0_1_1\" style=\"fill: #00ff00 \" d=\"M0 0h1\"/>"
                + "<path id=\"1_0_1_1\" style=\"fill:#00FF00\" d=\"M0 0h1\"/>"
                + "<path id=\"2_0_1_1\" d=\"M0 0h1\"/>"
                + "<path id=\"3_0_1_1\" style=\"fill:none\" d=\"M0 0h1\"/>"
                + "<path d=\"M0 0h20v5\"/>"
                + "</g>");
        ColoredBlockEntity green = layout.blocks.get(0);
        assertEquals(Color.GREEN, green.getColor());
        // Spaces around the fill value are dropped from the stored hex.
        assertEquals("#00ff00", green.colorHex);
        // Both greens share one group; the style-less and unparsable ones fall back to gray.
        assertEquals(2, layout.blocksByGroup.get(green.group).size());
        assertEquals(Color.GRAY, layout.blocks.get(2).getColor());
        assertNull(layout.blocks.get(2).colorHex);
        assertEquals(Color.GRAY, layout.blocks.get(3).getColor());
        // Two groups: the greens, and the style-less and fill:none blocks sharing gray.
        assertEquals(2, layout.blocksByGroup.size());
        // The path without an id is a black line, also merged into the layout's path.
        assertEquals(4, layout.blocks.size());
        assertEquals(1, layout.paths.size());
        assertEquals(Color.BLACK, layout.paths.get(0).getColor());
        // The line's box is 0,0 to 20,5; the blocks' short lines from 0,0 to 1,0 lie inside it.
        assertRect(0, 0, 20, 5, boundsOf(layout.path));
        // Declarations after the first, such as a stroke after the fill, are not read as the colour.
        assertEquals(Color.BLUE, parse("<g><path id=\"0_0_1_1\" style=\"fill:#0000ff;stroke:#000000\" d=\"M0 0h1\"/></g>").blocks.get(0).getColor());
    }

    @Test
    public void badPathDataFailsWithTheTextThatHeldIt() {
        // Each case is the path data, the expected message and the expected cause type; the two
        // failures word their messages differently.
        String[][] cases = {{"M1 2e", "error in parsing \"M1 2e\"", "NumberFormatException"},
                {"M1 2X5", "Error in parsing M1 2X5", "IllegalArgumentException"}};
        for (String[] bad : cases) {
            try {
                dBounds(bad[0]);
                // fail throws an AssertionError, which the RuntimeException catch does not
                // swallow.
                fail(bad[0]);
            } catch (RuntimeException e) {
                assertEquals(bad[1], e.getMessage());
                assertEquals(bad[2], e.getCause().getClass().getSimpleName());
            }
        }
    }

    @Test
    public void relativeCommandsAndRepeatsFollowThePen() {
        // After a move the extra pairs are lines; lower case is relative to the pen.
        assertRect(0, 0, 10, 10, bounds(c('M', 0, 0, 10, 0, 10, 10)));
        assertRect(1, 1, 3, 3, bounds(c('m', 1, 1, 2, 0, 0, 2)));
        // The pen goes from 10,10 to 15,10, then 15,15, then 10,15.
        assertRect(10, 10, 15, 15, bounds(c('m', 10, 10), c('h', 5), c('v', 5), c('l', -5, 0)));
    }

    @Test
    public void smoothCurvesMirrorOnlyTheControlPointOfTheirOwnKind() {
        // S after C mirrors (10,10) through (10,0) to (10,-10).
        assertRect(0, -10, 20, 10, bounds(c('M', 0, 0), c('C', 0, 10, 10, 10, 10, 0), c('S', 20, 0, 20, 0)));
        // T after Q mirrors (10,10) through (20,0) to (30,-10).
        assertRect(0, -10, 40, 10, bounds(c('M', 0, 0), c('Q', 10, 10, 20, 0), c('T', 40, 0)));
        // S after a Q does not mirror: its first control point is the pen.
        assertRect(0, 0, 40, 10, bounds(c('M', 0, 0), c('Q', 10, 10, 20, 0), c('S', 40, 0, 40, 0)));
    }

    @Test
    public void arcsFollowSweepSizeAndRadius() {
        // Half circles from 0,0 to 20,0: sweep 1 goes over the top, sweep 0 under it.
        assertRect(0, -10, 20, 0, bounds(c('M', 0, 0), c('A', 10, 10, 0, 0, 1, 20, 0)));
        assertRect(0, 0, 20, 10, bounds(c('M', 0, 0), c('A', 10, 10, 0, 0, 0, 20, 0)));
        // A radius too small to reach is scaled up to the half circle; a zero radius is a line.
        assertRect(0, -10, 20, 0, bounds(c('M', 0, 0), c('a', 5, 5, 0, 0, 1, 20, 0)));
        // A zero x radius gives the straight line from 0,0 to 20,0.
        assertRect(0, 0, 20, 0, bounds(c('M', 0, 0), c('A', 0, 10, 0, 0, 1, 20, 0)));
        // With radius 20 the large arc bulges about 37, the small one about 3.
        assertTrue(bounds(c('M', 0, 0), c('A', 20, 20, 0, 1, 1, 20, 0)).top < -35);
        assertTrue(bounds(c('M', 0, 0), c('A', 20, 20, 0, 0, 1, 20, 0)).top > -8);
    }
}

/*
 * Robolectric tests of app start. In the first, the launcher's gallery pager and list fill from
 * the local GalleryServer, PaintCache holds the expected recent and per-group paintings, and the
 * rendered screen shows each cell's black outline. The second points the gallery URL at sources
 * that give no usable answer and expects an empty gallery, a visible retry view and no gallery
 * list.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.data.GalleryViewModel;
import app.paint.cache.PaintCache;

import com.veldero.shadercolor.widget.ColorLineView;
import com.zalbezo.art.HomePageActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import paint.fun.color.by.number.art.R;

/** The start: the launcher screen comes up and the gallery fills from the gallery stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends JobTestSupport {

    /**
     * A cell counts as ready when its picture has draw data and its loading-animation view has
     * lost its background. An empty list gives false, so waitFor keeps idling until cells exist.
     */
    static boolean cellsDrawn(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View cell = list.getChildAt(i);
            ColorLineView picture = cell.findViewById(R.id.gallery_item);
            if (picture.getDrawData() == null || cell.findViewById(R.id.gallery_item_loading_anim).getBackground() != null) {
                return false;
            }
        }
        return list.getChildCount() > 0;
    }

    static Bitmap draw(View view) {
        // Software-draws the view into a same-sized ARGB bitmap; the native graphics mode on the
        // test makes these pixels real, which the outline count needs.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homeScreenShowsTheGalleryOfTheServer() throws Exception {
        HomePageActivity activity = launch(HomePageActivity.class, null).get();
        ViewPager galleryPager = activity.findViewById(R.id.gallery_pager);
        waitFor(() -> galleryPager.getAdapter() != null && galleryPager.getAdapter().getCount() > 0);
        // Counts the test expects from the server's gallery: three recent paintings and two in the
        // plants group.
        assertEquals(3, PaintCache.recentPaints.size());
        assertEquals(2, PaintCache.paintsByGroup.get("plants").size());
        RecyclerView list = activity.findViewById(R.id.home_page_gallery_list);
        waitFor(() -> list != null && cellsDrawn(list));
        assertTrue(cellsDrawn(list));
        Bitmap screen = draw(activity.getWindow().getDecorView());
        // The PNG is saved under target for looking at after a run; the checks read pixels from
        // the bitmap, not the file.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/home-screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Each cell shows its picture's black outline inside the cell on the screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            View cell = list.getChildAt(i).findViewById(R.id.gallery_item);
            int[] at = new int[2];
            cell.getLocationInWindow(at);
            int outline = 0;
            for (int x = Math.max(at[0], 0); x < at[0] + cell.getWidth(); x++) {
                // y stops at the screen height because a cell low in the list can reach past the
                // bottom, and both loops start at 0 or later to skip parts above or left of the
                // window. More than 100 black pixels counts as a drawn outline.
                for (int y = Math.max(at[1], 0); y < Math.min(at[1] + cell.getHeight(), screen.getHeight()); y++) {
                    outline += screen.getPixel(x, y) == Color.BLACK ? 1 : 0;
                }
            }
            assertTrue("cell " + i, outline > 100);
        }
    }

    @Test
    public void aFailedOrUnparsableAnswerLeavesAnEmptyGallery() throws Exception {
        // The first URL answers with an SVG instead of a gallery list, and the second is a local
        // port-1 URL that is expected to fail to connect, so one case cannot be parsed and one
        // fails.
        for (String url : new String[] {artUrl("plants/tree.svg"), "http://127.0.0.1:1/file_query"}) {
            System.setProperty("gallery.url", url);
            HomePageActivity activity = launch(HomePageActivity.class, null).get();
            GalleryViewModel model = new ViewModelProvider(activity).get(GalleryViewModel.class);
            waitFor(() -> model.getGallery().getValue() != null);
            assertTrue(url, model.getGallery().getValue().isEmpty());
            // Without data the retry view shows and the gallery list is never inflated, so
            // findViewById gives null.
            assertEquals(View.VISIBLE, activity.findViewById(R.id.network_retry).getVisibility());
            assertNull(activity.findViewById(R.id.home_page_gallery_list));
        }
        // Puts the server URL back so later tests reach the gallery again.
        System.setProperty("gallery.url", server.url());
    }
}

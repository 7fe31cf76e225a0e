/*
 * Robolectric tests of the My Arts tab and the card over a saved painting. Each test launches the
 * home screen, and most first paint one block of a gallery picture with paintOneBlockAndLeave so
 * that a saved row and file exist. The helpers chain together: myArts shows the tab and waits for
 * the expected number of drawn cells, openCard taps the cell whose draw data has the given name
 * and waits for the ArtsEntryDialog to draw, and card reads that dialog from its container. The
 * checks cover progress, continue with and without a loaded interstitial, recolour, delete,
 * sharing after a storage permission, and back with the exit dialog.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.paint.ui.ArtsEntryDialog;
import app.paint.ui.ExitDialogFragment;

import com.veldero.shadercolor.widget.ColorLineView;
import com.veldero.shadercolor.widget.PaintProgressView;
import com.zalbezo.art.HomePageActivity;
import com.zalbezo.art.VeldeRoActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import paint.fun.color.by.number.art.R;

/** My Arts: the saved paintings, the card over one of them, and leaving the home screen. */
@RunWith(RobolectricTestRunner.class)
public class MyArtsTest extends JobTestSupport {

    /** Shows My Arts and waits until its cells show their pictures. */
    static RecyclerView myArts(HomePageActivity home, int count) throws InterruptedException {
        home.findViewById(R.id.home_page_my_arts_txt).performClick();
        RecyclerView arts = home.findViewById(R.id.home_page_my_art_list);
        // Waits for exactly count cells and, when count is not zero, for the last cell's picture
        // to have draw data; with count 0 only the emptied list matters.
        waitFor(() -> arts.getChildCount() == count && (count == 0 || cell(arts, count - 1).getDrawData() != null));
        assertEquals(count, arts.getChildCount());
        return arts;
    }

    static ColorLineView cell(RecyclerView arts, int i) {
        return arts.getChildAt(i).findViewById(R.id.my_arts_item);
    }

    /** Taps the painting's cell and waits for the card to show it. */
    static ArtsEntryDialog openCard(HomePageActivity home, RecyclerView arts, String name) throws InterruptedException {
        for (int i = 0; i < arts.getChildCount(); i++) {
            // Cells are matched by the name in their draw data, so plants/tree.svg is looked up as
            // tree; every matching cell is tapped, not only the first.
            if (name.equals(cell(arts, i).getDrawData().getName())) {
                arts.getChildAt(i).performClick();
            }
        }
        waitFor(() -> card(home) != null && ((ColorLineView) card(home).findCachedView(R.id.color_line_view)).getDrawData() != null);
        return card(home);
    }

    static ArtsEntryDialog card(HomePageActivity home) {
        // Null while no card sits in its container, which lets the waits below detect that the
        // card has closed.
        return (ArtsEntryDialog) home.getSupportFragmentManager().findFragmentById(R.id.home_page_arts_entry_fl);
    }

    @Test
    public void myArtsListsTheSavedPaintingWithItsProgressAndTheCardContinuesIt() throws Exception {
        HomePageActivity home = launch(HomePageActivity.class, null).get();
        paintOneBlockAndLeave(tapInGallery(home, "plants/tree.svg"));
        RecyclerView arts = myArts(home, 1);
        // One coloured block gives 1/6, so the test expects the tree to have six blocks; the card
        // must show the same value.
        assertEquals(1f / 6, ((PaintProgressView) arts.getChildAt(0).findViewById(R.id.my_arts_progress)).getProgress(), 1e-6);
        assertEquals(View.GONE, arts.getChildAt(0).findViewById(R.id.my_arts_finished).getVisibility());

        ArtsEntryDialog card = openCard(home, arts, "tree");
        assertEquals(1f / 6, ((PaintProgressView) card.findCachedView(R.id.home_page_arts_entry_progress)).getProgress(), 1e-6);
        card.findCachedView(R.id.arts_go_on).performClick();
        waitFor(() -> card(home) == null);
        // Continue closes the card and starts the paint screen on the saved svgUrl with operate
        // type 1, the same value a gallery tap sends.
        Intent paint = shadowOf(home).getNextStartedActivity();
        assertEquals(VeldeRoActivity.class.getName(), paint.getComponent().getClassName());
        assertEquals(savedRow("tree").svgUrl, paint.getStringExtra("remote_url"));
        assertEquals(1, paint.getIntExtra("operate_type", -1));
        assertNull(card(home));

        // With the interstitial reported as loaded, continue takes the ad branch. The test expects
        // the paint screen to start for result with request code 100 and pendingIntent to be null
        // afterwards.
        home.mInterstitialAd.setLoadedForTest(true); // a loaded interstitial plays first
        openCard(home, arts, "tree").findCachedView(R.id.arts_go_on).performClick();
        waitFor(() -> card(home) == null);
        ShadowActivity.IntentForResult afterAd = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(100, afterAd.requestCode);
        assertEquals(savedRow("tree").svgUrl, afterAd.intent.getStringExtra("remote_url"));
        assertNull(home.pendingIntent);
    }

    @Test
    public void theCardRecoloursAndDeletes() throws Exception {
        HomePageActivity home = launch(HomePageActivity.class, null).get();
        paintOneBlockAndLeave(tapInGallery(home, "plants/tree.svg"));
        paintOneBlockAndLeave(tapInGallery(home, "plants/tulip.svg"));
        // The saved svgUrl is a file path, so these File objects show what recolour and delete do
        // on disk.
        File tree = new File(savedRow("tree").svgUrl);
        File tulip = new File(savedRow("tulip").svgUrl);

        openCard(home, myArts(home, 2), "tree").findCachedView(R.id.home_page_arts_recolor).performClick();
        waitFor(() -> card(home) == null);
        Intent paint = shadowOf(home).getNextStartedActivity();
        // Recolour starts painting again with operate type 2 and removes the saved row, yet the
        // tree's file stays on disk.
        assertEquals(2, paint.getIntExtra("operate_type", -1));
        assertNull(savedRow("tree"));
        assertTrue(tree.exists());

        // Only tulip is left after the recolour, so one cell is expected; delete removes both its
        // row and its file.
        openCard(home, myArts(home, 1), "tulip").findCachedView(R.id.arts_delete).performClick();
        waitFor(() -> card(home) == null);
        assertNull(savedRow("tulip"));
        assertFalse(tulip.exists());
        myArts(home, 0);
        // With no saved paintings left, the empty-list tip is shown.
        assertEquals(View.VISIBLE, home.findViewById(R.id.no_arts_tips).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the share exports the picture as a JPEG
    public void theCardSharesThePictureAfterAskingForStorage() throws Exception {
        HomePageActivity home = launch(HomePageActivity.class, null).get();
        paintOneBlockAndLeave(tapInGallery(home, "plants/tree.svg"));
        Uri media = Uri.parse("content://media/external/images/media/1");
        ByteArrayOutputStream stored = new ByteArrayOutputStream(); // stands in for the media store
        // Gives the next media-store insert id 1, so the inserted URI equals media, whose
        // registered stream collects the bytes the share writes.
        shadowOf(home.getContentResolver()).setNextDatabaseIdForInserts(1);
        shadowOf(home.getContentResolver()).registerOutputStream(media, stored);
        ArtsEntryDialog card = openCard(home, myArts(home, 1), "tree");
        card.findCachedView(R.id.arts_share).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        shadowOf(home.getApplication()).grantPermissions(asked.requestedPermissions);
        // 0 is PackageManager.PERMISSION_GRANTED; the grant and the callback are done by hand
        // before the share goes on.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {0});
        // Drops the started activity of the permission request so that the next one read is the
        // chooser.
        shadowOf(home).getNextStartedActivity(); // the system's permission request
        waitFor(() -> card(home) == null);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        assertEquals(media, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(stored.size() > 0);
        // Besides the media store, the JPEG is also written under external storage in the
        // package's images folder, named after the painting.
        File jpeg = new File(Environment.getExternalStorageDirectory(), home.getPackageName() + "/images/tree.jpg");
        assertTrue(jpeg.length() > 0);
    }

    @Test
    public void backOnTheHomeScreenAsksBeforeLeaving() throws Exception {
        HomePageActivity home = launch(HomePageActivity.class, null).get();
        // The first round cancels the exit dialog and the activity stays; the second round taps
        // sure, which finishes it.
        home.onBackPressed();
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("exit") != null);
        ExitDialogFragment exit = (ExitDialogFragment) home.getSupportFragmentManager().findFragmentByTag("exit");
        exit.getDialog().findViewById(R.id.exit_cancel).performClick();
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("exit") == null);
        assertNull(home.getSupportFragmentManager().findFragmentByTag("exit"));
        assertFalse(home.isFinishing());

        home.onBackPressed();
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("exit") != null);
        ((ExitDialogFragment) home.getSupportFragmentManager().findFragmentByTag("exit")).getDialog().findViewById(R.id.exit_sure).performClick();
        assertTrue(home.isFinishing());
    }
}

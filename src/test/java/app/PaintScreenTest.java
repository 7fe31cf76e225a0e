/*
 * Drives the paint screen end to end under Robolectric. Each test starts VeldeRoActivity, either
 * from a tap in the HomePageActivity gallery or from a built intent. It then reads the
 * ColorSolidView picture, the palette RecyclerView, the progress view, the fragments or the saved
 * Room row. Launching, tapping blocks and advancing time go through helpers inherited from
 * JobTestSupport. Within a test, later steps depend on earlier ones: reopening reads back the row
 * that leaving wrote, and the paid hint only follows once the free hint has been spent.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import app.block.BlockLayout;
import app.block.ColoredBlockEntity;
import app.db.dao.PaintInfoDaoImpl;
import app.db.entity.UserPaintInfo;
import app.paint.home.model.PaintEntity;
import app.paint.ui.FinishedFrontFragment;
import app.paint.ui.WellDoneFragment;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.rewarded.RewardedAd;

import com.veldero.shadercolor.widget.ColorSolidView;
import com.veldero.shadercolor.widget.PaintProgressView;
import com.zalbezo.art.HomePageActivity;
import com.zalbezo.art.VeldeRoActivity;
import com.zalbezo.homepage.room.PaintDatabase;

import java.io.File;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import paint.fun.color.by.number.art.R;

/** The paint screen: opening a picture, colouring it, saving, finishing, hints. */
@RunWith(RobolectricTestRunner.class)
public class PaintScreenTest extends JobTestSupport {

    @Test
    public void aGalleryTapOpensThePaintScreenOnThatPicture() throws Exception {
        // The gallery tap only yields the intent that would start the paint screen, so its target
        // class and remote_url extra are checked before anything is launched.
        Intent intent = tapInGallery(launch(HomePageActivity.class, null).get(), "plants/tulip.svg");
        assertEquals(VeldeRoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(artUrl("plants/tulip.svg"), intent.getStringExtra("remote_url"));

        // get() waits on the future, so the view lookups below run on an opened screen.
        VeldeRoActivity paint = openPaint(intent).get();
        BlockLayout picture = ((ColorSolidView) paint.findViewById(R.id.color_full_view)).getDrawData();
        assertNotNull(picture);
        assertEquals("tulip", picture.getName());
        RecyclerView palette = paint.findViewById(R.id.path_color_indicator_recycler_view);
        // Nothing of this picture is coloured yet, so the palette offers one entry per colour
        // group.
        assertEquals(picture.getGroups().size(), palette.getAdapter().getItemCount());
    }

    @Test
    public void aPictureWithEveryColourDoneOpensWithAnEmptyPalette() throws Exception {
        // A file-backed database replaces the shared instance, so the row inserted below is the
        // one the activity finds.
        PaintDatabase.INSTANCE = Room.databaseBuilder(RuntimeEnvironment.getApplication(), PaintDatabase.class, "paintDb").build();
        // Room refuses queries on the main thread by default, so the insert runs on another thread
        // and get() waits for it. The row lists six coloured ids with status 2 and progress 1 for
        // the picture named house.
        CompletableFuture.runAsync(() -> ((PaintInfoDaoImpl) PaintDatabase.INSTANCE.getUserPaintInfoDao()).__insertionAdapterOfUserPaintInfo
                .insert(new UserPaintInfo("svg", "svg", "house", null, "[0,1,2,3,4,5]", 2, 1f, 0L))).get();
        VeldeRoActivity paint = launch(VeldeRoActivity.class, paintIntent(artUrl("houses/house.svg"))).get();
        RecyclerView palette = paint.findViewById(R.id.path_color_indicator_recycler_view);
        // The palette adapter is not yet set when launch returns, so the test waits for it before
        // counting.
        waitFor(() -> palette.getAdapter() != null);
        assertEquals(0, palette.getAdapter().getItemCount());
        // All six saved ids come back as coloured blocks, which leaves no group for the palette to
        // offer.
        assertEquals(6, ((ColorSolidView) paint.findViewById(R.id.color_full_view)).getColoredBlock().size());
    }

    @Test
    public void aTapColoursABlockOfTheSelectedColourOnly() throws Exception {
        VeldeRoActivity paint = openPaint(paintIntent(artUrl("plants/tree.svg"))).get();
        ColorSolidView view = paint.findViewById(R.id.color_full_view);
        // colorKey is the selected colour, and colorKeyMapBlocks gives its blocks, the only ones a
        // tap may colour.
        List<ColoredBlockEntity> own = view.colorKeyMapBlocks.get(view.colorKey);
        // The chosen block's centre must also lie outside every own block's bounds, or the tap
        // could land on a block of the selected colour and colour that one instead.
        ColoredBlockEntity other = view.getDrawData().getBlocks().stream().filter(b -> !own.contains(b)
                && own.stream().noneMatch(o -> o.bounds.contains(b.bounds.centerX(), b.bounds.centerY()))).findFirst().get();
        tap(view, other);
        assertFalse(other.colored);
        assertTrue(view.getColoredBlock().isEmpty());

        ColoredBlockEntity block = nextBlock(view);
        tap(view, block);
        assertTrue(block.colored);
        assertEquals(List.of(block), view.getColoredBlock());
        float progress = ((PaintProgressView) paint.findViewById(R.id.paint_arts_progress)).getProgress();
        // Progress is the coloured share of all blocks: one of 50 blocks would give 0.02.
        assertEquals(1f / view.getDrawData().getBlocks().size(), progress, 1e-6);
    }

    @Test
    public void leavingSavesTheProgressAndReopeningShowsIt() throws Exception {
        // Leaving after one coloured block posts the saved PaintEntity, read back as event 3, and
        // writes the row.
        Events events = paintOneBlockAndLeave(tapInGallery(launch(HomePageActivity.class, null).get(), "plants/tree.svg"));
        PaintEntity saved = (PaintEntity) events.of(3).data;
        UserPaintInfo row = savedRow("tree");
        assertEquals(1, row.colorStatus);
        // The row holds the id list's text with spaces removed, so ids 4 and 7 would be stored as
        // [4,7].
        assertEquals(saved.coloredIds.toString().replace(" ", ""), row.colorPathJson);
        File copy = new File(row.svgUrl);
        // The svg is copied into the app's files directory under the picture name, without the
        // .svg ending.
        assertEquals(new File(RuntimeEnvironment.getApplication().getFilesDir(), "tree"), copy);
        assertTrue(copy.length() > 0);

        Glide.tearDown(); // the picture is decoded again, as in a new process
        ColorSolidView view = openPaint(paintIntent(artUrl("plants/tree.svg"))).get().findViewById(R.id.color_full_view);
        assertEquals(1, view.getColoredBlock().size());
        assertTrue(view.getColoredBlock().get(0).colored);
        // Reopening restores exactly the saved block, matched by its sequenceId.
        assertEquals(saved.coloredIds.get(0).intValue(), view.getColoredBlock().get(0).sequenceId);
    }

    @Test
    public void leavingBeforeThePictureHasLoadedSavesNothingAndStops() {
        // The stand-in has no such picture, so it never loads.
        VeldeRoActivity paint = launch(VeldeRoActivity.class, paintIntent(artUrl("plants/none.svg"))).pause().stop().get();
        // No picture ever loaded, so the draw data stays null and there was nothing to save.
        assertNull(((ColorSolidView) paint.findViewById(R.id.color_full_view)).getDrawData());
        // pause() then stop() lowers the lifecycle to CREATED, which shows the stop went through
        // without a picture.
        assertEquals(Lifecycle.State.CREATED, paint.getLifecycle().getCurrentState());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the finish sequence draws the picture into a shared canvas
    public void colouringTheLastBlockRunsTheFinishSequence() throws Exception {
        // It is unregistered from the default EventBus at the end, so later tests do not deliver
        // to it.
        Events events = new Events();
        VeldeRoActivity paint = openPaint(paintIntent(artUrl("houses/house.svg"))).get();
        ColorSolidView view = paint.findViewById(R.id.color_full_view);
        // Six taps colour every block of the house picture, whose saved row in the empty-palette
        // test also held six ids.
        for (int i = 0; i < 6; i++) {
            tap(view, nextBlock(view));
        }
        assertNotNull(events.of(2));
        // Five seconds of run time let the finish sequence add both fragments checked next.
        runFor(5000);
        assertTrue(paint.getSupportFragmentManager().findFragmentById(R.id.home_page_arts_finished_root_bg) instanceof WellDoneFragment);
        assertTrue(paint.getSupportFragmentManager().findFragmentById(R.id.home_page_arts_finished_root_front) instanceof FinishedFrontFragment);
        // The continue button ends the screen, as isFinishing shows.
        paint.findViewById(R.id.paint_continue_next).performClick();
        assertTrue(paint.isFinishing());
        EventBus.getDefault().unregister(events);
    }

    @Test
    public void theFirstHintIsFreeAndTheNextAsksForARewardedAd() throws Exception {
        VeldeRoActivity paint = openPaint(paintIntent(artUrl("plants/tulip.svg"))).get();
        ColorSolidView view = paint.findViewById(R.id.color_full_view);
        View help = paint.findViewById(R.id.paint_help_tips);
        // The zoom at which the whole picture fits. The hint zooms to 15 times this value, so a
        // fit of 0.5 would give 7.5.
        float fit = view.getOriginalScaleFactor();
        help.performClick();
        runFor(500);
        assertEquals(15 * fit, view.getZoomScale(), 1e-3);
        assertFalse(view.getNextPendingBlock().colored);
        // The hint targets a block that is not yet coloured and belongs to the selected colour.
        assertTrue(view.colorKeyMapBlocks.get(view.colorKey).contains(view.getNextPendingBlock()));
        // Once the free hint is spent, the ad badge shows on the hint button.
        assertEquals(View.VISIBLE, paint.findViewById(R.id.paint_help_ad).getVisibility());

        // Zooming back out to the original matrix lets a later hint show up as a change of zoom
        // scale.
        view.getCurrentMatrix().set(view.getOriginalMatrix());
        RewardedAd unloaded = paint.rewardedAd;
        help.performClick(); // no ad loaded: a new load starts, no hint
        runFor(1500);
        // The tap replaced the ad object with a fresh load, and the zoom stayed at the fit scale,
        // so no hint was given.
        assertNotSame(unloaded, paint.rewardedAd);
        assertEquals(fit, view.getZoomScale(), 1e-3);

        // With the ad marked loaded, the next tap shows it and the hint goes through, zooming to
        // 15 times the fit scale again.
        paint.rewardedAd.setLoadedForTest(true);
        help.performClick();
        runFor(1500);
        assertEquals(15 * fit, view.getZoomScale(), 1e-3);
    }
}

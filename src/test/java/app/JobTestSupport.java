package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.block.ColoredBlockEntity;
import app.db.dao.PaintInfoDaoImpl;
import app.db.entity.UserPaintInfo;
import app.holder.EventMessage;
import app.paint.cache.PaintCache;
import app.stub.GalleryServer;

import com.bumptech.glide.Glide;
import com.veldero.shadercolor.widget.ColorLineView;
import com.veldero.shadercolor.widget.ColorSolidView;
import com.zalbezo.art.HomePageActivity;
import com.zalbezo.art.VeldeRoActivity;
import com.zalbezo.homepage.room.PaintDatabase;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import paint.fun.color.by.number.art.R;

/** What the job tests share: the gallery stand-in, waiting on the paused main looper, taps. */
public abstract class JobTestSupport {
    /**
     * Started once per test class and shared by all of its tests.
     */
    static GalleryServer server;
    /**
     * Screens opened in the current test; forgetStatics empties the list.
     */
    static final List<ActivityController<?>> launched = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = new GalleryServer();
        server.start();
        // Every test in the class starts with gallery.url pointing at this server.
        System.setProperty("gallery.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("gallery.url");
    }

    /**
     * The app keeps the database and Glide in statics; each test starts on a fresh app. Also before
     * a test: a background task left from the last one may have built the database again.
     */
    @Before
    @After
    public void forgetStatics() {
        // Unregisters the screens left open from the EventBus.
        for (ActivityController<?> controller : launched) {
            // A screen that never reached onDestroy is still subscribed and would get the next
            // test's events. Screens already unregistered are skipped.
            if (EventBus.getDefault().isRegistered(controller.get())) {
                EventBus.getDefault().unregister(controller.get());
            }
        }
        launched.clear();
        if (PaintDatabase.INSTANCE != null) {
            // Closed before being dropped, so the next test builds a new database.
            PaintDatabase.INSTANCE.close();
        }
        PaintDatabase.INSTANCE = null;
        PaintCache.recentPaints = null;
        PaintCache.paintsByGroup.clear();
        // The next Glide.get then builds a new instance with the app module again.
        Glide.tearDown();
    }

    static String artUrl(String path) {
        // For example, the path plants/tree.svg puts art/plants/tree.svg where file_query was.
        return server.url().replace("file_query", "art/" + path);
    }

    /** Idles the main looper while background work (OkHttp, Glide, Rx io, Room) finishes. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 20 ms, about 10 s. A timeout does not fail here, so callers assert
        // afterwards.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more idle runs whatever the last round posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper's clock run on, for animations and delayed posts. */
    static void runFor(long millis) {
        // The paused looper's clock moves on, and tasks that fall due in that span run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static <T extends Activity> ActivityController<T> launch(Class<T> screen, Intent intent) {
        // setup takes the screen through create, start, resume and makes it visible.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        launched.add(controller);
        return controller;
    }

    /** Opens the paint screen as a gallery tap does and waits for the picture and its palette. */
    static ActivityController<VeldeRoActivity> openPaint(Intent intent) throws InterruptedException {
        ActivityController<VeldeRoActivity> controller = launch(VeldeRoActivity.class, intent);
        RecyclerView palette = controller.get().findViewById(R.id.path_color_indicator_recycler_view);
        waitFor(() -> palette.getAdapter() != null && palette.getChildCount() > 0);
        return controller;
    }

    /** Taps the gallery cell of the picture; gives the intent the tap starts. */
    static Intent tapInGallery(HomePageActivity home, String picture) throws InterruptedException {
        waitFor(() -> home.findViewById(R.id.home_page_gallery_list) != null
                && ((RecyclerView) home.findViewById(R.id.home_page_gallery_list)).getChildCount() > 0);
        RecyclerView list = home.findViewById(R.id.home_page_gallery_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every cell whose URL ends with the name is clicked. getNextStartedActivity gives
            // null if no tap started anything.
            if (((ColorLineView) list.getChildAt(i).findViewById(R.id.gallery_item)).getUrl().endsWith(picture)) {
                list.getChildAt(i).performClick();
            }
        }
        return shadowOf(home).getNextStartedActivity();
    }

    static Intent paintIntent(String url) {
        return new Intent(RuntimeEnvironment.getApplication(), VeldeRoActivity.class).putExtra("remote_url", url).putExtra("from_source", 1).putExtra("operate_type", 1);
    }

    /** Taps the view at a point of the picture, as a finger would on the screen. */
    static void tap(ColorSolidView view, float x, float y) {
        float[] point = {x, y};
        // Maps the picture coordinates into view coordinates through the current zoom and pan.
        view.getCurrentMatrix().mapPoints(point);
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        // UP comes 50 ms after DOWN at the same point. runFor then lets the tap's animations and
        // delayed posts run.
        view.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, point[0], point[1], 0));
        runFor(400);
    }

    static void tap(ColorSolidView view, ColoredBlockEntity block) {
        tap(view, block.bounds.centerX(), block.bounds.centerY());
    }

    /** The first uncoloured block of the selected colour. */
    static ColoredBlockEntity nextBlock(ColorSolidView view) {
        // The selected colour must have a block list. Returns null once every block is coloured,
        // and tapping that null block throws.
        for (ColoredBlockEntity block : view.colorKeyMapBlocks.get(view.colorKey)) {
            if (!block.colored) {
                return block;
            }
        }
        return null;
    }

    /** The saved row of a picture, read off the main thread as Room asks. */
    static UserPaintInfo savedRow(String name) throws Exception {
        // Room refuses queries on the main thread, so the query runs on the common pool and get
        // waits for it.
        return CompletableFuture.supplyAsync(() -> ((PaintInfoDaoImpl) PaintDatabase.INSTANCE.getUserPaintInfoDao()).findBySvgFileName(name)).get();
    }

    /** Opens a picture, colours one block and leaves the screen; waits for the type-3 event. */
    static Events paintOneBlockAndLeave(Intent intent) throws Exception {
        Events events = new Events();
        ActivityController<VeldeRoActivity> paint = openPaint(intent);
        ColorSolidView view = paint.get().findViewById(R.id.color_full_view);
        tap(view, nextBlock(view));
        // Pausing and stopping makes the screen save, which is expected to post type 3.
        paint.pause().stop();
        waitFor(() -> events.of(3) != null);
        // Unregistered so this recorder stops collecting events from later tests.
        EventBus.getDefault().unregister(events);
        return events;
    }

    /** Records the app's EventMessages. */
    public static class Events {
        /**
         * The default POSTING mode delivers on the thread that posts, which may not be the test
         * thread, hence a thread-safe list.
         */
        final List<EventMessage<?>> got = new CopyOnWriteArrayList<>();

        Events() {
            EventBus.getDefault().register(this);
        }

        @Subscribe
        public void on(EventMessage<?> message) {
            got.add(message);
        }

        EventMessage<?> of(int type) {
            return got.stream().filter(m -> m.type == type).findFirst().orElse(null);
        }
    }
}

package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.block.ColoredBlockEntity;
import app.paint.cache.PaintCache;
import app.stub.GalleryServer;

import com.bumptech.glide.Glide;
import com.veldero.shadercolor.widget.ColorSolidView;
import com.zalbezo.art.VeldeRoActivity;
import com.zalbezo.homepage.room.PaintDatabase;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import paint.fun.color.by.number.art.R;

/** What the job tests share: the gallery stand-in, waiting on the paused main looper, taps. */
public abstract class JobTestSupport {
    static GalleryServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new GalleryServer();
        server.start();
        System.setProperty("gallery.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("gallery.url");
    }

    /** The app keeps the database and Glide in statics; each test starts on a fresh app. */
    @After
    public void forgetStatics() {
        PaintDatabase.INSTANCE = null;
        PaintCache.recentPaints = null;
        PaintCache.paintsByGroup.clear();
        Glide.tearDown();
    }

    static String artUrl(String path) {
        return server.url().replace("file_query", "art/" + path);
    }

    /** Idles the main looper while background work (OkHttp, Glide, Rx io, Room) finishes. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper's clock run on, for animations and delayed posts. */
    static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens the paint screen as a gallery tap does and waits for the picture and its palette. */
    static ActivityController<VeldeRoActivity> openPaint(Intent intent) throws InterruptedException {
        ActivityController<VeldeRoActivity> controller = Robolectric.buildActivity(VeldeRoActivity.class, intent).setup();
        RecyclerView palette = controller.get().findViewById(R.id.path_color_indicator_recycler_view);
        waitFor(() -> palette.getAdapter() != null && palette.getChildCount() > 0);
        return controller;
    }

    static Intent paintIntent(Activity from, String url) {
        return new Intent(from, VeldeRoActivity.class).putExtra("remote_url", url).putExtra("from_source", 1).putExtra("operate_type", 1);
    }

    /** Taps the view at a point of the picture, as a finger would on the screen. */
    static void tap(ColorSolidView view, float x, float y) {
        float[] point = {x, y};
        view.getCurrentMatrix().mapPoints(point);
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        view.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, point[0], point[1], 0));
        runFor(400);
    }

    static void tap(ColorSolidView view, ColoredBlockEntity block) {
        tap(view, block.bounds.centerX(), block.bounds.centerY());
    }
}

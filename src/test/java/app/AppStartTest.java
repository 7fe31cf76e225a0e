package app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.paint.cache.PaintCache;
import app.stub.GalleryServer;

import com.zalbezo.art.HomePageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import paint.fun.color.by.number.art.R;

/** The start: the launcher screen comes up and the gallery fills from the gallery stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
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

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeScreenShowsTheGalleryOfTheServer() throws Exception {
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        ViewPager galleryPager = activity.findViewById(R.id.gallery_pager);
        waitFor(() -> galleryPager.getAdapter() != null && galleryPager.getAdapter().getCount() > 0);
        assertTrue(PaintCache.paintsByGroup.containsKey("plants"));
        RecyclerView list = activity.findViewById(R.id.home_page_gallery_list);
        waitFor(() -> list != null && list.getChildCount() > 0);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/home-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(list.getChildCount() > 0);
    }
}

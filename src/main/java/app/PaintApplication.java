package app;

import android.app.Application;
import android.util.DisplayMetrics;

import app.ui.AppGlobals;

/**
 * Sets the process-wide state before any screen reads it: the context and the screen size in pixels.
 */
public final class PaintApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppGlobals.context = getApplicationContext();
        // Read once, when the process starts, so these are the display metrics at the time the
        // application is created.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        AppGlobals.screenWidth = metrics.widthPixels;
        AppGlobals.screenHeight = metrics.heightPixels;
    }
}

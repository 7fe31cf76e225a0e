/*
 * Static holders shared across the app: the context `SharedPrefs` reads, and the screen height and
 * width.
 */
package app.ui;

import android.content.Context;

public final class AppGlobals {
    public static Context context;
    public static int screenHeight;
    public static int screenWidth;
}

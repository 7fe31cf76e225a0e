/*
 * Shared Handler built without a Looper, so it is bound to the looper of the thread that first
 * loads this class.
 */
package app.ui;

import android.os.Handler;

public final class MainHandler {
    public static final Handler handler = new Handler();
}

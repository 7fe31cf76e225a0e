/*
 * Shared listener that consumes every touch, so taps on the dialog card never reach the outer
 * close handler.
 */
package app.paint.ui;

import android.view.MotionEvent;
import android.view.View;

public final class TouchConsumer implements View.OnTouchListener {
    public static final TouchConsumer INSTANCE = new TouchConsumer();

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}

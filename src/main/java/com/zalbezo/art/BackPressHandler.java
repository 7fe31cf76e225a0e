package com.zalbezo.art;


/**
 * Back on the paint screen leaves it the way its on-screen back arrow does.
 */
public final class BackPressHandler {
    /**
     * Type 0 never reads the view, so passing null is enough.
     */
    public static void handle(VeldeRoActivity activity) {
        new PaintHelpClickListener(0, activity).onClick(null);
    }
}

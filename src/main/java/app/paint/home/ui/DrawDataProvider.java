package app.paint.home.ui;

import app.block.BlockLayout;

/**
 * Lets a fragment ask its host activity for the drawing being painted.
 */
public interface DrawDataProvider {
    /**
     * Callers check for null; FinishedFrontFragment saves nothing without drawing data.
     */
    BlockLayout getDrawData();
}

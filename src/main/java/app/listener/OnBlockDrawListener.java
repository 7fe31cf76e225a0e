/*
 * Callback interface; its single method is handed a ColorKey group.
 */
package app.listener;

import app.block.ColorKey;

public interface OnBlockDrawListener {
    void onBlockDrawn(ColorKey group);
}

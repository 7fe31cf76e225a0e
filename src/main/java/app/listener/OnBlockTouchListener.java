/*
 * Callback interface with one method accepting a ColorKey group.
 */
package app.listener;

import app.block.ColorKey;

public interface OnBlockTouchListener {
    void onBlockTouched(ColorKey group);
}

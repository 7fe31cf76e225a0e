/*
 * Callback interface whose one method receives a ColorKey group.
 */
package app.listener;

import app.block.ColorKey;

public interface OnBlockChangeListener {
    void onBlockChanged(ColorKey group);
}

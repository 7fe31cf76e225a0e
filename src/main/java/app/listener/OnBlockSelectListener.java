/*
 * Single-method callback contract taking one ColorKey group argument.
 */
package app.listener;

import app.block.ColorKey;

public interface OnBlockSelectListener {
    void onBlockSelected(ColorKey group);
}

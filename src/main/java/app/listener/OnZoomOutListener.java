/*
 * No-argument callback; ColorSequenceStarter calls it when its animation ends.
 */
package app.listener;

public interface OnZoomOutListener {
    void onZoomOut();
}

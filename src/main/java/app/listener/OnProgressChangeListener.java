/*
 * Callback interface whose one method receives a float progress value.
 */
package app.listener;

public interface OnProgressChangeListener {
    void onProgress(float progress);
}

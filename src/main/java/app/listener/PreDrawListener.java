/*
 * One-shot pre-draw hook: calls updateMatrix(false) on the view before its first draw, then
 * unregisters itself; returning true lets that draw proceed.
 */
package app.listener;

import android.view.ViewTreeObserver;

import com.veldero.shadercolor.widget.ColorLineView;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ColorLineView view;

    public PreDrawListener(ColorLineView v) {
        this.view = v;
    }

    @Override
    public boolean onPreDraw() {
        this.view.updateMatrix(false);
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }

}

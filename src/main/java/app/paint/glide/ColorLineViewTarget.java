/*
 * Abstract Glide view target that feeds BlockLayout resources to a ColorLineView; subclasses
 * supply onResourceReady, while clearing resets the view's draw data.
 */
package app.paint.glide;

import android.graphics.drawable.Drawable;

import app.block.BlockLayout;

import com.veldero.shadercolor.widget.ColorLineView;

public abstract class ColorLineViewTarget<T extends ColorLineView> extends com.bumptech.glide.request.target.CustomViewTarget<T, BlockLayout> {
    public ColorLineViewTarget(T view) {
        super(view);
    }

    @Override
    public void onResourceCleared(Drawable placeholder) {
        ColorLineView.bindDrawData(view, null, false, 2, null);
    }

    /**
     * A failed load leaves the view unchanged and shows no error drawable.
     */
    @Override
    public void onLoadFailed(Drawable errorDrawable) {

    }
}

package app.paint.glide;

import android.graphics.drawable.Drawable;

import app.block.BlockLayout;

import com.veldero.shadercolor.widget.ColorLineView;

public class ColorLineViewTarget<T extends ColorLineView> extends c.d.a.s.j.a<T, BlockLayout> {
    public ColorLineViewTarget(T view) {
        super(view);
    }

    @Override
    public void d(Drawable placeholder) {
        // Clears the view's draw data whenever a placeholder is shown; the placeholder drawable
        // itself is not used.
        ColorLineView.bindDrawData((ColorLineView) d_3, null, false, 2, null);
    }

    @Override
    public void c(Drawable errorDrawable) {

    }
}

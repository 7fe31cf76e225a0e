package app.paint.glide;

import android.content.Context;
import android.graphics.Bitmap;

import c.d.a.j_2;
import c.d.a.k_2;
import c.d.a.p.h_2;
import c.d.a.p.m_2;

/**
 * Request manager that always applies {@link PaintRequestOptions} and creates
 * {@link PaintRequestBuilder} requests.
 */
public class PaintRequestManager extends k_2 {

    public PaintRequestManager(c.d.a.d glide, h_2 lifecycle,
                               m_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void n(c.d.a.s.g options) {
        // Options of any other type are wrapped, so the stored options are always
        // PaintRequestOptions; options already of this type pass through unchanged.
        if (!(options instanceof PaintRequestOptions)) {
            options = new PaintRequestOptions().applyOptions(options);
        }
        super.n(options);
    }

    @Override
    public j_2 j() {
        // Bitmap builder with the static k_2.n options applied; the cast holds because d always
        // creates a PaintRequestBuilder.
        return (PaintRequestBuilder<Bitmap>) d(Bitmap.class).r_3(k_2.n);
    }

    @Override
    public <ResourceType> PaintRequestBuilder<ResourceType> d(Class<ResourceType> resourceClass) {
        return new PaintRequestBuilder<>(c_4, this, resourceClass, d);
    }
}

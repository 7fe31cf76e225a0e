package app.paint.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Request manager that always applies {@link PaintRequestOptions} and creates
 * {@link PaintRequestBuilder} requests.
 */
public class PaintRequestManager extends RequestManager {

    public PaintRequestManager(com.bumptech.glide.Glide glide, Lifecycle lifecycle,
                               RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void setRequestOptions(com.bumptech.glide.request.RequestOptions options) {
        // Options of any other type are wrapped, so the stored options are always
        // PaintRequestOptions; options already of this type pass through unchanged.
        if (!(options instanceof PaintRequestOptions)) {
            options = new PaintRequestOptions().applyOptions(options);
        }
        super.setRequestOptions(options);
    }

    @Override
    public RequestBuilder<Bitmap> asBitmap() {
        // Bitmap builder with the parent's bitmap options applied; the cast holds because as()
        // always creates a PaintRequestBuilder.
        return (PaintRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public <ResourceType> PaintRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return new PaintRequestBuilder<>(glide, this, resourceClass, context);
    }
}

/*
 * Glide request builder for paint requests whose overrides each call the Glide parent and cast the
 * result back to PaintRequestBuilder. Chained calls such as load, override, apply and
 * diskCacheStrategy therefore keep the subtype. The casts rely on the parent returning this
 * builder or a clone of it. PaintRequestManager creates every instance through its as method, so
 * asBitmap and other typed requests return this class.
 */
package app.paint.glide;

import android.content.Context;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class PaintRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    public PaintRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager,
                               Class<TranscodeType> transcodeClass, Context context) {
        // Called by PaintRequestManager.as with the manager itself and the requested resource
        // class.
        super(glide, requestManager, transcodeClass, context);
    }

    public PaintRequestBuilder<TranscodeType> loadString(String string) {
        // Stores the model and marks it as set; same effect as load, but accepts only a String.
        return (PaintRequestBuilder<TranscodeType>) super.load(string);
    }

    @Override
    public PaintRequestBuilder<TranscodeType> load(Object model) {
        return (PaintRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    public PaintRequestBuilder<TranscodeType> override(int width, int height) {
        // Fixes the target size in pixels; Glide hands these values to the decoder as its width
        // and height.
        return (PaintRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    public PaintRequestBuilder<TranscodeType> clone() {
        // The copy keeps its runtime class, so the cast holds and the copy can be changed without
        // touching this builder.
        return (PaintRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public PaintRequestBuilder<TranscodeType> addListener(com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
        return (PaintRequestBuilder<TranscodeType>) super.addListener(requestListener);
    }




    // -------------
    //  add override, they return `PaintRequestBuilder`
    // -------------
    @Override
    public PaintRequestBuilder<TranscodeType> apply(com.bumptech.glide.request.BaseRequestOptions<?> other) {
        // Merges the given options into this builder's own options and keeps the chain typed as
        // PaintRequestBuilder.
        return (PaintRequestBuilder) super.apply(other);
    }

    @Override
    public PaintRequestBuilder<TranscodeType> decode(Class<?> cls) {
        return (PaintRequestBuilder) super.decode(cls);
    }

    @Override
    public PaintRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy value) {
        return (PaintRequestBuilder) super.diskCacheStrategy(value);
    }

    @Override
    public PaintRequestBuilder<TranscodeType> priority(com.bumptech.glide.Priority value) {
        return (PaintRequestBuilder) super.priority(value);
    }

    @Override
    public PaintRequestBuilder<TranscodeType> signature(com.bumptech.glide.load.Key value) {
        return (PaintRequestBuilder) super.signature(value);
    }

    @Override
    public PaintRequestBuilder<TranscodeType> skipMemoryCache(boolean flag) {
        // Passing true makes the request skip a memory cache hit and load again.
        return (PaintRequestBuilder) super.skipMemoryCache(flag);
    }

    @Override
    public PaintRequestBuilder<TranscodeType> useAnimationPool(boolean flag) {
        return (PaintRequestBuilder) super.useAnimationPool(flag);
    }
}

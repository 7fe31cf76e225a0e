/*
 * Glide request options whose chaining methods each call the parent and cast the result back to
 * PaintRequestOptions, so option chains keep the subtype. PaintRequestManager.setRequestOptions
 * wraps any other options in a new instance through applyOptions, which copies their settings onto
 * it.
 */
package app.paint.glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class PaintRequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {

    @Override
    public PaintRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> other) {
        return (PaintRequestOptions) super.apply(other);
    }

    @Override
    public PaintRequestOptions autoClone() {
        // Locks the options and turns on auto cloning, so a later change works on a copy rather
        // than throwing; the copy is still a PaintRequestOptions.
        return (PaintRequestOptions) super.autoClone();
    }

    @Override
    public PaintRequestOptions clone() {
        // Copies all settings into a new unlocked instance of the same class.
        return (PaintRequestOptions) super.clone();
    }

    @Override
    public PaintRequestOptions decode(Class<?> cls) {
        return (PaintRequestOptions) super.decode(cls);
    }

    @Override
    public PaintRequestOptions diskCacheStrategy(DiskCacheStrategy value) {
        return (PaintRequestOptions) super.diskCacheStrategy(value);
    }


    // this methods return PaintRequestOptions so need override
    @Override
    public PaintRequestOptions lock() {
        // Sets the flag and returns this same instance instead of a copy from the parent.
        return (PaintRequestOptions) super.lock();
    }

    @Override
    public PaintRequestOptions override(int width, int height) {
        // Sets a fixed width and height in pixels that later reach the decoder.
        return (PaintRequestOptions) super.override(width, height);
    }

    @Override
    public PaintRequestOptions priority(com.bumptech.glide.Priority value) {
        return (PaintRequestOptions) super.priority(value);
    }

    @Override
    public PaintRequestOptions signature(com.bumptech.glide.load.Key value) {
        return (PaintRequestOptions) super.signature(value);
    }

    @Override
    public PaintRequestOptions skipMemoryCache(boolean flag) {
        return (PaintRequestOptions) super.skipMemoryCache(flag);
    }

    @Override
    public PaintRequestOptions useAnimationPool(boolean flag) {
        return (PaintRequestOptions) super.useAnimationPool(flag);
    }

    /**
     * Typed entry point used by the request manager to wrap foreign options; behaves as
     * {@link #apply}.
     */
    public PaintRequestOptions applyOptions(com.bumptech.glide.request.BaseRequestOptions<?> other) {
        // Returns this same instance with the other options merged in, so the manager's fresh
        // PaintRequestOptions keeps the settings it was given.
        return (PaintRequestOptions) super.apply(other);
    }
}

package app.paint.glide;

import android.content.Context;

import c.d.a.j_2;
import c.d.a.o.m.k_2;

import java.util.ArrayList;

/**
 * Overrides exist only to narrow return types by casting, so chained calls keep this builder type.
 */
public class PaintRequestBuilder<TranscodeType> extends j_2<TranscodeType> implements Cloneable {
    public PaintRequestBuilder(c.d.a.d glide, c.d.a.k_2 requestManager,
                               Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    public PaintRequestBuilder<TranscodeType> loadString(String string) {
        // Stores the model and marks it as set; same effect as w, but accepts only a String.
        H = string;
        K = true;
        return this;
    }

    @Override
    public j_2 w(Object model) {
        H = model;
        K = true;
        return this;
    }

    @Override
    public PaintRequestBuilder<TranscodeType> i(int width, int height) {
        return (PaintRequestBuilder<TranscodeType>) super.i(width, height);
    }

    @Override
    public Object clone() {
        // Delegates to c_5 so clone and c_5 always yield the same kind of copy.
        return c_5();
    }

    @Override
    public PaintRequestBuilder<TranscodeType> c_5() {
        return (PaintRequestBuilder<TranscodeType>) super.c_5();
    }

    @Override
    public j_2 q(c.d.a.s.f requestListener) {
        // A null listener is ignored; the list is created lazily on the first non-null listener.
        if (requestListener != null) {
            if (I == null) {
                I = new ArrayList<>();
            }
            I.add(requestListener);
        }
        return this;
    }




    // -------------
    //  add override, they return `PaintRequestBuilder`
    // -------------
    @Override
    public c.d.a.s.a a(c.d.a.s.a other) {
        // Routed to r_3 rather than a, so applying options on the builder follows the builder's
        // own path.
        return (PaintRequestBuilder) super.r_3(other);
    }

    @Override
    public j_2 r_3(c.d.a.s.a other) {
        return (PaintRequestBuilder) super.r_3(other);
    }

    @Override
    public c.d.a.s.a d(Class cls) {
        return (PaintRequestBuilder) super.d(cls);
    }

    @Override
    public c.d.a.s.a e(k_2 value) {
        return (PaintRequestBuilder) super.e(value);
    }

    @Override
    public c.d.a.s.a j(c.d.a.g value) {
        return (PaintRequestBuilder) super.j(value);
    }

    @Override
    public c.d.a.s.a l(c.d.a.o.f value) {
        return (PaintRequestBuilder) super.l(value);
    }

    @Override
    public c.d.a.s.a m(boolean flag) {
        return (PaintRequestBuilder) super.m(flag);
    }

    @Override
    public c.d.a.s.a p(boolean flag) {
        return (PaintRequestBuilder) super.p(flag);
    }
}

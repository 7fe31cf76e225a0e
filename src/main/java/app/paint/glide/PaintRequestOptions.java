package app.paint.glide;

import c.d.a.o.m.k_2;

/**
 * Every override only narrows the result to this type by casting what the parent returns, so
 * chained calls keep this options type.
 */
public final class PaintRequestOptions extends c.d.a.s.g implements Cloneable {

    @Override
    public c.d.a.s.a a(c.d.a.s.a other) {
        return (PaintRequestOptions) super.a(other);
    }

    @Override
    public c.d.a.s.a b() {
        return (PaintRequestOptions) super.b();
    }

    @Override
    public c.d.a.s.a c_5() {
        return (PaintRequestOptions) super.c_5();
    }

    @Override
    public Object clone() {
        // Goes through c_5 rather than Object.clone, so a clone is built the same way as a c_5
        // copy.
        return (PaintRequestOptions) super.c_5();
    }

    @Override
    public c.d.a.s.a d(Class cls) {
        return (PaintRequestOptions) super.d(cls);
    }

    @Override
    public c.d.a.s.a e(k_2 value) {
        return (PaintRequestOptions) super.e(value);
    }


    // this methods return PaintRequestOptions so need override
    @Override
    public c.d.a.s.a h() {
        // Sets the flag directly and returns this same instance instead of a copy from the parent.
        v = true;
        return this;
    }

    @Override
    public c.d.a.s.a i(int width, int height) {
        return (PaintRequestOptions) super.i(width, height);
    }

    @Override
    public c.d.a.s.a j(c.d.a.g value) {
        return (PaintRequestOptions) super.j(value);
    }

    @Override
    public c.d.a.s.a l(c.d.a.o.f value) {
        return (PaintRequestOptions) super.l(value);
    }

    @Override
    public c.d.a.s.a m(boolean flag) {
        return (PaintRequestOptions) super.m(flag);
    }

    @Override
    public c.d.a.s.a p(boolean flag) {
        return (PaintRequestOptions) super.p(flag);
    }

    /**
     * Typed entry point used by the request manager to wrap foreign options; behaves as a.
     */
    public PaintRequestOptions applyOptions(c.d.a.s.a<?> other) {
        return (PaintRequestOptions) super.a(other);
    }
}

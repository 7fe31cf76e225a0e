package app.ui;

/**
 * An ad listener that ignores every callback.
 */
public final class EmptyAdListener extends c.e.b.a.a.c_2 {
    @Override
    public void r(int errorCode) {
    }

    @Override
    public void y() {
    }

    @Override
    public void e() {
    }

    @Override
    public void w() {
    }

    @Override
    public void n() {
    }

    @Override
    public void C() {
    }
}

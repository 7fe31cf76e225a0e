package com.zalbezo.art;

import j.a.k.Consumer;

/**
 * Ignores each item; the save observable exists only for its side effects.
 */
public final class VoidConsumer<T> implements Consumer {
    public static final VoidConsumer INSTANCE = new VoidConsumer<>();

    @Override
    public void a(Object o) {
        Void paintInfo = (Void) o;
    }
}

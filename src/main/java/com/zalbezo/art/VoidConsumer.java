/*
 * RxJava consumer that ignores every item, shared through INSTANCE.
 */
package com.zalbezo.art;

import io.reactivex.functions.Consumer;

public final class VoidConsumer<T> implements Consumer {
    public static final VoidConsumer INSTANCE = new VoidConsumer<>();

    @Override
    public void accept(Object o) {
    }
}

/*
 * Holds one process-wide BehaviorSubject of strings, built once in the static initializer.
 * Subscribers receive the latest emitted string on subscription, and nothing until some value has
 * been emitted.
 */
package app.rx;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.jvm.internal.Intrinsics;

public final class StringSubjectHolder {
	public static final StringSubjectHolder instance = new StringSubjectHolder();
	
	public static final io.reactivex.subjects.BehaviorSubject<String> subject;
	
	static {
		io.reactivex.subjects.BehaviorSubject<String> behaviorSubject = io.reactivex.subjects.BehaviorSubject.create();
		// The check fails only if create() returned null.
		Intrinsics.checkNotNullExpressionValue(behaviorSubject, "BehaviorSubject.create<String>()");
		subject = behaviorSubject;
	}
}

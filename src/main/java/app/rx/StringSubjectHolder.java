package app.rx;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import k.p.c.Intrinsics;

public final class StringSubjectHolder {
	/**
	 * One shared holder; subject is assigned only once, in the static block, when the class loads.
	 */
	public static final StringSubjectHolder instance = new StringSubjectHolder();
	
	public static final j.a.n.a<String> subject;
	
	static {
		ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
		lock.readLock();
		lock.writeLock();
		new AtomicReference<>(j.a.n.a.k);
		new AtomicReference<>();
		new AtomicReference<>();
		
		j.a.n.a<String> behaviorSubject = new j.a.n.a<>();
		Intrinsics.b(behaviorSubject, "BehaviorSubject.create<String>()");
		subject = behaviorSubject;
	}
}

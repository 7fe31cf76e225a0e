package c.d.a;

import java.util.Set;

public abstract class a extends c.d.a.q.a {
	/**
	 * Returns null unless a subclass overrides it, so callers must handle null.
	 */
	public c.d.a.p.l_2.b e() {
		return null;
	}
	
	public abstract Set<Class<?>> d();
	
}

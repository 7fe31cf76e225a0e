package c.d.a;

import android.content.Context;

import app.paint.glide.PaintRequestManager;
import c.d.a.p.m_2;

public final class b implements c.d.a.p.l_2.b {
	
	@Override
	public k_2 a(d parent, c.d.a.p.h_2 tracker, m_2 node, Context context) {
		// Builds a new PaintRequestManager on every call, passing all four arguments unchanged.
		return new PaintRequestManager(parent, tracker, node, context);
	}
	
	
	
}

package app.data;

import m.d0;
import m.e;
import m.i0.e.g;
import m.w;

public final class CacheInterceptor
  implements w
{
  // Replaces the server's caching headers so every response may be cached for 24 hours
  @Override
  public d0 a(w.a chain)
  {
    g realChain = (g)chain;
    d0 response = realChain.c(realChain.f);
    // Only the max-age of 86400 seconds (24 hours) is set; every other directive is left off, so
    // the header carries nothing else.
    e cacheControl = new e(false, false, 86400, -1, false, false, false, -1, -1, false, false, false, null, null);
    d0.a r = new d0.a(response);
    // Both headers are dropped before adding the new one so no server no-cache directive is left
    // next to it.
    r.f.f("Pragma");
    r.f.f("Cache-Control");
    r.e("Cache-Control", cacheControl.toString());
    return r.b();
  }
}

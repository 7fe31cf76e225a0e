/*
 * OkHttp interceptor that passes the request through unchanged and rewrites the response's caching
 * headers before returning it.
 */
package app.data;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Response;

public final class CacheInterceptor
  implements Interceptor
{
  // Replaces the server's caching headers so every response may be cached for 24 hours
  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException
  {
    Response response = chain.proceed(chain.request());
    CacheControl cacheControl = new CacheControl.Builder().maxAge(86400, TimeUnit.SECONDS).build();
    Response.Builder builder = response.newBuilder();
    builder.removeHeader("Pragma");
    builder.removeHeader("Cache-Control");
    // header() replaces any value that is left with the single max-age directive.
    builder.header("Cache-Control", cacheControl.toString());
    return builder.build();
  }
}

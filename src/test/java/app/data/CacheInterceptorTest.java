package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** CacheInterceptor as CacheClientFactory installs it: a network interceptor in front of a disk cache. */
public class CacheInterceptorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aNoCacheAnswerIsRewrittenToADayAndServedFromTheCache() throws Exception {
        AtomicInteger hits = new AtomicInteger();
        // Port 0 lets the system pick a free port, which is read back from getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            hits.incrementAndGet();
            exchange.getResponseHeaders().add("Cache-Control", "no-store, no-cache, must-revalidate");
            exchange.getResponseHeaders().add("Cache-Control", "private");
            exchange.getResponseHeaders().add("Pragma", "no-cache");
            exchange.getResponseHeaders().add("X-Kept", "yes");
            byte[] body = "gallery".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            OkHttpClient client = new OkHttpClient.Builder().addNetworkInterceptor(new CacheInterceptor())
                    .cache(new Cache(folder.getRoot(), 1 << 20)).build();
            Request request = new Request.Builder().url("http://127.0.0.1:" + server.getAddress().getPort() + "/list").build();
            try (Response first = client.newCall(request).execute()) {
                assertEquals("gallery", first.body().string());
                // 86400 seconds is one day. headers returns every Cache-Control value, so a
                // one-element list shows the other values were removed.
                assertEquals(Collections.singletonList("max-age=86400"), first.headers("Cache-Control"));
                assertNull(first.header("Pragma"));
                assertEquals("yes", first.header("X-Kept"));
            }
            try (Response second = client.newCall(request).execute()) {
                assertEquals("gallery", second.body().string());
                assertNotNull(second.cacheResponse());
                // No network response means not even a revalidation request went out.
                assertNull(second.networkResponse());
            }
            assertEquals(1, hits.get());
        } finally {
            // Runs even when an assertion fails, and delay 0 frees the port at once.
            server.stop(0);
        }
    }
}

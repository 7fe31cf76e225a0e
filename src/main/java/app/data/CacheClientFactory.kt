package app.data

import app.ui.AppGlobals
import java.io.File
import okhttp3.Cache
import okhttp3.OkHttpClient

/**
 * Each call builds a new client with its own 5 MiB cache in filesDir/cache, so callers should keep
 * a single instance.
 */
val cacheClient = {
    val cacheDirectory = File(AppGlobals.context.filesDir, "cache")
    val cache = Cache(cacheDirectory, 5L * 1024 * 1024)
    OkHttpClient.Builder()
        .addNetworkInterceptor(CacheInterceptor())
        .cache(cache)
        .build()
}

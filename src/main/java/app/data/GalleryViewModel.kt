package app.data

import android.content.Context
import android.os.Handler
import androidx.lifecycle.ViewModel
import app.paint.cache.PaintCache
import app.model.ArtItem
import app.ui.AppGlobals
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.ArrayList
import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

/**
 * Holds the gallery list in LiveData; each request posts a new list, and failures post an empty
 * list instead of leaving the old one.
 */
class GalleryViewModel : ViewModel() {
    val gallery by lazy(LiveDataFactory.galleryFactory)
    val myArts by lazy(LiveDataFactory.myArtsFactory)
    private var handler = Handler()

    private val client by lazy { cacheClient.invoke() }

    fun requestGalleryList() {
        var artList = ArrayList<ArtItem>()
        val manager =
            AppGlobals.context.getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        var requestBuilder = Request.Builder()
        val networkInfo = manager.activeNetworkInfo
        if (networkInfo == null || !networkInfo.isConnected) {
            // Offline: only answer from the HTTP cache
            requestBuilder.url(System.getProperty("gallery.url", "https://www.artquery.example/file_query")).cacheControl(CacheControl.FORCE_CACHE)
        } else {
            requestBuilder.url(System.getProperty("gallery.url", "https://www.artquery.example/file_query"))
        }
        // The callback runs off the main thread, so every LiveData update is posted through the
        // handler rather than set directly.
        client.newCall(requestBuilder.build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post(Runnable {
                    gallery.setValue(ArrayList())
                })
            }

            override fun onResponse(call: Call, response: Response) {
                // The body can be read only once; a null body makes the JSONObject constructor
                // throw, which ends in the empty-list branch.
                val body: String? = response.body?.string()
                try {
                    val jsonObject = JSONObject(body)
                    val resultString = jsonObject.getString("results")
                    artList = Gson().fromJson(resultString,
                        object : TypeToken<List<ArtItem>>() {

                        }.type)
                    PaintCache.setRecentPaints(artList)
                    // Groups are rebuilt from scratch on each response, so labels missing from the
                    // new list do not keep stale items.
                    PaintCache.clearItemGroups()
                    for (item in artList) {
                        // Items without a label are left out of the per-label groups but still
                        // appear in the recent list and the "new" group.
                        var label: String? = item.`package`
                        if (label != null) {
                            var labelGroup = PaintCache.getItemsWithGroup(label)
                            if (labelGroup == null) {
                                labelGroup = ArrayList()
                                PaintCache.putItemGroups(label, labelGroup)
                            }
                            // A group keeps one copy per equal item, even when the response
                            // repeats an entry.
                            if (!labelGroup.contains(item)) {
                                labelGroup.add(item)
                            }
                        }
                    }
                    // Every item goes under "new", regardless of its label.
                    PaintCache.putItemGroups("new", artList)
                    handler.post(Runnable {
                        gallery.setValue(artList)
                    })
                } catch (e: Exception) {
                    handler.post(Runnable {
                        gallery.setValue(ArrayList<ArtItem>())
                    })
                }
            }
        })
    }

    /**
     * Loads the saved paintings off the main thread and hands the list to myArts on it.
     */
    fun loadMyArts() {
        Observable.create(PaintLoader.INSTANCE).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(PaintListObserver(this))
    }
}

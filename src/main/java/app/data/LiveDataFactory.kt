package app.data

import androidx.lifecycle.MutableLiveData
import app.model.ArtItem
import java.util.ArrayList

/**
 * The type argument is stored but never read, so both shared factories make identical, independent
 * MutableLiveData instances.
 */
class LiveDataFactory(private val type: Int) : () -> MutableLiveData<ArrayList<ArtItem>>{
    override fun invoke(): MutableLiveData<ArrayList<ArtItem>> { return MutableLiveData() }

    companion object {
        val galleryFactory = LiveDataFactory(0)
        val myArtsFactory = LiveDataFactory(1)
    }

}

package app.adapter

import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.block.BlockLayout
import app.fragment.BaseFragment
import app.model.ArtItem
import app.paint.glide.GlideApp
import kotlin.jvm.internal.Ref
import paint.`fun`.color.by.number.art.R

class ArtAdapter<T : BaseFragment>(@JvmField var owner: T,
                          val viewMode: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null means nothing is loaded yet: the count is 0 and bind returns early.
     */
    var artList: ArrayList<ArtItem>? = null
    private var handler = Handler()
    @JvmField var listener: Callback? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as MyArtsViewHolder
        val list = artList ?: return
        // Progress changes from the art view are wired to this row's progress view; this is redone
        // on each bind because holders are recycled.
        holder.colorLineView.setProgressChangeListener(holder.progressView)
        val item = list[position]
        val itemRef = Ref.ObjectRef<ArtItem>().apply { element = item }
        val artUrl = item.artUrl
        holder.loadingView.setBackgroundResource(R.drawable.img_load_anim)
        (holder.loadingView.background as AnimationDrawable).start()

        // The image is loaded at 100x100 and handed to a target that knows the adapter and
        // position so it can update the row.
        GlideApp.with(holder.colorLineView.context)
            .`as`(BlockLayout::class.java)
            .loadString(artUrl)
            .override(100,100)
            .into(ProgressArtTarget(itemRef, holder.colorLineView, this, holder, position))
        holder.itemView.setOnClickListener(ProgressClickListener(itemRef, this, holder, position))
    }


    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(group.context)
            .inflate(R.layout.home_page_art_item, group, false)
        return MyArtsViewHolder(view, viewMode)
    }

    override fun getItemCount() = artList?.size ?: 0

    fun refreshItem(position: Int) = notifyItemChanged(position)

}

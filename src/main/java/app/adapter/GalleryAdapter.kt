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
import paint.`fun`.color.by.number.art.R

class GalleryAdapter<T : BaseFragment>(@JvmField var owner: T,
                              val viewMode: Int)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var handler = Handler()
    /**
     * Must be set before the adapter is attached, because getItemCount reads it without a null
     * check.
     */
    lateinit var galleryList: ArrayList<ArtItem>

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as GalleryViewHolder
        val item = galleryList[position]

        // Badges alternate in pairs: positions 0 and 1 get the hot image, 2 and 3 the new image, 4
        // and 5 hot again.
        holder.emphasizeView.setImageDrawable(
            owner.resources.getDrawable(
                if (position / 2 % 2 == 0) R.drawable.img_hot else
                    R.drawable.img_new
            )
        )
        holder.colorLineView.setUrl(item.artUrl)
        // The loading animation runs in the background until the target loaded below replaces it.
        holder.loadingView.setBackgroundResource(R.drawable.img_load_anim)
        (holder.loadingView.background as AnimationDrawable).start()

        GlideApp.with(holder.colorLineView.context)
            .`as`(BlockLayout::class.java)
            .loadString(item.artUrl)
            .override(100, 100)
            .into(ArtTarget(holder, item, holder.colorLineView))
        // A new listener is bound on each bind, so clicks always carry the current item and
        // position.
        holder.itemView.setOnClickListener(HolderClickListener(this, holder, item, position))
    }


    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(group.context)
            .inflate(R.layout.home_page_gallery_item, group, false)
        return GalleryViewHolder(view, viewMode)
    }

    override fun getItemCount() = galleryList.size

    fun refreshItem(position: Int) = notifyItemChanged(position)

}

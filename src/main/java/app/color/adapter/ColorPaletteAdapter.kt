/*
 * Shows one ColorIndicatorView per ColorKey in colorGroup and marks the item at selectedIndex as
 * selected, so the shared ColorLineView paints into that indicator. onBlockSelected removes the
 * reported key from colorGroup, hands the line view a neighbouring key and notifies the adapter so
 * the affected rows rebind. Binding then works out the selection again from selectedIndex. A
 * scroll listener registered at construction clears selectedView whenever the selected position is
 * off screen.
 */
package app.color.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.block.ColorKey
import app.listener.OnBlockDrawListener
import app.listener.OnBlockSelectListener
import app.viewholder.ColorIndicatorHolder
import com.veldero.shadercolor.widget.ColorIndicatorView
import com.veldero.shadercolor.widget.ColorLineView

class ColorPaletteAdapter(
    var colorGroup: ArrayList<ColorKey>,
    @JvmField var lineView: ColorLineView,
    var recyclerView: RecyclerView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), OnBlockSelectListener {
    /**
     * Position treated as selected when binding; it starts at 0, so the first key is selected
     * until onBlockSelected moves it.
     */
    var selectedIndex = 0
    var selectedView: ColorIndicatorView? = null
    var host: OnBlockDrawListener? = null

    init {
        // Drops the selected view once its position scrolls out of sight.
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                    val first = layoutManager.findFirstVisibleItemPosition()
                    val last = layoutManager.findLastVisibleItemPosition()
                    val p = this@ColorPaletteAdapter.selectedIndex
                    // Off-screen holders can be recycled and rebound to other positions, so
                    // keeping this reference could point at an indicator showing another key.
                    if (p < first || p > last) {
                        selectedView = null
                    }
                }
            }
        }
        recyclerView.addOnScrollListener(listener)
    }

    override fun onBlockSelected(colorKey: ColorKey) {
        val index = colorGroup.indexOf(colorKey)

        // Not the last key: the key after it slides into index, so index is rebound and, with
        // selectedIndex unchanged, becomes the selected one.
        if (index < colorGroup.size - 1) {
            val nextKey = colorGroup.get(index + 1)
            lineView.onBlockDrawn(nextKey)
            colorGroup.remove(colorKey)
            notifyItemRemoved(index)
            notifyItemChanged(index)
        } else if (index == 0 && colorGroup.size == 1) {
            colorGroup.remove(colorKey)
            notifyItemRemoved(index)
        } else {
            // Last of several keys: with [A,B,C] and C reported, index 2 is removed, index 1 is
            // rebound and selectedIndex drops from 2 to 1, so B is selected.
            val previousKey = colorGroup.get(index - 1)
            lineView.onBlockDrawn(previousKey)
            colorGroup.remove(colorKey)
            notifyItemRemoved(index)
            notifyItemChanged(index - 1)
            selectedIndex--
        }
    }

    override fun getItemCount(): Int = colorGroup.size

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ColorIndicatorView(viewGroup.context)
        return ColorIndicatorHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ColorIndicatorHolder
        val colorKey = colorGroup[position]
        holder.indicatorView.setBgColor(colorKey.colorInt)
        holder.indicatorView.setColorKey(colorKey)
        holder.indicatorView.setOnClickListener(
            ColorClickListener(
                holder, this, colorKey, position
            )
        )
        if (selectedIndex == position) {
            lineView.setBlockPaintListener(holder.indicatorView)
            holder.indicatorView.setBeenSelected(true)
            selectedView = holder.indicatorView
        } else {
            holder.indicatorView.setBeenSelected(false)
        }
    }
}

package app.color.adapter

import android.view.View
import app.block.ColorKey
import app.viewholder.ColorIndicatorHolder

/**
 * Selects the tapped palette colour: the selection moves to its circle, the picture switches to
 * that colour's hints, and taps on the picture then update this circle's ring. The selected index is
 * the holder's position at the tap, since finished colours before it shift it down.
 */
class ColorClickListener(
    val holder: ColorIndicatorHolder,
    val adapter: ColorPaletteAdapter,
    val colorKey: ColorKey,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The old circle is cleared first; with no earlier selection, selectedView is null and
        // only the new circle is marked.
        adapter.selectedView?.setBeenSelected(false)
        holder.indicatorView.setBeenSelected(true)
        adapter.selectedView = holder.indicatorView
        adapter.selectedIndex = holder.bindingAdapterPosition
        adapter.lineView.onBlockDrawn(colorKey)
        adapter.lineView.setBlockPaintListener(holder.indicatorView)
    }
}

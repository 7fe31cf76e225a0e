/*
 * Click handler for a gallery cell that asks the adapter's owner to open the clicked art, passing
 * the cell's ColorLineView, the item and its position.
 */
package app.adapter;

import android.view.View;

import app.model.ArtItem;

public final class HolderClickListener
  implements View.OnClickListener
{
  public final GalleryAdapter adapter;
  public final GalleryViewHolder holder;
  public final ArtItem paint;
  /**
   * This is set when the listener is built and does not change if the item moves later.
   */
  public final int position;

  @Override
  public final void onClick(View v)
  {
    this.adapter.owner.openPaint(this.holder.colorLineView, this.paint, this.position);
  }
  
  public HolderClickListener(GalleryAdapter adapter, GalleryViewHolder holder, ArtItem paint, int position)
  {
    this.adapter = adapter;
    this.holder = holder;
    this.paint = paint;
    this.position = position;
  }
}

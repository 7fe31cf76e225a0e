/*
 * Click handler for a my-arts cell that opens the art through the adapter's owner; the item is
 * read from the shared ObjectRef at click time, while the position is fixed when the listener is
 * built.
 */
package app.adapter;

import android.view.View;

import app.model.ArtItem;

import kotlin.jvm.internal.Ref;

public final class ProgressClickListener
  implements View.OnClickListener
{
  public final Ref.ObjectRef itemRef;
  public final ArtAdapter adapter;
  public final MyArtsViewHolder holder;
  public final int position;

  @Override
  public final void onClick(View v)
  {
    this.adapter.owner.openPaint(this.holder.colorLineView, (ArtItem)this.itemRef.element, this.position);
  }
  
  public ProgressClickListener(Ref.ObjectRef itemRef, ArtAdapter adapter, MyArtsViewHolder holder, int position)
  {
    this.itemRef = itemRef;
    this.adapter = adapter;
    this.holder = holder;
    this.position = position;
  }
}

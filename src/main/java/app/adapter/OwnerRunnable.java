/*
 * Runnable that tells the ArtAdapter one item was inserted at the top, so RecyclerView shifts the
 * existing rows down by one.
 */
package app.adapter;

import app.model.ArtItem;

public final class OwnerRunnable
  implements Runnable
{
  public final ArtAdapter adapter;

  @Override
  public final void run()
  {
    // Signals one item inserted at index 0.
    this.adapter.notifyItemInserted(0);
  }
  
  public OwnerRunnable(ArtAdapter adapter, ArtItem item)
  {
    this.adapter = adapter;
  }
}

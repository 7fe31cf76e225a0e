/*
 * Runnable that refreshes one ArtAdapter item; the index is read from the shared IntRef when run,
 * so later changes to it are seen.
 */
package app.adapter;

import app.model.ArtItem;

public final class ItemRunnable
  implements Runnable
{
  public final kotlin.jvm.internal.Ref.IntRef indexRef;
  public final ArtAdapter adapter;

  public ItemRunnable(kotlin.jvm.internal.Ref.IntRef indexRef, ArtAdapter adapter, ArtItem item)
  {
    this.indexRef = indexRef;
    this.adapter = adapter;
  }

  @Override
  public final void run()
  {
    this.adapter.refreshItem(this.indexRef.element);
  }
}

package app.adapter;

import app.model.ArtItem;

/**
 * The index is read when the task runs, not when it is made.
 */
public final class ItemRunnable
  implements Runnable
{
  public final k.p.c.m_2 indexRef;
  public final ArtAdapter adapter;

  public ItemRunnable(k.p.c.m_2 paramIndexRef, ArtAdapter paramArtAdapter, ArtItem paramArtItem)
  {
    this.indexRef = paramIndexRef;
    this.adapter = paramArtAdapter;
  }

  @Override
  public final void run()
  {
    // Refreshes whatever index the shared holder has at run time.
    this.adapter.refreshItem(this.indexRef.c);
  }
}

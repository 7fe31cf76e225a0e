package app.adapter;

import app.model.ArtItem;

/**
 * The item argument is not kept.
 */
public final class OwnerRunnable
  implements Runnable
{
  public final ArtAdapter adapter;

  @Override
  public final void run()
  {
    // Signals a change for the single item at index 0.
    this.adapter.a.c(0, 1);
  }
  
  public OwnerRunnable(ArtAdapter paramArtAdapter, ArtItem paramArtItem)
  {
    this.adapter = paramArtAdapter;
  }
}

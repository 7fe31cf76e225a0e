package app.adapter;

import app.model.ArtItem;

public final class PaintCallbackRunnable
  implements Runnable
{
  public final ArtAdapter adapter;

  @Override
  public final void run()
  {
    // Nothing happens when no listener is set.
    Callback localCallback = this.adapter.listener;
    if (localCallback != null) {
      localCallback.onDone();
    }
  }
  
  public PaintCallbackRunnable(ArtAdapter paramArtAdapter, ArtItem paramArtItem)
  {
    this.adapter = paramArtAdapter;
  }
}

/*
 * Runnable that calls onDone on the ArtAdapter's listener as it is at run time, and does nothing
 * while that listener is null.
 */
package app.adapter;

import app.model.ArtItem;

public final class PaintCallbackRunnable
  implements Runnable
{
  public final ArtAdapter adapter;

  @Override
  public final void run()
  {
    Callback listener = this.adapter.listener;
    if (listener != null) {
      listener.onDone();
    }
  }
  
  public PaintCallbackRunnable(ArtAdapter adapter, ArtItem item)
  {
    this.adapter = adapter;
  }
}

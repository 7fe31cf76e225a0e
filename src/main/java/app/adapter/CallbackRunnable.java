/*
 * Runnable that calls onDone on the adapter's listener as it is at run time, and does nothing
 * while that listener is null.
 */
package app.adapter;

public final class CallbackRunnable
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
  
  public CallbackRunnable(ArtAdapter adapter, String unused)
  {
    this.adapter = adapter;
  }
}

package app.adapter;

public final class CallbackRunnable
  implements Runnable
{
  public final ArtAdapter adapter;

  @Override
  public final void run()
  {
    // The listener may be unset, in which case nothing runs.
    Callback localCallback = this.adapter.listener;
    if (localCallback != null) {
      localCallback.onDone();
    }
  }
  
  public CallbackRunnable(ArtAdapter paramArtAdapter, String paramString)
  {
    this.adapter = paramArtAdapter;
  }
}

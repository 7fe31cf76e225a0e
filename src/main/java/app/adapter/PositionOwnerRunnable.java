package app.adapter;

/**
 * Refreshes one position later; the string argument is not kept.
 */
public final class PositionOwnerRunnable
  implements Runnable
{
  public final int position;
  public final ArtAdapter adapter;

  public PositionOwnerRunnable(int paramInt, ArtAdapter paramArtAdapter, String paramString)
  {
    this.position = paramInt;
    this.adapter = paramArtAdapter;
  }

  @Override
  public final void run()
  {
    this.adapter.refreshItem(this.position);
  }
}

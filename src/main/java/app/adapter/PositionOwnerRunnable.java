/*
 * Runnable that calls refreshItem on an ArtAdapter for a position fixed when the runnable is
 * built.
 */
package app.adapter;

public final class PositionOwnerRunnable
  implements Runnable
{
  public final int position;
  public final ArtAdapter adapter;

  public PositionOwnerRunnable(int position, ArtAdapter adapter, String unused)
  {
    this.position = position;
    this.adapter = adapter;
  }

  @Override
  public final void run()
  {
    this.adapter.refreshItem(this.position);
  }
}

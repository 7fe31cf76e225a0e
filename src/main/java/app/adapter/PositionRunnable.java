/*
 * Runnable that calls refreshItem on a GalleryAdapter for a position fixed when the runnable is
 * built.
 */
package app.adapter;

public final class PositionRunnable
  implements Runnable
{
  public final int position;
  public final GalleryAdapter adapter;

  public PositionRunnable(int position, GalleryAdapter adapter, String unused)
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

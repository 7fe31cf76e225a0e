/*
 * Listener hook with one method, called through ArtAdapter.listener by the callback runnables.
 */
package app.adapter;

public abstract interface Callback
{
  public abstract void onDone();
}

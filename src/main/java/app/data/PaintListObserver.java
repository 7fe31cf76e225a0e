/*
 * Observer that stores each emitted list as the owner's my-arts value; completion, errors and the
 * subscription handle are all ignored.
 */
package app.data;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public final class PaintListObserver
  implements Observer
{
  public final GalleryViewModel owner;

  @Override
  public void onComplete() {}
  
  // Load errors are ignored
  @Override
  public void onError(Throwable e) {}
  
  @Override
  public void onNext(Object t)
  {
    // The cast assumes the source emits ArrayLists.
    this.owner.getMyArts().setValue((ArrayList)t);
  }
  
  @Override
  public void onSubscribe(Disposable d) {}
  
  public PaintListObserver(GalleryViewModel owner)
  {
    this.owner = owner;
  }
}

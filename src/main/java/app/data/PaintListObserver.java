package app.data;

import i.o.o_2;

import j.a.f;

import java.util.ArrayList;

/**
 * Delivers a loaded paint list to the owner's myArts holder.
 */
public final class PaintListObserver
  implements f
{
  public final MyArtsModel owner;

  @Override
  public void a() {}
  
  // Load errors are ignored
  @Override
  public void f(Throwable e) {}
  
  @Override
  public void g(Object t)
  {
    ArrayList arts = (ArrayList)t;
    
    ((o_2)this.owner.myArts$delegate.getValue()).h(arts);
  }
  
  @Override
  public void b(j.a.i.b d) {}
  
  public PaintListObserver(MyArtsModel owner)
  {
    this.owner = owner;
  }
}

/*
 * Two-page main pager: page 0 shows the gallery and page 1 the user's own arts, and only the
 * current page is resumed.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.paint.ui.CategoryFragment;
import app.paint.ui.GalleryFragment;
import app.paint.ui.MyArtsFragment;

public final class MainPagerAdapter
  extends FragmentPagerAdapter
{
  @Override
  public int getCount()
  {
    return 2;
  }
  
  @Override
  public Fragment getItem(int position)
  {
    Fragment fragment;
    
    // With a count of 2, only positions 0 and 1 are requested; any other position would get a
    // CategoryFragment built without arguments.
    if (position != 0)
    {
      if (position != 1) {
        fragment = new CategoryFragment();
      }
      else {
        fragment = new MyArtsFragment();
      }
    }
    else {
      fragment = new GalleryFragment();
    }
    return fragment;
  }
  
  public MainPagerAdapter(FragmentManager fragmentManager)
  {
    super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
  }
}

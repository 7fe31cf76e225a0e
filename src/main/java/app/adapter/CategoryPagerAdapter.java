/*
 * Pager adapter with one CategoryFragment page per category string; each string is used both as
 * the tab title and as the fragment's "category" argument.
 */
package app.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.paint.ui.CategoryFragment;

import java.util.List;

public final class CategoryPagerAdapter
  extends FragmentPagerAdapter
{
  public List<String> categories;
  
  public CategoryPagerAdapter(List<String> categories, FragmentManager fragmentManager)
  {
    // Only the current page's fragment is resumed.
    super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    this.categories = categories;
  }
  
  @Override
  public int getCount()
  {
    return this.categories.size();
  }
  
  @Override
  public CharSequence getPageTitle(int position)
  {
    return this.categories.get(position);
  }

  @Override
  public Fragment getItem(int position)
  {
    // A new fragment is built on each call; FragmentPagerAdapter only calls getItem when its
    // fragment manager holds no fragment for that position yet.
    Fragment fragment = new CategoryFragment();
    Bundle bundle = new Bundle();
    bundle.putString("category", this.categories.get(position));

    fragment.setArguments(bundle);

    return fragment;
  }
}

// Stand-in for LoopingViewPager's adapter (com.asksira:loopingviewpager), which no registry
// serves: a PagerAdapter over a list that can add a fake page at each end for looping.
package com.asksira.loopingviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;

/**
 * Pages for a list of items. When infinite, page 0 repeats the last item and page count-1 the
 * first, so LoopingViewPager can jump from a fake end to the real page behind it.
 */
public abstract class LoopingPagerAdapter<T> extends PagerAdapter {

  protected final Context context;
  protected final ArrayList<T> itemList;
  private final boolean isInfinite;

  public LoopingPagerAdapter(Context context, ArrayList<T> itemList, boolean isInfinite) {
    this.context = context;
    this.itemList = itemList;
    this.isInfinite = isInfinite;
  }

  /** Makes the view for the item at listPosition. */
  protected abstract View inflateView(ViewGroup container, int listPosition);

  boolean isInfinite() {
    return isInfinite && itemList.size() > 1;
  }

  @Override
  public int getCount() {
    return isInfinite() ? itemList.size() + 2 : itemList.size();
  }

  /** The list position shown on a pager position. */
  int getListPosition(int position) {
    if (!isInfinite()) {
      return position;
    }
    if (position == 0) {
      return itemList.size() - 1;
    }
    return position == itemList.size() + 1 ? 0 : position - 1;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    View view = inflateView(container, getListPosition(position));
    container.addView(view);
    return view;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }
}

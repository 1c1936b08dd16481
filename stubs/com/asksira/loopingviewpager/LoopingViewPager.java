// Stand-in for LoopingViewPager (com.asksira:loopingviewpager), which no registry serves: a
// ViewPager that loops through a LoopingPagerAdapter's pages.
package com.asksira.loopingviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * With an infinite LoopingPagerAdapter it starts on the first real page, and when it settles on
 * a fake end page it jumps, without animation, to the real page showing the same item.
 */
public class LoopingViewPager extends ViewPager {

  private int scrollState = SCROLL_STATE_IDLE;

  public LoopingViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    addOnPageChangeListener(new SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        // A jump without scrolling settles at once; wrap after ViewPager has finished moving.
        if (scrollState == SCROLL_STATE_IDLE) {
          post(LoopingViewPager.this::wrapAround);
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (state == SCROLL_STATE_IDLE) {
          wrapAround();
        }
      }
    });
  }

  @Override
  public void setAdapter(PagerAdapter adapter) {
    super.setAdapter(adapter);
    if (adapter instanceof LoopingPagerAdapter && ((LoopingPagerAdapter<?>) adapter).isInfinite()) {
      setCurrentItem(1, false);
    }
  }

  private void wrapAround() {
    PagerAdapter adapter = getAdapter();
    if (!(adapter instanceof LoopingPagerAdapter) || !((LoopingPagerAdapter<?>) adapter).isInfinite()) {
      return;
    }
    int last = adapter.getCount() - 1;
    if (getCurrentItem() == 0) {
      setCurrentItem(last - 1, false);
    } else if (getCurrentItem() == last) {
      setCurrentItem(1, false);
    }
  }
}

/*
 * A ViewPager that consumes no touch events, so pages change only through setCurrentItem calls
 * made from code.
 */
package com.galveza.qrcode.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The main screen's pager. Swiping is off: tabs change only through the bottom bar.
 */
public class ViewPagerCustom extends ViewPager {

  public ViewPagerCustom(Context context) {
    super(context);
  }

  public ViewPagerCustom(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    // Returning false here and in onTouchEvent leaves touches to the children and keeps drags from
    // moving pages.
    return false;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return false;
  }
}

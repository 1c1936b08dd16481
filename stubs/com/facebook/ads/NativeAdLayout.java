// Stand-in for the Facebook Audience Network SDK (com.facebook.android:audience-network-sdk), not
// rebuilt here: an ad network with no fill.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view around a native ad.
 */
public class NativeAdLayout extends FrameLayout {

  public NativeAdLayout(Context context) {
    super(context);
  }
}

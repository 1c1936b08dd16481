// Stand-in for the Facebook Audience Network SDK (com.facebook.android:audience-network-sdk), not
// rebuilt here: an ad network with no fill.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The SDK's template for a native ad.
 */
public final class NativeAdView {

  private NativeAdView() {
  }

  /** The template view; the stand-in's is empty, as there is no ad to draw. */
  public static View render(Context context, NativeAd ad) {
    return new FrameLayout(context);
  }
}

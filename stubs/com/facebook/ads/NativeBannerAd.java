// Stand-in for the Facebook Audience Network SDK (com.facebook.android:audience-network-sdk), not
// rebuilt here: an ad network with no fill.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * A native banner ad: icon and texts, no media view.
 */
public class NativeBannerAd extends NativeAdBase {

  public NativeBannerAd(Context context, String placementId) {
    super(context, placementId);
  }

  /** Registers the views whose clicks go to the ad; the stand-in tracks none. */
  public void registerViewForInteraction(View view, AdIconView adIconView,
      List<View> clickableViews) {
  }
}

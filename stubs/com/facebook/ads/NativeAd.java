// Stand-in for the Facebook Audience Network SDK (com.facebook.android:audience-network-sdk), not
// rebuilt here: an ad network with no fill.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * A native ad with a media view.
 */
public class NativeAd extends NativeAdBase {

  public NativeAd(Context context, String placementId) {
    super(context, placementId);
  }

  /** Registers the views whose clicks go to the ad; the stand-in tracks none. */
  public void registerViewForInteraction(View view, MediaView mediaView, AdIconView adIconView,
      List<View> clickableViews) {
  }
}

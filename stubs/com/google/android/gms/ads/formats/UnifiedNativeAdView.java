// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), not rebuilt
// here: an ad network with no fill.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The view around a native ad. The SDK tracks clicks on the asset views registered here; the
 * stand-in tracks none.
 */
public class UnifiedNativeAdView extends FrameLayout {

  public UnifiedNativeAdView(Context context) {
    super(context);
  }

  public void setMediaView(MediaView view) {
  }

  public void setHeadlineView(View view) {
  }

  public void setBodyView(View view) {
  }

  public void setCallToActionView(View view) {
  }

  public void setIconView(View view) {
  }

  public void setStoreView(View view) {
  }

  public void setNativeAd(UnifiedNativeAd ad) {
  }
}

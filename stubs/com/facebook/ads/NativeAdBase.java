// Stand-in for the Facebook Audience Network SDK (com.facebook.android:audience-network-sdk), not
// rebuilt here: an ad network with no fill.
package com.facebook.ads;

import android.content.Context;

/**
 * A native ad for one placement. No ad comes: a load reports no fill, and the ad stays unloaded
 * with no assets.
 */
public abstract class NativeAdBase implements Ad {

  private NativeAdListener listener;

  NativeAdBase(Context context, String placementId) {
  }

  public void setAdListener(NativeAdListener listener) {
    this.listener = listener;
  }

  public void loadAd() {
    if (listener != null) {
      // This stub reports before loadAd returns; the SDK reports later, on the main thread, after
      // asking the network.
      listener.onError(this, AdError.NO_FILL);
    }
  }

  public boolean isAdLoaded() {
    return false;
  }

  public boolean isAdInvalidated() {
    return false;
  }

  public void unregisterView() {
  }

  public String getAdvertiserName() {
    return null;
  }

  public String getAdBodyText() {
    return null;
  }

  public String getAdSocialContext() {
    return null;
  }

  public String getAdCallToAction() {
    return null;
  }

  public boolean hasCallToAction() {
    return false;
  }
}

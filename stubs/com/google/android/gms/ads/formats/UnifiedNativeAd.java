// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), not rebuilt
// here: an ad network with no fill.
package com.google.android.gms.ads.formats;

/**
 * A loaded native ad's assets.
 */
public abstract class UnifiedNativeAd {

  public abstract String getHeadline();

  public abstract String getBody();

  public abstract String getCallToAction();

  public abstract NativeAd.Image getIcon();

  public abstract String getStore();

  /** Gets the ad once it has loaded. */
  public interface OnUnifiedNativeAdLoadedListener {
    void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
  }
}

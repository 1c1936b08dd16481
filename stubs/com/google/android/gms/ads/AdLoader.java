// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), not rebuilt
// here: an ad network with no fill.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Loads native ads for an ad unit. No ad comes: every load reports no fill to the ad listener.
 */
public final class AdLoader {

  private final AdListener adListener;

  private AdLoader(AdListener adListener) {
    this.adListener = adListener;
  }

  public void loadAd(AdRequest request) {
    if (adListener != null) {
      adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
    }
  }

  /** Builds a loader for one ad unit. */
  public static final class Builder {

    private AdListener adListener;

    public Builder(Context context, String adUnitId) {
    }

    public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
      // The listener is dropped, so nothing could receive an ad; the SDK keeps it to hand over
      // loaded ads.
      return this;
    }

    public Builder withAdListener(AdListener listener) {
      adListener = listener;
      return this;
    }

    public AdLoader build() {
      return new AdLoader(adListener);
    }
  }
}

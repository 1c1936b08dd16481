// Stand-in for the Facebook Audience Network SDK (com.facebook.android:audience-network-sdk), not
// rebuilt here: an ad network with no fill.
package com.facebook.ads;

/**
 * Events of a native ad.
 */
public interface NativeAdListener {

  void onError(Ad ad, AdError adError);

  void onAdLoaded(Ad ad);

  void onAdClicked(Ad ad);

  void onLoggingImpression(Ad ad);

  void onMediaDownloaded(Ad ad);
}

// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), not rebuilt
// here: an ad network with no fill.
package com.google.android.gms.ads;

/**
 * Ad events of a load; every method does nothing unless overridden.
 */
public abstract class AdListener {

  public void onAdFailedToLoad(int errorCode) {
  }

  public void onAdClicked() {
  }

  public void onAdImpression() {
  }
}

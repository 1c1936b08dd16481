// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), not rebuilt
// here: an ad network with no fill.
package com.google.android.gms.ads;

/**
 * A request for an ad.
 */
public final class AdRequest {

  /** The network had no ad to give. */
  public static final int ERROR_CODE_NO_FILL = 3;

  private AdRequest() {
  }

  /** Builds a request. */
  public static final class Builder {

    public AdRequest build() {
      return new AdRequest();
    }
  }
}

// Stand-in for the Facebook Audience Network SDK (com.facebook.android:audience-network-sdk), not
// rebuilt here: an ad network with no fill.
package com.facebook.ads;

/**
 * Why a load gave no ad.
 */
public final class AdError {

  /** The network had no ad to give. */
  public static final AdError NO_FILL = new AdError();

  /**
   * Holds no error code or message, unlike the SDK's AdError.
   */
  private AdError() {
  }
}

// Stand-in for the app's ad layer (placements over the Google Mobile Ads and Facebook Audience
// Network SDKs), not rebuilt here: an ad service with no fill.
package unnamed;

import com.google.android.gms.ads.AdRequest;

/**
 * Builds the Admob ad requests.
 */
final class AdmobRequestFactory {

  private AdmobRequestFactory() {
  }

  static AdRequest create() {
    return new AdRequest.Builder().build();
  }
}

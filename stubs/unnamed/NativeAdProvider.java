// Stand-in for the app's ad layer (placements over the Google Mobile Ads and Facebook Audience
// Network SDKs), not rebuilt here: an ad service with no fill.
package unnamed;

import android.content.Context;

/**
 * A native ad of the custom network for one placement. No ad comes: a load reports a failure,
 * and the ad stays unloaded with no assets.
 */
class NativeAdProvider {

  /** Load events of a provider. */
  interface Listener {
    void onAdLoaded();

    void onAdFailed();
  }

  private Listener listener;

  NativeAdProvider(Context context, String placementId) {
  }

  void setListener(Listener listener) {
    this.listener = listener;
  }

  void loadAd() {
    if (listener != null) {
      listener.onAdFailed();
    }
  }

  boolean isAdLoaded() {
    return false;
  }

  String getTitle() {
    return null;
  }

  String getBody() {
    return null;
  }

  String getSocialContext() {
    return null;
  }

  String getCallToAction() {
    return null;
  }
}

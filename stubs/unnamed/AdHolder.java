// Stand-in for the app's ad layer (placements over the Google Mobile Ads and Facebook Audience
// Network SDKs), not rebuilt here: an ad service with no fill.
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * One placement's ad: where it is drawn and which network serves it. Load and failure go to the
 * placement's listener.
 */
abstract class AdHolder {

  Context context;
  ViewGroup container;
  String placementId;
  String network;
  /** The layout the screen gave for the ad. */
  int layoutRes;
  AdListener listener;
  private String tag;

  abstract void loadAd();

  abstract void showAd();

  Context getContext() {
    return context;
  }

  ViewGroup getContainer() {
    return container;
  }

  String getPlacementId() {
    return placementId;
  }

  String getNetwork() {
    return network;
  }

  int getLayoutRes() {
    return layoutRes;
  }

  void setTag(String tag) {
    this.tag = tag;
  }

  void onAdLoaded() {
    if (listener != null) {
      listener.onAdLoaded();
    }
  }

  void onAdFailed() {
    if (listener != null) {
      listener.onAdFailed();
    }
  }

  /** Clicks are the network's to count; the stand-in counts none. */
  void onClick() {
  }

  /** Impressions are the network's to count; the stand-in counts none. */
  void onImpression() {
  }
}

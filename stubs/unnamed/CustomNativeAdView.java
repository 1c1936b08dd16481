// Stand-in for the app's ad layer (placements over the Google Mobile Ads and Facebook Audience
// Network SDKs), not rebuilt here: an ad service with no fill.
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The view around a custom native ad. The network tracks clicks on the asset views registered
 * here; the stand-in tracks none.
 */
class CustomNativeAdView extends FrameLayout {

  CustomNativeAdView(Context context) {
    super(context);
  }

  void setHeadlineView(View view) {
  }

  void setBodyView(View view) {
  }

  void setSocialContextView(View view) {
  }

  void setCallToActionView(View view) {
  }

  void setIconView(View view) {
  }

  void setMediaView(NativeAdMediaView view) {
  }

  void setNativeAd(NativeAdProvider ad) {
  }
}

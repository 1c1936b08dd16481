// Stand-in for the app's ad layer (placements over the Google Mobile Ads and Facebook Audience
// Network SDKs), not rebuilt here: an ad service with no fill.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Where a custom native ad's main image or video goes.
 */
class NativeAdMediaView extends FrameLayout {

  NativeAdMediaView(Context context) {
    super(context);
  }
}

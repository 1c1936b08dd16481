// Stand-in for the app's ad layer (placements over the Google Mobile Ads and Facebook Audience
// Network SDKs), not rebuilt here: an ad service with no fill.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The AdChoices badge of a custom native ad.
 */
class AdOptionsContainer extends FrameLayout {

  AdOptionsContainer(Context context) {
    super(context);
  }

  AdOptionsContainer(Context context, NativeAdProvider ad) {
    super(context);
  }
}

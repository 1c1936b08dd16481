// Stand-in for the app's ad layer (placements over the Google Mobile Ads and Facebook Audience
// Network SDKs), not rebuilt here: an ad service with no fill.
package unnamed;

import android.content.Context;
import android.widget.ImageView;

/**
 * A custom native ad's icon.
 */
class NativeAdIconView extends ImageView {

  NativeAdIconView(Context context) {
    super(context);
  }
}

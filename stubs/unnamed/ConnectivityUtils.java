// Stand-in for the app's ad layer (placements over the Google Mobile Ads and Facebook Audience
// Network SDKs), not rebuilt here: an ad service with no fill.
package unnamed;

import android.content.Context;

/**
 * Which way a Facebook ad is drawn.
 */
final class ConnectivityUtils {

  private ConnectivityUtils() {
  }

  /** The stand-in never asks for the SDK template: the custom layout is drawn. */
  static boolean shouldRenderTemplate(Context context) {
    return false;
  }
}

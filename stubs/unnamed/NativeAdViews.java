// Stand-in for the app's ad layer (placements over the Google Mobile Ads and Facebook Audience
// Network SDKs), not rebuilt here: an ad service with no fill.
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The asset views of a native ad: the banner's, plus a media container.
 */
class NativeAdViews extends BannerAdViews {

  final FrameLayout mediaContainer;

  NativeAdViews(Context context, ViewGroup parent, int layoutRes) {
    super(context, parent, layoutRes);
    mediaContainer = add(new FrameLayout(context));
  }
}

// Stand-in for the app's ad layer (placements over the Google Mobile Ads and Facebook Audience
// Network SDKs), not rebuilt here: an ad service with no fill.
package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an ad's image from its URL into a view.
 */
final class ImageLoader {

  private static final ImageLoader INSTANCE = new ImageLoader();

  private ImageLoader() {
  }

  static ImageLoader getInstance() {
    return INSTANCE;
  }

  void load(String url, ImageView view) {
    Glide.with(view.getContext()).load(url).into(view);
  }
}

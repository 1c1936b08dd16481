// Stand-in for the app's ad layer (placements over the Google Mobile Ads and Facebook Audience
// Network SDKs), not rebuilt here: an ad service with no fill.
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

/**
 * Passes a Facebook banner's events to its holder; media downloads are ignored.
 */
class FacebookBannerListener implements NativeAdListener {

  final FacebookBannerAdHolder holder;

  FacebookBannerListener(FacebookBannerAdHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onAdLoaded(Ad ad) {
    holder.onAdLoaded();
  }

  @Override
  public void onAdClicked(Ad ad) {
    holder.onClick();
  }

  @Override
  public void onLoggingImpression(Ad ad) {
    holder.onImpression();
  }

  @Override
  public void onMediaDownloaded(Ad ad) {
  }

  @Override
  public void onError(Ad ad, AdError adError) {
    holder.onAdFailed();
  }
}

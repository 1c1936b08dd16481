// Stand-in for the app's ad layer (placements over the Google Mobile Ads and Facebook Audience
// Network SDKs), not rebuilt here: an ad service with no fill.
package unnamed;

/**
 * The custom ad listener of the banner holder.
 */
class NativeAdBannerListener extends NativeAdListenerAdapter {

  NativeAdBannerListener(CustomBannerAdHolder holder) {
    super(holder);
  }
}

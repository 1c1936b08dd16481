// Stand-in for the app's ad layer (placements over the Google Mobile Ads and Facebook Audience
// Network SDKs), not rebuilt here: an ad service with no fill.
package unnamed;

/**
 * The Facebook listener of the banner holder.
 */
class FacebookBannerListener extends FacebookNativeAdListener {

  FacebookBannerListener(FacebookBannerAdHolder holder) {
    super(holder);
  }
}

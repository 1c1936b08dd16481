// Stand-in for the app's ad layer (placements over the Google Mobile Ads and Facebook Audience
// Network SDKs), not rebuilt here: an ad service with no fill.
package unnamed;

/**
 * The Admob listener of the banner holder.
 */
class AdmobErrorListener extends AdmobAdListener {

  AdmobErrorListener(AdmobUnifiedAdHolder holder) {
    super(holder);
  }
}

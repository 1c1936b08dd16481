// Stand-in for the app's ad layer (placements over the Google Mobile Ads and Facebook Audience
// Network SDKs), not rebuilt here: an ad service with no fill.
package unnamed;

/**
 * A placement's settings: when its ad may show.
 */
class AdConfig {

  /** Epoch milliseconds. */
  long showTime;

  long getShowTime() {
    return showTime;
  }
}

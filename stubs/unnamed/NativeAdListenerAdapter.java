// Stand-in for the app's ad layer (placements over the Google Mobile Ads and Facebook Audience
// Network SDKs), not rebuilt here: an ad service with no fill.
package unnamed;

/**
 * Passes a custom native ad's load events to its holder.
 */
class NativeAdListenerAdapter implements NativeAdProvider.Listener {

  final AdHolder holder;

  NativeAdListenerAdapter(AdHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onAdLoaded() {
    holder.onAdLoaded();
  }

  @Override
  public void onAdFailed() {
    holder.onAdFailed();
  }
}

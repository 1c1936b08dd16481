// Stand-in for the app's ad layer (placements over the Google Mobile Ads and Facebook Audience
// Network SDKs), not rebuilt here: an ad service with no fill.
package unnamed;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Hands a loaded Admob native ad to its holder.
 */
class AdmobUnifiedNativeLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

  final AdmobNativeAdHolder holder;

  AdmobUnifiedNativeLoadedListener(AdmobNativeAdHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
    AdmobNativeAdHolder.setNativeAd(holder, ad);
    holder.onAdLoaded();
  }
}

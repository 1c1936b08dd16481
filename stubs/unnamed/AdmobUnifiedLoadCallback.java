// Stand-in for the app's ad layer (placements over the Google Mobile Ads and Facebook Audience
// Network SDKs), not rebuilt here: an ad service with no fill.
package unnamed;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Hands a loaded Admob native ad to the banner holder.
 */
class AdmobUnifiedLoadCallback implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

  final AdmobUnifiedAdHolder holder;

  AdmobUnifiedLoadCallback(AdmobUnifiedAdHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
    AdmobUnifiedAdHolder.setNativeAd(holder, ad);
    holder.onAdLoaded();
  }
}

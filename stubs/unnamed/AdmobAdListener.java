// Stand-in for the app's ad layer (placements over the Google Mobile Ads and Facebook Audience
// Network SDKs), not rebuilt here: an ad service with no fill.
package unnamed;

import com.google.android.gms.ads.AdListener;

/**
 * Passes an Admob load's failure, clicks and impressions to its holder.
 */
class AdmobAdListener extends AdListener {

  final AdHolder holder;

  AdmobAdListener(AdHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onAdFailedToLoad(int errorCode) {
    holder.onAdFailed();
  }

  @Override
  public void onAdClicked() {
    holder.onClick();
  }

  @Override
  public void onAdImpression() {
    holder.onImpression();
  }
}

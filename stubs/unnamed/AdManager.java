// Stand-in for the app's ad layer (placements over the Google Mobile Ads and Facebook Audience
// Network SDKs), not rebuilt here: an ad service with no fill.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

/**
 * Ad placements by key. No ad ever comes: a load answers through its callback, on the main
 * thread once the caller has gone on, that no ad came; ready and enabled checks say no; show
 * calls leave the screen as it is.
 */
public final class AdManager {

  private AdManager() {
  }

  public static boolean isAdReady(Context context, String key) {
    return false;
  }

  /**
   * Asked by the full-screen ad screen, which is started only with the key of an ad in hand: a
   * screen started with its key counts down to its close; one started without stays empty.
   */
  public static boolean isAdLoaded(Context context, String key) {
    return key != null;
  }

  public static boolean isAdEnabled(Context context, String key) {
    return false;
  }

  public static boolean isAdsTriggerEnabled(Context context) {
    return false;
  }

  public static boolean canShowAds(Context context) {
    return false;
  }

  /** A load nobody waits for: there is nothing to report. */
  public static void loadAd(Context context, String key) {
  }

  public static void reloadAd(Context context, String key) {
    loadAd(context, key);
  }

  public static void loadInterstitial(Context context, String key) {
    loadAd(context, key);
  }

  /** Runs the callback once the load has answered. */
  public static void loadAd(Context context, String key, Runnable onAnswered) {
    answer(onAnswered);
  }

  /** Reports that the load ended without an ad. */
  public static void loadAd(Context context, String key, AdListener listener) {
    answer(listener::onAdFailed);
  }

  public static void requestAd(Context context, String key, AdListener listener) {
    loadAd(context, key, listener);
  }

  public static void loadAdWithListener(Context context, String key, AdListener listener) {
    loadAd(context, key, listener);
  }

  /** Reports that no ad came. */
  public static void loadNativeAd(Context context, String key, AdEventListener listener) {
    answer(listener::onAdError);
  }

  public static void loadBanner(Context context, String key, AdEventListener listener) {
    loadNativeAd(context, key, listener);
  }

  public static void showNativeAd(Context context, String key, ViewGroup container, int layoutRes) {
  }

  public static void loadAdInto(Context context, String key, ViewGroup container, int layoutRes) {
    showNativeAd(context, key, container, layoutRes);
  }

  public static void showBanner(Context context, String key, ViewGroup container) {
  }

  public static void showInterstitial(Context context, String key) {
  }

  public static void showAd(Context context, String key) {
    showInterstitial(context, key);
  }

  private static void answer(Runnable callback) {
    new Handler(Looper.getMainLooper()).post(callback);
  }
}

package unnamed;

/**
 * Callback of an ad load by placement key: whether an ad came. Both methods do nothing unless
 * a screen overrides them.
 */
public class AdEventListener {

  /** An ad for the key has loaded and can be shown. */
  public void onAdLoaded() {
  }

  /** No ad came for the key. */
  public void onAdError() {
  }
}

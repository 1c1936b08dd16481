package unnamed;

/**
 * Ad callback of the screens that also hear of a failed load or a reward. Every method does
 * nothing unless a screen overrides it.
 */
public class AdListener extends AdEventListener {

  /** The load ended without an ad. */
  public void onAdFailed() {
  }

  /** The user earned the reward of a rewarded ad. */
  public void onAdRewarded() {
  }
}

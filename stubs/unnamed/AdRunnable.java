// Stand-in for the app's ad layer (placements over the Google Mobile Ads and Facebook Audience
// Network SDKs), not rebuilt here: an ad service with no fill.
package unnamed;

/**
 * Shows the ad container once its delay is over.
 */
class AdRunnable implements Runnable {

  private final DelayedAdRunnable task;

  AdRunnable(DelayedAdRunnable task) {
    this.task = task;
  }

  @Override
  public void run() {
    task.owner.setVisible(true);
  }
}

/*
 * Links the activity, ProDialog and billing. show logs the trigger, then either goes straight to
 * onClose for premium users or shows the dialog with this presenter as its listener. onContinue
 * starts the purchase flow, and only an OK response dismisses the dialog and runs onClose. onSkip
 * runs onClose and leaves the dismissal to the dialog.
 */
package unnamed;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.galveza.qrcode.dialogs.ProDialog;

/**
 * Shows the premium offer. Continue asks billing for the purchase; a purchase or a skip closes
 * the offer and runs the close callback.
 */
public class OfferPresenter implements ProDialog.ActionListener {

  private final Activity activity;
  private final Runnable onClose;
  /**
   * Set by show and dismissed in onPurchaseResult, so continue depends on show having run first.
   */
  private ProDialog dialog;

  public OfferPresenter(Activity activity, Runnable onClose) {
    this.activity = activity;
    this.onClose = onClose;
  }

  /** Logs where the offer came from and shows it, unless the user is premium already. */
  public void show(String trigger) {
    EventLogger.logEvent(activity, trigger, null);
    if (PremiumChecker.isPremium(activity)) {
      // Premium users still get onClose, so callers resume the same way as after a skip or a
      // purchase.
      onClose.run();
      return;
    }
    dialog = new ProDialog(activity, this);
    dialog.show();
  }

  @Override
  public void onContinue() {
    BillingClient.launchBillingFlow(activity, PremiumChecker.SKU_PREMIUM, this::onPurchaseResult);
  }

  /** A purchase closes the offer; otherwise it stays up, and skip still leaves it. */
  private void onPurchaseResult(int responseCode) {
    if (responseCode == BillingClient.OK) {
      // Any other response code leaves the dialog up and onClose unrun.
      dialog.dismiss();
      onClose.run();
    }
  }

  @Override
  public void onSkip() {
    // The dialog dismisses itself after onSkip.
    onClose.run();
  }
}

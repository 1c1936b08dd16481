/*
 * Static helpers that read string resources. One returns the privacy-policy URL; the other builds
 * a SENDTO mailto intent to the feedback address, with the star count in both subject and body.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.galveza.qrcode.R;

/**
 * The privacy-policy link and the feedback e-mail.
 */
public final class RatingManager {

  private RatingManager() {
  }

  /**
   * Nothing to prepare: the rate dialog's state (KEY_RATE, asked until the user has gone to the
   * store) defaults to true where it is read.
   */
  public static void init(Activity activity) {
  }

  public static String getPrivacyPolicyUrl(Context context) {
    return context.getString(R.string.privacy_policy_url);
  }

  /** Opens an e-mail to the feedback address carrying the stars and the text. */
  public static void sendFeedback(Context context, int stars, String text) {
    // SENDTO with a mailto URI limits the choice to e-mail apps.
    Intent intent = new Intent(Intent.ACTION_SENDTO,
        Uri.fromParts("mailto", context.getString(R.string.feedback_email), null));
    intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback: " + stars + " stars");
    // For example, 4 stars with "Nice" gives the subject "Feedback: 4 stars" and a body of
    // "Rating: 4/5", a blank line, then "Nice".
    intent.putExtra(Intent.EXTRA_TEXT, "Rating: " + stars + "/5\n\n" + text);
    try {
      context.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      // With no e-mail app the feedback is only logged, and the user sees nothing.
      Log.e("RatingManager", "No e-mail app for the feedback", e);
    }
  }
}

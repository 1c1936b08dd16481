package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.galveza.qrcode.R;
import com.orhanobut.hawk.Hawk;

/**
 * Rating state, the privacy-policy link and the feedback e-mail.
 */
public final class RatingManager {

  /** True while the rate dialog is still to be asked on back from the scan tab. */
  private static final String KEY_RATE = "KEY_RATE";

  private RatingManager() {
  }

  /** Starts the rating state: the rate dialog is asked until the user has gone to the store. */
  public static void init(Activity activity) {
    if (!Hawk.contains(KEY_RATE)) {
      Hawk.put(KEY_RATE, true);
    }
  }

  public static String getPrivacyPolicyUrl(Context context) {
    return context.getString(R.string.privacy_policy_url);
  }

  /** Opens an e-mail to the feedback address carrying the stars and the text. */
  public static void sendFeedback(Context context, int stars, String text) {
    Intent intent = new Intent(Intent.ACTION_SENDTO,
        Uri.fromParts("mailto", context.getString(R.string.feedback_email), null));
    intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback: " + stars + " stars");
    intent.putExtra(Intent.EXTRA_TEXT, "Rating: " + stars + "/5\n\n" + text);
    try {
      context.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      Log.e("RatingManager", "No e-mail app for the feedback", e);
    }
  }
}

/*
 * Sends events only to Logcat, at info level under one tag, appending the bundle's text form when
 * there is one.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Writes the app's analytics events to the log.
 */
public final class EventLogger {

  private static final String TAG = "EventLogger";

  private EventLogger() {
  }

  /** Logs the event name, with its parameters when there are any. */
  public static void logEvent(Context context, String event, Bundle params) {
    // A null bundle logs the event name alone.
    Log.i(TAG, params == null ? event : event + " " + params);
  }
}

/*
 * Static time helpers; format builds a new SimpleDateFormat on every call, so callers share no
 * formatter state.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time helpers: the current time in epoch milliseconds, date formatting for display, and the file
 * name of a saved code, which is built from its creation time alone.
 */
public final class TimeUtils {
  private TimeUtils() {
  }

  public static long now() {
    return System.currentTimeMillis();
  }

  /** Date and time, e.g. "25/12/2019 08:30". */
  public static String formatTime(long time) {
    return format("dd/MM/yyyy HH:mm", time);
  }

  /** The same time always gives the same name, whatever the time zone. */
  public static String formatFileName(long time) {
    // For example, 1577262600000 gives "QR_1577262600000"; there is no date text, so saved names
    // depend only on the millisecond value.
    return "QR_" + time;
  }

  static String format(String pattern, long time) {
    // Uses the device's default time zone, so the same instant can print differently on devices in
    // different zones.
    return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
  }
}

package unnamed;

/**
 * Day header and row time of the favorites list; the same formats as TimeFormatter.
 */
public final class DateUtils {
  private DateUtils() {
  }

  public static String formatDay(long time) {
    return TimeFormatter.formatDate(time);
  }

  public static String formatTime(long time) {
    return TimeFormatter.formatTime(time);
  }
}

package unnamed;

/**
 * The time of a scan, in epoch milliseconds.
 */
public final class DateTimeUtil {
  private DateTimeUtil() {
  }

  public static long getCurrentTime() {
    return TimeUtils.now();
  }
}

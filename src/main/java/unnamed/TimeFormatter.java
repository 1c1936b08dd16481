/*
 * Thin wrappers that pass fixed patterns to TimeUtils.format, so they use the default locale and
 * time zone.
 */
package unnamed;

/**
 * Formats list rows: the day header (equal for every time of the same local day) and the time of
 * day of a row.
 */
public final class TimeFormatter {
  private TimeFormatter() {
  }

  public static String formatDate(long time) {
    return TimeUtils.format("dd/MM/yyyy", time);
  }

  public static String formatTime(long time) {
    return TimeUtils.format("HH:mm", time);
  }
}

package unnamed;

/**
 * The id of a created code: its creation time in epoch milliseconds, which also names its file.
 */
public final class IdUtils {
  private IdUtils() {
  }

  public static long newId() {
    return TimeUtils.now();
  }
}

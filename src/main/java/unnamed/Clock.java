package unnamed;

/**
 * The creation time of a code, in epoch milliseconds.
 */
public final class Clock {
  private Clock() {
  }

  public static long now() {
    return TimeUtils.now();
  }
}

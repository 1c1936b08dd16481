/*
 * Scales dp by the system display density and rounds to whole pixels.
 */
package unnamed;

import android.content.res.Resources;

/**
 * Converts dp to pixels with the system display density.
 */
public final class DisplayUtils {
  private DisplayUtils() {
  }

  public static int dpToPx(int dp) {
    // For example, 10 dp at density 2.625 is 26.25, which rounds to 26.
    return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
  }
}

package unnamed;

import android.view.View;

/**
 * Click listener of the view bindings. A second tap in the same frame is ignored: the shared flag
 * is set again by a task posted to the clicked view. Each binding overrides one of the two hooks.
 */
public abstract class ClickHandler implements View.OnClickListener {
  static boolean enabled = true;

  private static final Runnable ENABLE_AGAIN = () -> enabled = true;

  @Override
  public final void onClick(View v) {
    if (enabled) {
      enabled = false;
      v.post(ENABLE_AGAIN);
      doClick(v);
      handleClick(v);
    }
  }

  public void doClick(View v) {
  }

  public void handleClick(View v) {
  }
}

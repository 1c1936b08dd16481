/*
 * Pairs a View with a Runnable as returned by ActionCreator. There are no setters, and neither
 * value is null-checked.
 */
package unnamed;

import android.view.View;

public class ViewAction {

    private View view;
    private Runnable action;
    public ViewAction(View view, Runnable action) {
        this.view = view;
        this.action = action;
    }

    public View getView() {
        return view;
    }

    public Runnable getAction() {
        return action;
    }
}

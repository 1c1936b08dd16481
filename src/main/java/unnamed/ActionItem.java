package unnamed;

import android.view.View;

/**
 * Holds display text, a position, a view and the action to run. It has no setters, so values are
 * fixed at construction; none are null-checked.
 */
public class ActionItem {
    private String name;
    private String subtitle;
    private String title;
    private int position;
    private View view;
    private Runnable action;

    public ActionItem(String name, String subtitle, String title, int position, View view, Runnable action) {
        this.name = name;
        this.subtitle = subtitle;
        this.title = title;
        this.position = position;
        this.view = view;
        this.action = action;
    }

    public String getTitle() {
        return title;
    }

    public int getPosition() {
        return position;
    }

    public View getView() {
        return view;
    }

    public Runnable getAction() {
        return action;
    }

    public String getSubtitle() {
        return subtitle;
    }
}

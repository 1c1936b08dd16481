package unnamed;

import android.view.View;

/**
 * Holds a scanned content, its type title, the action button's text (subtitle), the type icon, a
 * view and the action to run. It has no setters, so values are fixed at construction; none are
 * null-checked.
 */
public class ActionItem {
    private String content;
    private String title;
    private String subtitle;
    private int iconId;
    private View view;
    private Runnable action;

    public ActionItem(String content, String title, String subtitle, int iconId, View view, Runnable action) {
        this.content = content;
        this.title = title;
        this.subtitle = subtitle;
        this.iconId = iconId;
        this.view = view;
        this.action = action;
    }

    public String getTitle() {
        return title;
    }

    public int getIconId() {
        return iconId;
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

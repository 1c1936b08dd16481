package unnamed;

import android.view.View;

/**
 * Finds and casts the views of the checked-in view bindings. The required forms throw
 * IllegalStateException naming the field when the view is missing; every cast throws it on a
 * wrong type. The optional forms return null when the view is missing.
 */
public final class ViewFinder {
  private ViewFinder() {
  }

  public static View findView(View source, int id, String who) {
    return source.findViewById(id);
  }

  public static <T> T findView(View source, int id, String who, Class<T> cls) {
    return castView(source.findViewById(id), id, who, cls);
  }

  public static <T> T findViewAs(View source, int id, String who, Class<T> cls) {
    return findView(source, id, who, cls);
  }

  public static <T> T findViewAsType(View source, int id, String who, Class<T> cls) {
    return findView(source, id, who, cls);
  }

  public static View findRequiredView(View source, int id, String who) {
    View view = source.findViewById(id);
    if (view == null) {
      throw new IllegalStateException("Required view with ID " + id + " for " + who + " was not found.");
    }
    return view;
  }

  public static <T> T findRequiredView(View source, int id, String who, Class<T> cls) {
    return castView(findRequiredView(source, id, who), id, who, cls);
  }

  public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
    return findRequiredView(source, id, who, cls);
  }

  /** Casts a view that was already found. */
  public static <T> T findRequiredViewAs(View view, int id, String who, Class<T> cls) {
    return castView(view, id, who, cls);
  }

  public static <T> T castView(View view, int id, String who, Class<T> cls) {
    try {
      return cls.cast(view);
    } catch (ClassCastException e) {
      throw new IllegalStateException("View with ID " + id + " for " + who + " was of the wrong type.", e);
    }
  }
}

package unnamed;

import android.graphics.Path;

/** Content that supplies a path. */
public interface PathProvider extends ContentItem {
  Path getPath();
}

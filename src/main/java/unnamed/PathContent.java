package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.Content;

/** Content that supplies a path, as Lottie's package-private PathContent. */
public interface PathContent extends Content {
  Path getPath();
}

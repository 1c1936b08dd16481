package unnamed;

import com.airbnb.lottie.LottieDrawable;

/** A shape model that builds its content. */
public interface ShapeModel {
  ContentItem toContent(LottieDrawable drawable, Layer layer);
}

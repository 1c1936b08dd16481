/*
 * Declares one method through which a content can consume earlier entries from a Lottie Content
 * list iterator.
 */
package unnamed;

import com.airbnb.lottie.animation.content.Content;

import java.util.ListIterator;

/** Content that takes in the contents before it, as Lottie's package-private GreedyContent. */
public interface GreedyContent {
  void absorbContent(ListIterator<Content> contents);
}

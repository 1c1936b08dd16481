package unnamed;

import java.util.ListIterator;

/** Content that takes in the contents before it. */
public interface AbsorbingContent {
  void absorbContent(ListIterator<ContentItem> contents);
}

package unnamed;

import java.util.List;

/** A named piece of animation content. */
public interface ContentItem {
  String getName();

  void updateContents(List<ContentItem> contentsBefore, List<ContentItem> contentsAfter);
}

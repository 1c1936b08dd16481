package unnamed;

import java.util.List;

/** Content reachable by a key path, which may take value callbacks. */
public interface KeyPathResolvable {
  void resolveKeyPath(ContentKeyPath keyPath, int depth, List<ContentKeyPath> accumulator, ContentKeyPath currentPartialKeyPath);

  <T> void addValueCallback(T property, ValueCallback<T> callback);
}

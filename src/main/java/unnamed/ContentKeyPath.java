package unnamed;

/** A path of content names matched level by level. */
public interface ContentKeyPath {
  boolean matches(String key, int depth);

  ContentKeyPath addKey(String key);

  boolean fullyResolvesTo(String key, int depth);

  ContentKeyPath resolve(KeyPathResolvable element);

  boolean propagateToChildren(String key, int depth);

  int incrementDepthBy(String key, int depth);
}

package unnamed;

/** Supplies values for an animated property. */
public interface ValueCallback<T> {
}

package unnamed;

/** An animated value; its listener is told when the value changes. */
public interface ValueAnimation {
  Object getValue();

  interface Listener {
    void invalidate();
  }
}

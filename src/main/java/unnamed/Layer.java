package unnamed;

/** A layer of an animation. */
public interface Layer {
}

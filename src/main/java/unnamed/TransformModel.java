package unnamed;

/** The transform model of a shape group. */
public interface TransformModel extends ShapeModel {
  TransformAnimation createAnimation();
}

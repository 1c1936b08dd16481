package unnamed;

import android.graphics.Matrix;

/** The animated transform of a group: its matrix and its opacity (0 to 100). */
public interface TransformAnimation {
  Matrix getMatrix();

  ValueAnimation getOpacity();

  void addAnimationsTo(Layer layer);

  void addListener(ValueAnimation.Listener listener);

  <T> void applyValueCallback(T property, ValueCallback<T> callback);
}

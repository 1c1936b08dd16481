package unnamed;

import java.util.List;

/** A named group of shape models. */
public interface ShapeGroupModel {
  String getName();

  List<ShapeModel> getItems();
}

// Stand-in for QRGen's geo schema (net.glxn.qrgen.core.scheme.GeoInfo), which no registry serves
// (net.glxn.qrgen:core:2.0 has no scheme package).
package net.glxn.qrgen.core.scheme;

import android.text.TextUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * A location as a "geo:" URI, its points joined by commas (latitude, longitude[, altitude]).
 */
public class GeoInfo extends Schema {

  private List<String> points = new ArrayList<>();

  public void setPoints(List<String> points) {
    this.points = points;
  }

  @Override
  public String generateString() {
    return "geo:" + TextUtils.join(",", points);
  }
}

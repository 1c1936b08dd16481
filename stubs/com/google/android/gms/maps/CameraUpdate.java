// Stand-in for the Google Maps SDK (com.google.android.gms:play-services-maps), whose renderer is
// not rebuilt here: a camera move, holding its target.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * A camera move: a new target, and for a full position also zoom, tilt and bearing.
 */
public final class CameraUpdate {

  final LatLng target;
  final CameraPosition position;

  CameraUpdate(LatLng target, CameraPosition position) {
    this.target = target;
    this.position = position;
  }
}

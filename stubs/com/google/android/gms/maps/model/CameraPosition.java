// Stand-in for the Google Maps SDK (com.google.android.gms:play-services-maps), whose renderer is
// not rebuilt here: the camera's target, zoom, tilt and bearing.
package com.google.android.gms.maps.model;

/**
 * Where the camera looks, how close, how tilted and how turned.
 */
public final class CameraPosition {

  public final LatLng target;
  public final float zoom;
  public final float tilt;
  public final float bearing;

  public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
    // The SDK rejects a null target or a tilt outside 0 to 90; this stub checks nothing.
    this.target = target;
    this.zoom = zoom;
    this.tilt = tilt;
    this.bearing = bearing;
  }
}

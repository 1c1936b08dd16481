// Stand-in for the Google Maps SDK (com.google.android.gms:play-services-maps), whose renderer is
// not rebuilt here: a point's coordinates.
package com.google.android.gms.maps.model;

/**
 * A latitude and longitude in degrees.
 */
public final class LatLng {

  public final double latitude;
  public final double longitude;

  public LatLng(double latitude, double longitude) {
    // The SDK clamps latitude to ±90 and wraps longitude into -180 to 180; this stub stores them
    // as given.
    this.latitude = latitude;
    this.longitude = longitude;
  }
}

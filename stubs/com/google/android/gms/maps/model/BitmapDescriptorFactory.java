// Stand-in for the Google Maps SDK (com.google.android.gms:play-services-maps), whose renderer is
// not rebuilt here: the factory of marker icons.
package com.google.android.gms.maps.model;

/**
 * Makes marker icons.
 */
public final class BitmapDescriptorFactory {

  private BitmapDescriptorFactory() {
  }

  /** The default pin, tinted with a hue from 0 to 360. */
  public static BitmapDescriptor defaultMarker(float hue) {
    // No range check here; the SDK rejects a hue outside 0 to 360.
    return new BitmapDescriptor(hue);
  }
}

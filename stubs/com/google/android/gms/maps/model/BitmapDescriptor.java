// Stand-in for the Google Maps SDK (com.google.android.gms:play-services-maps), whose renderer is
// not rebuilt here: a marker icon, here only its hue.
package com.google.android.gms.maps.model;

/**
 * A marker icon: the default pin in the given hue.
 */
public final class BitmapDescriptor {

  final float hue;

  BitmapDescriptor(float hue) {
    this.hue = hue;
  }
}

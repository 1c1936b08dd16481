// Stand-in for the Google Maps SDK (com.google.android.gms:play-services-maps), whose renderer is
// not rebuilt here: the callback that hands over the map.
package com.google.android.gms.maps;

/**
 * Receives the map once it is ready.
 */
public interface OnMapReadyCallback {
  void onMapReady(GoogleMap googleMap);
}

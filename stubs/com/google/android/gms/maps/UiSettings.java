// Stand-in for the Google Maps SDK (com.google.android.gms:play-services-maps), whose renderer is
// not rebuilt here: the map's UI switches, kept only as values.
package com.google.android.gms.maps;

/**
 * The map's control switches.
 */
public final class UiSettings {

  private boolean myLocationButtonEnabled = true;
  private boolean zoomControlsEnabled;

  public void setMyLocationButtonEnabled(boolean enabled) {
    myLocationButtonEnabled = enabled;
  }

  public void setZoomControlsEnabled(boolean enabled) {
    zoomControlsEnabled = enabled;
  }
}

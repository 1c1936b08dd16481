// Stand-in for the Google Maps SDK (com.google.android.gms:play-services-maps), whose renderer is
// not rebuilt here: a marker on the map, kept in memory.
package com.google.android.gms.maps.model;

/**
 * A marker placed by GoogleMap.addMarker; it can be moved and its snippet changed.
 */
public final class Marker {

  private LatLng position;
  private final String title;
  private String snippet;
  private final BitmapDescriptor icon;

  public Marker(MarkerOptions options) {
    position = options.position;
    title = options.title;
    snippet = options.snippet;
    icon = options.icon;
  }

  public void setPosition(LatLng position) {
    this.position = position;
  }

  public String getSnippet() {
    return snippet;
  }

  public void setSnippet(String snippet) {
    this.snippet = snippet;
  }
}

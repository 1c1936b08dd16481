// Stand-in for the Google Maps SDK (com.google.android.gms:play-services-maps), whose renderer is
// not rebuilt here: the map object, which draws nothing and keeps its state in memory.
package com.google.android.gms.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.List;

/**
 * A map that keeps its markers, camera, listeners and my-location switch. Nothing is drawn and
 * no touch reaches it, so the listeners are only kept for a caller that fires them.
 */
public final class GoogleMap {

  /** Told of a click on the map. */
  public interface OnMapClickListener {
    void onMapClick(LatLng latLng);
  }

  /** Told of a click on a marker; true consumes it. */
  public interface OnMarkerClickListener {
    boolean onMarkerClick(Marker marker);
  }

  /** Told of a click on the my-location button; true consumes it. */
  public interface OnMyLocationButtonClickListener {
    boolean onMyLocationButtonClick();
  }

  private final Context context;
  private final UiSettings uiSettings = new UiSettings();
  private final List<Marker> markers = new ArrayList<>();
  private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
  private boolean myLocationEnabled;
  private OnMapClickListener onMapClickListener;
  private OnMarkerClickListener onMarkerClickListener;
  private OnMyLocationButtonClickListener onMyLocationButtonClickListener;

  GoogleMap(Context context) {
    this.context = context;
  }

  public UiSettings getUiSettings() {
    return uiSettings;
  }

  public Marker addMarker(MarkerOptions options) {
    // The SDK throws when the options have no position; this stub accepts a null one.
    Marker marker = new Marker(options);
    markers.add(marker);
    return marker;
  }

  public void moveCamera(CameraUpdate update) {
    // Zoom and tilt are stored as given; the SDK clamps them to the ranges the map allows.
    cameraPosition = update.position != null ? update.position
        : new CameraPosition(update.target, cameraPosition.zoom, cameraPosition.tilt, cameraPosition.bearing);
  }

  /** With nothing drawn, the animation ends at once. */
  public void animateCamera(CameraUpdate update) {
    moveCamera(update);
  }

  /** The caller must hold a location permission before turning this on, as with the SDK. */
  public void setMyLocationEnabled(boolean enabled) {
    // No permission check here; the SDK throws SecurityException when no location permission is
    // held.
    myLocationEnabled = enabled;
  }

  /** The device's last known fix (GPS first, then network) while my-location is on; else null. */
  public Location getMyLocation() {
    if (!myLocationEnabled) {
      return null;
    }
    LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
    return location != null ? location : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
  }

  public void setOnMapClickListener(OnMapClickListener listener) {
    onMapClickListener = listener;
  }

  public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    onMarkerClickListener = listener;
  }

  public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
    onMyLocationButtonClickListener = listener;
  }
}

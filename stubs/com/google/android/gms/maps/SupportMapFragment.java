// Stand-in for the Google Maps SDK (com.google.android.gms:play-services-maps), whose renderer is
// not rebuilt here: the map fragment, whose view is a plain empty view.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A fragment holding a map that draws nothing; its map is handed out through getMapAsync.
 */
public class SupportMapFragment extends Fragment {

  private GoogleMap map;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A blank view; the SDK's fragment returns a MapView that draws the map.
    return new View(inflater.getContext());
  }

  /** Delivers the map on the main thread, after the current call returns, as the SDK does. */
  public void getMapAsync(OnMapReadyCallback callback) {
    if (map == null) {
      map = new GoogleMap(getContext());
    }
    new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
  }
}

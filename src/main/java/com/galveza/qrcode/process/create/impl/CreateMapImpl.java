/*
 * Builds the map-based location entry of the QR creator and turns the chosen point into a geo QR
 * code. Each create method returns a ViewAction pairing a ContentView form with a Runnable. The
 * form's text watchers copy the two coordinate fields into this object's latitude and longitude.
 * Map clicks, address searches, the my-location button and location fixes reach those strings only
 * by setting the field text. The Runnable reads the strings when run, encodes them as a 1080x1080
 * PNG and opens a CreateQRDialog. The history path also saves the model in Hawk and prefills the
 * fields.
 */
package com.galveza.qrcode.process.create.impl;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galveza.qrcode.R;
import com.galveza.qrcode.dialogs.CreateQRDialog;
import com.galveza.qrcode.dialogs.LocationDialog;
import com.galveza.qrcode.models.HistoryCreateModel;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.glxn.qrgen.android.QRCode;
import net.glxn.qrgen.core.image.ImageType;
import net.glxn.qrgen.core.scheme.GeoInfo;

import unnamed.ActionCreator;
import unnamed.TimeUtils;
import unnamed.ViewAction;

/**
 * The latitude, longitude and dialog fields belong to this instance, not to a form. Every form it
 * creates writes the same two strings through its watchers, and the last change in any of them
 * wins.
 */
public class CreateMapImpl implements ActionCreator {

    /**
     * The most recent QR image, replaced each time a dialog action runs.
     */
    private Bitmap mapQrBitmap;
    /**
     * Time from TimeUtils.now(), taken just before encoding and handed to the dialog as the code's
     * id.
     */
    private long mapQrId;
    /**
     * Raw text of the two fields. Both stay null until a watcher fires or a history entry is
     * parsed, and the dialog actions treat null like empty.
     */
    private String latitude, longitude;
    /**
     * Only the latest dialog is kept; each run builds a new one.
     */
    private CreateQRDialog mapQrDialog;

    @Override
    public ViewAction createAction(Context context, int positionItemClick) {
        // The form is built now, so the activity's map fragment must already exist; see the
        // ContentView constructor.
        View contentView = createContentView(context);
        String title = context.getResources().getString(R.string.fi);
        // The check and the encoding are deferred to when the action runs, so they use whatever
        // coordinates the form holds by then. The title string is read once, here.
        Runnable action = () -> showQrDialog(context, R.drawable.be, title, positionItemClick);
        return new ViewAction(contentView, action);
    }

    private void showQrDialog(Context context, int drawableResId, String title, int positionItemClick) {

        // Only emptiness is checked: the text is not parsed, so whatever was typed goes into the
        // code as is. When either value is missing, a toast is shown and nothing else happens.
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            Toast.makeText(context, "Please Enter Latitude and Longitude", Toast.LENGTH_SHORT).show();
            return;
        }

        GeoInfo geoInfo = new GeoInfo();

        // Latitude goes first and longitude second; createHistoryAction reads them back in the
        // same order from the text after the colon.
        List<String> points = new ArrayList<>();
        points.add(latitude);
        points.add(longitude);
        geoInfo.setPoints(points);

        // Logs the encoded text at error level on every run.
        Log.e("CreateMapImpl", "processCreateQR: " + geoInfo.toString());

        mapQrId = TimeUtils.now();

        // Encodes the same string that is shown in the dialog, so the picture and the text agree.
        mapQrBitmap = QRCode.from(geoInfo.toString())
                .withSize(1080, 1080)
                .withCharset("UTF-8")
                .to(ImageType.PNG)
                .bitmap();


        // A fresh dialog is built for each run; the field keeps only the newest.
        mapQrDialog = new CreateQRDialog(context);

        mapQrDialog.showQr(geoInfo.toString(), mapQrId, drawableResId, title, mapQrBitmap, positionItemClick);
        mapQrDialog.show();
    }

    @Override
    public ViewAction createHistoryAction(Context context, HistoryCreateModel model, int positionItemClick) {
        ContentView contentView = new ContentView(context);
        model.setInputCreateQR(model.getInputCreateQR());
        model.setPositionClick(positionItemClick);
        // Saves the model under KEY_ITEM_EDIT and the position under KEY_POSITION_HISTORY_CLICK in
        // Hawk before the form is shown, overwriting any earlier entry.
        Hawk.put("KEY_ITEM_EDIT", model);
        Hawk.put("KEY_POSITION_HISTORY_CLICK", positionItemClick);
        // Stored input has the form "scheme:latitude,longitude"
        String[] str = model.getInputCreateQR().split(":");
        // Example: "geo:12.5,-3.25" splits into "geo" and "12.5,-3.25", which in turn gives
        // latitude "12.5" and longitude "-3.25". Without a colon or a comma the fields stay blank,
        // and latitude and longitude keep whatever this instance held before. Text after a second
        // colon or comma is dropped.
        if (str.length > 1) {
            String defaultStr = str[1];
            String[] split = defaultStr.split(",");
            if (split.length > 1) {
                // Set directly because the watchers are not attached yet.
                latitude = split[0];
                longitude = split[1];
                contentView.edtLatitude.setText(latitude);
                contentView.edtLongitude.setText(longitude);
            }
        }

        // The watchers are attached after the prefill, so the setText calls above do not fire
        // them. From here on, typing, map clicks and searches update latitude and longitude
        // through these watchers; a location fix does only while the fields hold no other point.
        attachTextWatchers(contentView);

        // Like the new-code action, the edit action reads the shared strings only when run.
        Runnable action = () -> showHistoryQrDialog(context, R.drawable.be, positionItemClick, model);

        return new ViewAction(contentView, action);
    }

    private void showHistoryQrDialog(Context context, int drawableResId, int positionItemClick, HistoryCreateModel model) {

        // Unlike showQrDialog, a missing coordinate gives no toast: the action just returns.
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {

            mapQrId = TimeUtils.now();

            GeoInfo geoInfo = new GeoInfo();

            List<String> points = new ArrayList<>();
            points.add(latitude);
            points.add(longitude);
            geoInfo.setPoints(points);

            mapQrBitmap = QRCode.from(geoInfo.toString())
                    .withSize(1080, 1080)
                    .withCharset("UTF-8")
                    .to(ImageType.PNG)
                    .bitmap();

            mapQrDialog = new CreateQRDialog(context);

            // Hands on the model instead of a title, so the dialog works on the stored history
            // entry.
            mapQrDialog.showEditedQr(geoInfo.toString(), mapQrId, drawableResId, mapQrBitmap, positionItemClick, model);
            mapQrDialog.show();
        }
    }


    @SuppressLint("SetTextI18n")
    private View createContentView(Context context) {

        ContentView contentView = new ContentView(context);
        // The watchers go on right after construction, so every later change to the fields reaches
        // the shared strings, whether typed or set by the form itself.
        attachTextWatchers(contentView);
        return contentView;
    }

    /**
     * Each watcher copies the whole current text on every change, so the strings always mirror the
     * fields, including an empty field after clearing.
     */
    private void attachTextWatchers(ContentView contentView) {
        contentView.edtLatitude.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                latitude = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        contentView.edtLongitude.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                longitude = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * The form: the inflated layout plus the map's callbacks. One marker, locationMarker, is
     * reused by searches, clicks, fixes and the my-location button, and each of them writes the
     * chosen point into the two coordinate fields as text.
     */
    public class ContentView extends RelativeLayout implements GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener {

        /**
         * Null until getMapAsync delivers the map.
         */
        private GoogleMap map;
        /**
         * Created in initLocation and used for reverse lookups in getAddressText.
         */
        private Geocoder geocoder;
        /**
         * The single marker on the map; the first caller that needs it creates it, and later
         * callers move it.
         */
        private Marker locationMarker;
        /** The coordinates the last location fix wrote into the two fields; "," before any fix. */
        private String fixCoordinates = ",";
        /**
         * Stays null when neither location permission is granted, and onDetachedFromWindow checks
         * for that.
         */
        private LocationManager locationManager;
        /**
         * One listener instance per provider, each registered and removed on its own.
         */
        private final LocationListener gpsListener = new MapLocationListener();
        private final LocationListener networkListener = new MapLocationListener();
        @BindView(R.id.bt)
        EditText edtLatitude;
        @BindView(R.id.bu)
        EditText edtLongitude;
        @BindView(R.id.bx)
        EditText edtSearch;
        @BindView(R.id.an)
        ImageView btnSearch;

        public ContentView(Context context) {
            super(context);
            // Inflates the layout into this view, then ButterKnife fills the @BindView fields
            // through the generated binding.
            inflate(context, R.layout.b2, this);
            ButterKnife.bind(this);

            // The fragment is looked up in the activity, not in this view's layout. The context
            // must therefore be an AppCompatActivity whose layout holds R.id.cf; any other context
            // fails the cast.
            SupportMapFragment mapFragment = (SupportMapFragment) ((AppCompatActivity) context)
                    .getSupportFragmentManager()
                    .findFragmentById(R.id.cf);

            // The map arrives later through this callback, and location setup waits for it.
            mapFragment.getMapAsync(googleMap -> onMapReady(context, googleMap));

            // Pressing search on the keyboard and tapping the search icon both lead to
            // searchLocation.
            edtSearch.setOnEditorActionListener((textView, i, keyEvent) -> handleSearchAction(context, textView, i, keyEvent));
            btnSearch.setOnClickListener(view -> searchLocation(context, view));
        }

        private void onMapReady(Context context, GoogleMap googleMap) {
            map = googleMap;
            initLocation(context);
        }

        private boolean handleSearchAction(Context context, TextView textView, int actionId, KeyEvent keyEvent) {
            // The keyboard's search action clicks the icon, hides the keyboard and returns true to
            // consume the event. Any other action returns false, so the field handles it as usual.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                btnSearch.callOnClick();
                ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(((AppCompatActivity) context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                return true;
            } else {
                return false;
            }
        }

        private void searchLocation(Context context, View view) {
            String searchText = edtSearch.getText().toString();
            // An empty query does nothing.
            if (!TextUtils.isEmpty(searchText)) {
                Geocoder geocoder = new Geocoder(context);
                try {
                    // Asks for at most six matches.
                    List<Address> addresses = geocoder.getFromLocationName(searchText, 6);

                    if (addresses != null && addresses.size() > 0) {
                        // Each match in turn moves the marker, the camera and the fields, so the
                        // last match is the one left. With three matches, the fields end up
                        // holding the third address's coordinates.
                        for (int i = 0; i < addresses.size(); i++) {
                            Address address = addresses.get(i);
                            LatLng latLng = new LatLng(address.getLatitude(), address.getLongitude());
                            if (locationMarker == null) {
                                locationMarker = addMarker("Your Location", "", 0, latLng);
                            } else {
                                locationMarker.setPosition(latLng);
                            }
                            // Zoom 17 with no tilt or bearing. The camera jumps to the point first
                            // and then animates to this zoom.
                            CameraPosition cameraPosition = new CameraPosition(latLng, 17, 0, 0);
                            map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                            locationMarker.setSnippet(getAddressText(latLng));
                            // Setting the fields fires the watchers, which update the shared
                            // latitude and longitude.
                            edtLatitude.setText(String.valueOf(address.getLatitude()));
                            edtLongitude.setText(String.valueOf(address.getLongitude()));
                        }
                    } else {
                        // Shown only when the geocoder returns no matches; a failed lookup
                        // (IOException) is just printed.
                        Toast.makeText(context, "Location Not Found!", Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        private void initLocation(Context context) {
            geocoder = new Geocoder(context);
            // Goes on if either fine or coarse location is granted. With neither, it returns
            // before the map gets its click, marker and my-location listeners, so tapping the map
            // then sets nothing.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                return;
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Takes updates from both GPS and network, each with its own listener, until the form
            // leaves its window. They come as often as delivered (0 ms), once the device has moved
            // at least 10 m.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 10f, gpsListener);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 10f, networkListener);
            map.setMyLocationEnabled(true);
            map.getUiSettings().setMyLocationButtonEnabled(true);
            map.getUiSettings().setZoomControlsEnabled(true);
            map.setOnMapClickListener(this);
            map.setOnMarkerClickListener(this);
            // moveToMyLocation returns false, so the map also runs its own default my-location
            // behaviour.
            map.setOnMyLocationButtonClickListener(() -> moveToMyLocation(context));
        }

        /**
         * Destroying the screen takes the form out of its window; the location listeners go too.
         */
        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            // No listeners were registered when permission was missing or the map never became
            // ready.
            if (locationManager != null) {
                locationManager.removeUpdates(gpsListener);
                locationManager.removeUpdates(networkListener);
            }
        }

        /**
         * Used by both providers; the state it checks, fixCoordinates, lives in the enclosing
         * form.
         */
        class MapLocationListener implements LocationListener {

            private MapLocationListener() {
            }

            @Override
            public void onLocationChanged(Location location) {
                // A fix fills the fields only while they are empty or still hold the last fix, so
                // a point typed, clicked, searched or loaded from history stays.
                if (!(edtLatitude.getText() + "," + edtLongitude.getText()).equals(fixCoordinates))
                    return;
                // Example: before any fix both fields are empty, and "" + "," + "" is ",", which
                // matches the initial value, so the fix is applied. After a fix of 12.5 and -3.25,
                // fixCoordinates is "12.5,-3.25", and typing one character breaks the match.
                // Clearing both fields gives "," again, which no longer matches, so later fixes
                // stay ignored.
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                // Only the fix that creates the marker moves the camera; later fixes move the
                // marker and leave the camera alone.
                if (locationMarker == null) {
                    locationMarker = addMarker("Your Location", "", 0, latLng);
                    CameraPosition cameraPosition = new CameraPosition(latLng, 17, 0, 0);
                    map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                } else {
                    locationMarker.setPosition(latLng);
                }
                locationMarker.setSnippet(getAddressText(latLng));
                edtLatitude.setText(String.valueOf(location.getLatitude()));
                edtLongitude.setText(String.valueOf(location.getLongitude()));
                // Read back from the fields, so the comparison above sees exactly the strings they
                // hold.
                fixCoordinates = edtLatitude.getText() + "," + edtLongitude.getText();
            }

            /**
             * Provider status changes and on/off changes are ignored.
             */
            @Override
            public void onStatusChanged(String s, int i, Bundle bundle) {
            }

            @Override
            public void onProviderEnabled(String s) {
            }

            @Override
            public void onProviderDisabled(String s) {
            }
        }

        /**
         * Uses the map layer's own current location, and opens a LocationDialog when there is
         * none. Any exception is printed and swallowed. The result is always false, which lets the
         * map's default button handling run as well.
         */
        private boolean moveToMyLocation(Context context) {
            try {
                if (map.getMyLocation() != null) {
                    LatLng latLng = new LatLng(map.getMyLocation().getLatitude(), map.getMyLocation().getLongitude());
                    if (locationMarker == null) {
                        locationMarker = addMarker("Your Location", "", 0, latLng);
                    } else {
                        locationMarker.setPosition(latLng);
                    }

                    CameraPosition cameraPosition = new CameraPosition(latLng, 17, 0, 0);
                    map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                    map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                    locationMarker.setSnippet(getAddressText(latLng));
                    edtLatitude.setText(String.valueOf(map.getMyLocation().getLatitude()));
                    edtLongitude.setText(String.valueOf(map.getMyLocation().getLongitude()));
                } else {
                    new LocationDialog(context).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        public void onMapClick(LatLng latLng) {
            showMarkerAt(latLng);
        }

        /**
         * Only a newly created marker gets the "Location Click" title. An existing marker is moved,
         * and either way this address becomes its snippet.
         */
        private void showMarkerAt(LatLng latLng) {
            // Looked up before the marker changes, so a new marker is created with its address
            // already set.
            String addressText = getAddressText(latLng);
            if (locationMarker == null) {
                locationMarker = addMarker("Location Click", addressText, 0, latLng);
            } else {
                locationMarker.setPosition(latLng);
                locationMarker.setSnippet(addressText);
            }
            // Writes the tapped point to the fields; the watchers pass it on.
            edtLatitude.setText(String.valueOf(latLng.latitude));
            edtLongitude.setText(String.valueOf(latLng.longitude));
        }

        @Override
        public boolean onMarkerClick(Marker marker) {
            // Shows the stored address, which is empty when the lookup found nothing. Returning
            // false keeps the map's default marker handling.
            String addressInfo = marker.getSnippet();
            Toast.makeText(getContext(), addressInfo, Toast.LENGTH_SHORT).show();
            return false;
        }

        /**
         * The third argument is passed to defaultMarker as the icon's hue; every caller passes 0.
         */
        private Marker addMarker(String title, String snippet, float rotation, LatLng latLng) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.title(title);
            markerOptions.snippet(snippet);
            markerOptions.position(latLng);
            markerOptions.icon(BitmapDescriptorFactory.defaultMarker(rotation));
            return map.addMarker(markerOptions);
        }

        /**
         * Joins the first three address lines, those there are, with " - ". Returns "" when there
         * is no match or any call throws, including before initLocation has created the geocoder.
         */
        private String getAddressText(LatLng latLng) {
            String addressText = "";
            try {
                List<Address> addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);

                // A list of any other size, including an empty one, leaves the text empty.
                if (addresses.size() == 1) {
                    addressText = addresses.get(0).getAddressLine(0);
                    // A line past the address's last one is null and is left out.
                    if (addresses.get(0).getAddressLine(1) != null)
                        addressText += " - " + addresses.get(0).getAddressLine(1);
                    if (addresses.get(0).getAddressLine(2) != null)
                        addressText += " - " + addresses.get(0).getAddressLine(2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return addressText;
        }
    }
}

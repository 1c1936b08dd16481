/*
 * Robolectric tests of the create form at position 7, whose bt and bu fields hold latitude and
 * longitude. The first test drives a denied location permission through the settings screen and
 * back. The second feeds simulated locations and Geocoder answers from PlaceShadow, which @Config
 * installs for the whole class. Both tests reuse CreateQRTest's openForm, click, idle and decode
 * helpers.
 */
package com.galveza.qrcode;

import static android.Manifest.permission.*;
import static com.galveza.qrcode.CreateQRTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.location.*;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import com.galveza.qrcode.activities.CreateQRActivity;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

/** The map form behind the location permission, place search and location fixes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CreateMapTest.PlaceShadow.class)
public class CreateMapTest {

  @Test
  public void mapFormWaitsForLocationPermissionAskedAgainInSettings() {
    ActivityController<CreateQRActivity> map = openForm(7);
    Activity form = map.get();
    // No coordinate field exists yet, because permission has not been granted.
    assertNull(form.findViewById(R.id.bt));
    // Opening the form must ask for location at once, with request code 20.
    assertEquals(20, shadowOf(form).getLastRequestedPermission().requestCode);
    // -1 is PERMISSION_DENIED, answered for both permissions.
    form.onRequestPermissionsResult(20, new String[] {ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION}, new int[] {-1, -1});
    map.pause().resume();
    TextView allow = form.findViewById(R.id.ac);
    // After the denial and a resume, the allow button must show the c8 text.
    assertEquals(form.getString(R.string.c8), allow.getText().toString());
    click(allow);
    Intent settings = shadowOf(form).getNextStartedActivity();
    // The allow button must open this app's details page in system settings.
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    // Granted before the settings result comes back, as if the user had enabled the permissions
    // there.
    grant();
    // Even a canceled result must make the form check again and show the map: hd hidden and bt
    // present.
    shadowOf(form).receiveResult(settings, Activity.RESULT_CANCELED, null);
    assertEquals(View.GONE, form.findViewById(R.id.hd).getVisibility());
    assertNotNull(form.findViewById(R.id.bt));
  }

  @Test
  public void fixFillsEmptyCoordinatesOfAnOpenFormOnly() throws Exception {
    // Granting first lets the form request locations as soon as it opens.
    grant();
    Activity form = openForm(7).get();
    idle();
    TextView lat = form.findViewById(R.id.bt);
    TextView lng = form.findViewById(R.id.bu);
    // The first location fills the empty fields with 10.5 and -20.25.
    fix(form, 10.5, -20.25);
    assertEquals("10.5,-20.25", lat.getText() + "," + lng.getText());
    TextView place = form.findViewById(R.id.bx);
    place.setText("Nowhere");
    click(form.findViewById(R.id.an));
    // PlaceShadow finds no address for "Nowhere", so a toast is expected.
    assertEquals("Location Not Found!", ShadowToast.getTextOfLatestToast());
    place.setText("Paris");
    click(form.findViewById(R.id.an));
    // This later location must not overwrite fields that are already filled, as the geo text
    // checked next shows.
    fix(form, 11.5, -21.25);
    click(form.findViewById(R.id.ag));
    // Paris resolved to 48.85,2.35, and that, not the last location, is what gets encoded.
    assertEquals("geo:48.85,2.35", decode(ShadowDialog.getLatestDialog()));

    ActivityController<CreateQRActivity> left = openForm(7);
    idle();
    TextView leftLat = left.get().findViewById(R.id.bt);
    // The second form is destroyed before any location arrives.
    left.pause().stop().destroy();
    fix(left.get(), 12.5, -22.25);
    // The destroyed form's latitude must stay empty, so it has to ignore locations delivered after
    // destroy.
    assertEquals("", leftLat.getText().toString());
  }

  private static void fix(Activity form, double lat, double lng) {
    Location fix = new Location(LocationManager.GPS_PROVIDER);
    fix.setLatitude(lat);
    fix.setLongitude(lng);
    // Delivers the location to listeners registered with the shadowed LocationManager, and idle
    // then runs their posted work.
    shadowOf((LocationManager) form.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    idle();
  }

  private static void grant() {
    // Grants on the application, so forms opened afterwards see the permission.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
  }

  /** Answers Geocoder's blocking look-ups, which ShadowGeocoder leaves to the platform. */
  @Implements(Geocoder.class)
  public static class PlaceShadow {
    @Implementation
    protected List<Address> getFromLocationName(String name, int max) {
      // Every name except "Paris" finds nothing; "Paris" reuses getFromLocation to give one
      // address at 48.85,2.35.
      return name.equals("Paris") ? getFromLocation(48.85, 2.35, 1) : new ArrayList<>();
    }

    @Implementation
    protected List<Address> getFromLocation(double lat, double lng, int max) {
      // Always returns exactly one address at the given point, whatever max is.
      Address address = new Address(Locale.US);
      address.setLatitude(lat);
      address.setLongitude(lng);
      return Collections.singletonList(address);
    }
  }
}

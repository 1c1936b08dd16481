/*
 * Exercises MainActivity's permission gate, bottom tabs and back-press flow. Without CAMERA and
 * both storage permissions, hc stays visible and the ViewPager has no adapter; the four pages
 * appear only once all are granted, whether via the answer to request code 2, the ac button, or a
 * return from app settings started with request code 1. assertTab checks page, title text and
 * which bottom button carries the d2 background. Back from another tab returns to page 0; from
 * page 0 it raises the rate dialog, whose outcome leads to a feedback mail or the store, and once
 * rated a quick second press exits.
 */
package com.galveza.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galveza.qrcode.activities.MainActivity;
import com.orhanobut.hawk.Hawk;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The permission overlay, the tabs, and the rate, feedback and exit flow on back. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  private static final String[] PERMS = {Manifest.permission.CAMERA,
      Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
  /**
   * Bottom buttons in page order; button i must have d2 exactly when page i is current.
   */
  private static final int[] TABS = {R.id.hg, R.id.gz, R.id.gy, R.id.gu};

  private final Application app = RuntimeEnvironment.getApplication();

  /**
   * Idles after the click so posted work such as dialogs and page changes has run before
   * asserting.
   */
  private static void click(View view) {
    view.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Granting before build lets setup create the tabs straight away.
   */
  private MainActivity granted() {
    shadowOf(app).grantPermissions(PERMS);
    return Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  private static void assertTabs(Activity activity, boolean shown) {
    assertEquals(shown ? View.GONE : View.VISIBLE, activity.findViewById(R.id.hc).getVisibility());
    ViewPager pager = activity.findViewById(R.id.lh);
    // No adapter counts as zero pages.
    assertEquals(shown ? 4 : 0, pager.getAdapter() == null ? 0 : pager.getAdapter().getCount());
  }

  private static void assertTab(Activity activity, int page, int title) {
    assertEquals(page, ((ViewPager) activity.findViewById(R.id.lh)).getCurrentItem());
    assertEquals(activity.getString(title), ((TextView) activity.findViewById(R.id.km)).getText());
    for (int i = 0; i < TABS.length; i++) {
      assertEquals(i == page ? R.drawable.d2 : R.drawable.d1,
          shadowOf(activity.findViewById(TABS[i]).getBackground()).getCreatedFromResId());
    }
  }

  @Test
  public void grantAnsweringTheRequestBuildsTabs() {
    // Built without permissions: the overlay must show ah text and a request for all three under
    // code 2.
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    assertTabs(main, false);
    assertEquals(main.getString(R.string.ah), ((TextView) main.findViewById(R.id.ac)).getText());
    ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
    assertEquals(2, request.requestCode);
    assertEquals(3, request.requestedPermissions.length);

    // The grant is set before the callback, so both the result array of zeros (PERMISSION_GRANTED)
    // and a fresh permission check say granted.
    shadowOf(app).grantPermissions(PERMS);
    main.onRequestPermissionsResult(2, PERMS, new int[] {0, 0, 0});
    assertTabs(main, true);
  }

  @Test
  public void denialAsksAgainThenPermanentDenialGoesThroughSettings() {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity main = controller.get();
    int[] denied = {-1, -1, -1};
    // With rationale allowed for CAMERA, a denial (-1, PERMISSION_DENIED) counts as a soft one:
    // after resume the button keeps the ah text and asks again.
    shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(PERMS[0], true);
    main.onRequestPermissionsResult(2, PERMS, denied);
    controller.pause().resume();
    TextView allow = main.findViewById(R.id.ac);
    assertEquals(main.getString(R.string.ah), allow.getText());
    // With CAMERA already granted, the new request names only the two still missing.
    shadowOf(app).grantPermissions(PERMS[0]);
    click(allow);
    assertEquals(2, shadowOf(main).getLastRequestedPermission().requestedPermissions.length);

    // Once rationale is off, a denial counts as permanent: the button switches to c8 and opens
    // this app's details settings with request code 1.
    shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(PERMS[0], false);
    main.onRequestPermissionsResult(2, PERMS, denied);
    controller.pause().resume();
    assertEquals(main.getString(R.string.c8), allow.getText());
    click(allow);
    ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
    assertEquals("package:" + app.getPackageName(), settings.intent.getDataString());
    assertEquals(1, settings.requestCode);
    assertTabs(main, false);

    shadowOf(app).grantPermissions(PERMS);
    // Even a cancelled return from settings builds the tabs once the permissions are held.
    shadowOf(main).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
    assertTabs(main, true);
  }

  @Test
  public void allowAfterGrantingInSystemSettingsBuildsTabs() {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity main = controller.get();
    shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(PERMS[0], true);
    main.onRequestPermissionsResult(2, PERMS, new int[] {-1, -1, -1});
    // The permissions are granted outside the app while it is paused; after resume, pressing ac
    // must build the tabs.
    shadowOf(app).grantPermissions(PERMS);
    controller.pause().resume();
    click(main.findViewById(R.id.ac));
    assertTabs(main, true);
  }

  @Test
  public void bottomBarSwitchesTabsAndBackReturnsToScan() {
    MainActivity main = granted();
    assertTab(main, 0, R.string.ai);
    click(main.findViewById(R.id.aj));
    assertTab(main, 1, R.string.ct);
    click(main.findViewById(R.id.ah));
    assertTab(main, 2, R.string.c4);
    click(main.findViewById(R.id.af));
    assertTab(main, 3, R.string.bn);
    // Back on a page other than 0 goes to page 0 instead of raising the rate dialog or exiting.
    main.onBackPressed();
    assertTab(main, 0, R.string.ai);
    assertFalse(main.isFinishing());
    click(main.findViewById(R.id.ah));
    // am returns to page 0 from page 2.
    click(main.findViewById(R.id.am));
    assertTab(main, 0, R.string.ai);
  }

  private static Dialog rateWith(MainActivity main, int stars) {
    // Star n is child n-1 of g8; 0 stars leaves the bar untouched to test submitting with no
    // rating.
    main.onBackPressed();
    Dialog rate = ShadowDialog.getLatestDialog();
    ViewGroup bar = rate.findViewById(R.id.g8);
    if (stars > 0) {
      click(bar.getChildAt(stars - 1));
    }
    click(rate.findViewById(R.id.al));
    return rate;
  }

  @Test
  public void lowRatingAsksForFeedbackAndSendsIt() {
    MainActivity main = granted();
    // Submitting without stars toasts and keeps the dialog open.
    Dialog rate = rateWith(main, 0);
    assertEquals("Please rating star before submit !", ShadowToast.getTextOfLatestToast());
    assertTrue(rate.isShowing());
    // Child 2 is the third star, which closes the rate dialog and opens the feedback one.
    click(((ViewGroup) rate.findViewById(R.id.g8)).getChildAt(2));
    click(rate.findViewById(R.id.al));
    assertFalse(rate.isShowing());

    Dialog feedback = ShadowDialog.getLatestDialog();
    // Empty feedback toasts and keeps Main open; with text, ao sends a mailto SENDTO with the star
    // count 3 in the subject and the text in the body, then finishes Main.
    click(feedback.findViewById(R.id.ao));
    assertEquals("Please write your review ! Thank you", ShadowToast.getTextOfLatestToast());
    assertFalse(main.isFinishing());
    ((EditText) feedback.findViewById(R.id.br)).setText("Scans fast");
    click(feedback.findViewById(R.id.ao));
    Intent mail = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    assertEquals("mailto", mail.getData().getScheme());
    assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains("3"));
    assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Scans fast"));
    assertTrue(main.isFinishing());
  }

  @Test
  public void highRatingOpensStoreThenBackTwiceExits() {
    MainActivity main = granted();
    // Four stars open the store page for this package, store KEY_RATE as false and finish Main.
    rateWith(main, 4);
    Intent store = shadowOf(app).getNextStartedActivity();
    assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
    assertFalse(Hawk.get("KEY_RATE", true));
    assertTrue(main.isFinishing());

    // A new Main with KEY_RATE false shows no rate dialog on back: the latest dialog stays the
    // same one.
    main = granted();
    Dialog before = ShadowDialog.getLatestDialog();
    main.onBackPressed();
    assertEquals(before, ShadowDialog.getLatestDialog());
    assertFalse(main.isFinishing());
    // After 2001 ms the next back press still does not finish, but a second press right after it
    // does.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001));
    main.onBackPressed();
    assertFalse(main.isFinishing());
    main.onBackPressed();
    assertTrue(main.isFinishing());
  }
}

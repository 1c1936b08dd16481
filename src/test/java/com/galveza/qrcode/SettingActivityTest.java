/*
 * Checks that the settings switches are stored and that MainActivity's scan fragment follows them,
 * and that the other rows open the expected dialog or intent. The switch test keeps one
 * MainActivity controller: it is paused while settings change and resumed before the second result
 * is handled, as when the user returns from settings.
 */
package com.galveza.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.ToneGenerator;
import android.os.Looper;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.widget.TextView;

import com.galveza.qrcode.activities.MainActivity;
import com.galveza.qrcode.activities.SettingActivity;
import com.galveza.qrcode.dialogs.AboutDialog;
import com.galveza.qrcode.fragments.ScanFragment;
import com.google.zxing.BarcodeFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToneGenerator;
import org.robolectric.shadows.ShadowVibrator;

import unnamed.DecodedResult;

/** Settings switches and the scanner's vibration and sound, about, policy, rate, more apps, share. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private static void click(Activity activity, int id) {
    activity.findViewById(id).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void switchesPersistAndScannerFollowsThem() {
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
    // The fragment is found by type among the manager's fragments, and the null check fails the
    // test if none was added.
    ScanFragment scan = null;
    for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
      if (f instanceof ScanFragment) {
        scan = (ScanFragment) f;
      }
    }
    assertNotNull(scan);
    ShadowVibrator vibrator = shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE));
    // With default settings, a handled result must vibrate for 500 ms and play no tone, matching
    // the switches' first states checked below.
    scan.handleResult(new DecodedResult("hello", BarcodeFormat.QR_CODE));
    assertTrue(vibrator.isVibrating());
    assertEquals(500, vibrator.getMilliseconds());
    assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty());
    // Resetting the shadow stops the first vibration from satisfying the check after the second
    // result.
    ShadowVibrator.reset();

    main.pause();
    ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
    SwitchCompat vibrate = settings.get().findViewById(R.id.j7);
    SwitchCompat sound = settings.get().findViewById(R.id.j6);
    assertTrue(vibrate.isChecked());
    assertFalse(sound.isChecked());
    vibrate.performClick();
    sound.performClick();
    // Recreating rebuilds the switches, so their flipped states must come from stored values, not
    // the old views.
    settings.recreate();
    assertFalse(((SwitchCompat) settings.get().findViewById(R.id.j7)).isChecked());
    assertTrue(((SwitchCompat) settings.get().findViewById(R.id.j6)).isChecked());

    main.resume();
    scan.handleResult(new DecodedResult("hello", BarcodeFormat.QR_CODE));
    assertFalse(vibrator.isVibrating());
    // With vibration off and sound on, the second result must play TONE_PROP_BEEP and not vibrate.
    assertEquals(ToneGenerator.TONE_PROP_BEEP, ShadowToneGenerator.getPlayedTones().get(0).type());
  }

  @Test
  public void aboutShowsVersionAndCheckUpdateOpensStore() {
    SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
    click(activity, R.id.ei);
    Dialog about = ShadowDialog.getLatestDialog();
    assertTrue(about instanceof AboutDialog && about.isShowing());
    // The dialog's l9 must show string g1, and its ad button must open this package's store page
    // and dismiss the dialog.
    assertEquals(app.getString(R.string.g1), ((TextView) about.findViewById(R.id.l9)).getText().toString());
    about.findViewById(R.id.ad).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Intent store = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, store.getAction());
    assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
    assertFalse(about.isShowing());
  }

  @Test
  public void policyRateMoreAppsAndShare() {
    SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
    click(activity, R.id.et);
    Intent policy = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, policy.getAction());
    assertEquals(app.getString(R.string.privacy_policy_url), policy.getDataString());

    // Rating only shows a dialog, so the check is that it is showing and holds g8.
    click(activity, R.id.eu);
    Dialog rate = ShadowDialog.getLatestDialog();
    assertTrue(rate.isShowing());
    assertNotNull(rate.findViewById(R.id.g8));

    click(activity, R.id.ev);
    Intent more = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, more.getAction());
    assertTrue(more.getDataString().startsWith("https://play.google.com/store/apps/dev?id="));

    // The share is an ACTION_SEND wrapped in a chooser, and its text must end with this package's
    // store id.
    click(activity, R.id.ey);
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + app.getPackageName()));
  }
}

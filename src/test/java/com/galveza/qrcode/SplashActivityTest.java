/*
 * Launches SplashActivity through the manifest's launcher entry and compares two paths: a first
 * launch, where start must be pressed, and a later launch that goes straight to MainActivity. The
 * later launch in the same test sees what the first one stored, so the order of steps matters.
 */
package com.galveza.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.galveza.qrcode.activities.MainActivity;
import com.galveza.qrcode.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.RatingManager;

/** The splash screen's first launch, start, later launch and policy link. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private Activity launch() {
    // Resolving the launcher intent checks that the manifest makes SplashActivity the first
    // launcher match, then that same intent builds it.
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(app.getPackageName());
    assertEquals(SplashActivity.class.getName(),
        app.getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name);
    return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void firstLaunchStartIsRememberedAndLaterLaunchGoesToMain() {
    Activity splash = launch();
    idle();
    View start = splash.findViewById(R.id.aq);
    assertEquals(View.VISIBLE, start.getVisibility());
    assertEquals(View.VISIBLE, splash.findViewById(R.id.es).getVisibility());
    // On a first launch nothing may start until aq is pressed.
    assertNull(shadowOf(app).getNextStartedActivity());

    start.performClick();
    idle();
    assertEquals(MainActivity.class.getName(),
        shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    assertTrue(splash.isFinishing());

    // The second launch must hide aq, start MainActivity by itself and finish.
    Activity again = launch();
    idle();
    assertEquals(View.GONE, again.findViewById(R.id.aq).getVisibility());
    assertEquals(MainActivity.class.getName(),
        shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    assertTrue(again.isFinishing());
  }

  @Test
  public void policyLinkOpensPrivacyPolicy() {
    Activity splash = launch();
    idle();
    splash.findViewById(R.id.ks).performClick();
    idle();
    Intent view = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    // The link must open exactly the URL that RatingManager gives for this app.
    assertEquals(RatingManager.getPrivacyPolicyUrl(app), view.getDataString());
  }
}

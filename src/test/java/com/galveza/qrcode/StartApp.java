/*
 * Takes the launcher activity through at most one hop to the activity it starts, then lays that
 * screen out at a fixed size, prints its texts and, in native graphics mode only, draws it to a
 * file.
 */
package com.galveza.qrcode;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: Robolectric plays the host. It launches the manifest's launcher activity with the
 * app's Application, presses start on a first launch as a user would, follows the app on to the
 * screen it opens, prints that screen's visible texts and, with Robolectric's native graphics
 * (`-Drobolectric.graphicsMode=NATIVE`, which it has for x86-64 Linux but not for Arm Linux),
 * writes it to target/screen.png. Run it with `mvn test -Dtest=StartApp`; add `-Dgrant=true` to
 * answer the permission request with allow. It is not a test and asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

  @Test
  public void start() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Boolean.getBoolean reads the system property, so permissions are granted only for
    // -Dgrant=true.
    if (Boolean.getBoolean("grant")) {
      shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
          Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
    Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
    ResolveInfo launcher = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
    Activity screen = Robolectric.buildActivity(
        Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    View start = screen.findViewById(R.id.aq);
    // When aq is hidden, any activity the screen starts by itself is picked up by the same check
    // below.
    if (start.getVisibility() == View.VISIBLE) {
      start.performClick();
    }
    Intent next = shadowOf(app).getNextStartedActivity();
    if (next != null) {
      // Building from the started intent keeps its extras; if nothing was started, the launcher
      // screen is printed.
      screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
      shadowOf(Looper.getMainLooper()).idle();
    }
    System.out.println("Screen: " + screen.getClass().getSimpleName());
    View root = screen.getWindow().getDecorView();
    // Laying out at exactly 480 by 800 gives every view bounds, which getGlobalVisibleRect in
    // printTexts and the drawing both need.
    root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 480, 800);
    printTexts(root);
    if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
      return;
    }
    Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    // The relative path resolves against the working directory, and the stream throws if target
    // does not exist.
    File png = new File("target/screen.png");
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screen written to " + png.getAbsolutePath());
  }

  private static void printTexts(View view) {
    // A hidden view, or one laid out wholly outside the window, is skipped together with all its
    // children.
    if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("  " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        printTexts(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}

/*
 * Feeds MainActivity synthetic QR codes: qr() draws one on a 640 by 480 grid, frame() turns the
 * grid into a camera preview buffer and png() into an image served by the content resolver.
 * Preview frames enter through the Camera that the scanner view holds, read by reflection. Gallery
 * images enter through the pick chooser and a delivered result, and the MediaStore shadow decodes
 * their real bytes. @Before registers cameras 0 and 1 with zoom support before any activity is
 * built, and @After clears them.
 */
package com.galveza.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.galveza.qrcode.activities.MainActivity;
import com.galveza.qrcode.activities.NotFoundActivity;
import com.galveza.qrcode.activities.ResultActivity;
import com.galveza.qrcode.models.ScanModel;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.orhanobut.hawk.Hawk;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

/** Live scan into result and history; flash, zoom, camera switch; scan from a gallery image. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScanTest.FrameworkGetBitmap.class)
public class ScanTest {

  /** Robolectric's own getBitmap answers a blank bitmap; this runs the framework's lines instead. */
  @Implements(MediaStore.Images.Media.class)
  public static class FrameworkGetBitmap {
    /**
     * Opens the URI through the content resolver, whose shadow serves the stream that png()
     * registered, and closes it whether or not decoding succeeds.
     */
    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
      try (InputStream in = resolver.openInputStream(uri)) {
        return BitmapFactory.decodeStream(in);
      }
    }
  }

  private static final int W = 640;
  private static final int H = 480;
  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void cameras() {
    // Id 0 gets facing 0 (back) and id 1 facing 1 (front); the later asserts of a zoom maximum of
    // 30 depend on the parameters set here.
    for (int id = 0; id < 2; id++) {
      Camera.CameraInfo info = new Camera.CameraInfo();
      info.facing = id;
      ShadowCamera.addCameraInfo(id, info);
      Camera.Parameters params = Camera.open(id).getParameters();
      params.set("zoom-supported", "true");
      params.set("max-zoom", "30");
    }
  }

  @After
  public void clearCameras() {
    ShadowCamera.clearCameraInfo();
  }

  private MainActivity main() {
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    idle();
    // Drops whatever setup started, so a test's first getNextStartedActivity sees only what the
    // test caused.
    shadowOf(app).clearNextStartedActivities();
    return main;
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void click(Activity activity, int id) {
    activity.findViewById(id).performClick();
    idle();
  }

  private static Camera camera(Activity main) throws Exception {
    // getDeclaredField looks only in the view's own class, and the camera read is whichever one
    // the view holds now, which changes after a switch.
    Field field = main.findViewById(R.id.ln).getClass().getDeclaredField("camera");
    field.setAccessible(true);
    return (Camera) field.get(main.findViewById(R.id.ln));
  }

  /**
   * The code is drawn at 300 by 300 and centered: (640 - 300) / 2 = 170 across and (480 - 300) / 2
   * = 90 down, leaving a light border.
   */
  private static boolean[][] qr(String text) throws Exception {
    BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
    boolean[][] dark = new boolean[H][W];
    for (int y = 0; y < 300; y++) {
      for (int x = 0; x < 300; x++) {
        dark[y + 90][x + 170] = matrix.get(x, y);
      }
    }
    return dark;
  }

  private static byte[] frame(boolean[][] dark) {
    // NV21 is a full-size luma plane followed by interleaved chroma at a quarter of the
    // resolution, giving 640 x 480 x 3 / 2 = 460800 bytes; 128 leaves the chroma neutral.
    byte[] nv21 = new byte[W * H * 3 / 2];
    Arrays.fill(nv21, (byte) 128);
    for (int i = 0; i < W * H; i++) {
      // Only the first W * H bytes are luma: pixel i lies at row i / W and column i % W and gets
      // 16 if dark or 235 if light.
      nv21[i] = (byte) (dark[i / W][i % W] ? 16 : 235);
    }
    return nv21;
  }

  private static Uri png(boolean[][] dark) throws Exception {
    BufferedImage image = new BufferedImage(W, H, BufferedImage.TYPE_INT_RGB);
    for (int y = 0; y < H; y++) {
      for (int x = 0; x < W; x++) {
        // The grays 0x10 = 16 and 0xEB = 235 match frame()'s luma, so both paths see the same
        // contrast.
        image.setRGB(x, y, dark[y][x] ? 0x101010 : 0xEBEBEB);
      }
    }
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ImageIO.write(image, "png", out);
    // The PNG's byte count forms the last path segment, so images of different sizes get different
    // URIs.
    Uri uri = Uri.parse("content://media/external/images/media/" + out.size());
    shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
        .registerInputStream(uri, new ByteArrayInputStream(out.toByteArray()));
    return uri;
  }

  private static ScanModel scanOf(Intent intent) {
    assertEquals(ResultActivity.class.getName(), intent.getComponent().getClassName());
    return (ScanModel) intent.getSerializableExtra("KEY_SCAN");
  }

  @Test
  public void previewFrameOpensResultAndClosingPrependsToHistory() throws Exception {
    ScanModel old = new ScanModel();
    old.setResultScan("older");
    old.setTimeScan(1000L);
    Hawk.put("KEY_ARRAY_HISTORY", new ArrayList<>(Arrays.asList(old)));
    MainActivity main = main();
    ShadowCamera camera = shadowOf(camera(main));
    // A blank frame must start nothing, and so must a repeat of a code already handled.
    camera.invokePreviewCallback(frame(new boolean[H][W]));
    idle();
    assertNull(shadowOf(app).getNextStartedActivity());

    camera.invokePreviewCallback(frame(qr("Hello scanner")));
    idle();
    Intent result = shadowOf(app).getNextStartedActivity();
    assertEquals("Hello scanner", scanOf(result).getResultScan());
    camera.invokePreviewCallback(frame(qr("Hello scanner")));
    idle();
    assertNull(shadowOf(app).getNextStartedActivity());

    // The captured intent is replayed into a real ResultActivity, and closing it must put the new
    // scan ahead of the older entry.
    ResultActivity shown = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
    click(shown, R.id.d8);
    assertTrue(shown.isFinishing());
    List<ScanModel> history = Hawk.get("KEY_ARRAY_HISTORY");
    assertEquals(2, history.size());
    assertEquals("Hello scanner", history.get(0).getResultScan());
    assertEquals("older", history.get(1).getResultScan());
  }

  private Intent pick(MainActivity main, Uri image) {
    click(main, R.id.h3);
    ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
    Intent inner = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_GET_CONTENT, inner.getAction());
    assertEquals("image/*", inner.getType());
    // Clearing the application's started intents first means the return value is only what
    // handling the delivered result starts.
    shadowOf(app).clearNextStartedActivities();
    shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
    return shadowOf(app).getNextStartedActivity();
  }

  @Test
  public void galleryImageWithCodeOpensResultAndWithoutOpensNotFound() throws Exception {
    MainActivity main = main();
    assertEquals("From gallery", scanOf(pick(main, png(qr("From gallery")))).getResultScan());
    // A blank image has no code, so the same path must open NotFoundActivity instead.
    assertEquals(NotFoundActivity.class.getName(),
        pick(main, png(new boolean[H][W])).getComponent().getClassName());
  }

  private static PorterDuffColorFilter tint(Activity activity, int color) {
    return new PorterDuffColorFilter(activity.getResources().getColor(color), PorterDuff.Mode.SRC_ATOP);
  }

  @Test
  public void flashZoomAndCameraSwitchDriveTheCamera() throws Exception {
    MainActivity main = main();
    ImageView flash = main.findViewById(R.id.dj);
    click(main, R.id.h2);
    // Two clicks on h2 must set the flash mode to torch and then off, switching the icon tint
    // between am and an.
    assertEquals("torch", camera(main).getParameters().getFlashMode());
    assertEquals(tint(main, R.color.am), flash.getColorFilter());
    click(main, R.id.h2);
    assertEquals("off", camera(main).getParameters().getFlashMode());
    assertEquals(tint(main, R.color.an), flash.getColorFilter());

    SeekBar zoom = main.findViewById(R.id.hx);
    // Opening the panel must size the bar to max-zoom 30, and moving the bar to 12 must set zoom
    // 12 on the camera at once.
    click(main, R.id.h7);
    assertEquals(View.VISIBLE, main.findViewById(R.id.ho).getVisibility());
    assertEquals(30, zoom.getMax());
    zoom.setProgress(12);
    assertEquals(12, camera(main).getParameters().getZoom());
    click(main, R.id.h7);
    assertEquals(View.GONE, main.findViewById(R.id.ho).getVisibility());
    assertEquals(tint(main, R.color.am), ((ImageView) main.findViewById(R.id.dz)).getColorFilter());

    // h1 opens camera 1 with zoom 0; setting 5 there leaves camera 0 alone, and its 12 returns on
    // both the bar and the camera after switching back.
    click(main, R.id.h1);
    assertEquals(1, ShadowCamera.getLastOpenedCameraId());
    assertEquals(0, zoom.getProgress());
    click(main, R.id.h7);
    zoom.setProgress(5);
    assertEquals(5, camera(main).getParameters().getZoom());
    click(main, R.id.h1);
    assertEquals(0, ShadowCamera.getLastOpenedCameraId());
    assertEquals(12, zoom.getProgress());
    assertEquals(12, camera(main).getParameters().getZoom());
  }
  @Test
  public void eachCameraGetsItsOwnZoomBackAfterSwitches() throws Exception {
    // These maxima override @Before's 30 before main() runs, so the bar's range follows the camera
    // in use: 20 for camera 1, 40 for camera 0.
    Camera.open(0).getParameters().set("max-zoom", "40");
    Camera.open(1).getParameters().set("max-zoom", "20");
    MainActivity main = main();
    SeekBar zoom = main.findViewById(R.id.hx);
    click(main, R.id.h7);
    zoom.setProgress(25);
    click(main, R.id.h1);
    assertEquals(20, zoom.getMax());
    assertEquals(0, zoom.getProgress());
    click(main, R.id.h1);
    assertEquals(40, zoom.getMax());
    assertEquals(25, zoom.getProgress());
    assertEquals(25, camera(main).getParameters().getZoom());
  }

  @Test
  public void eachCameraGetsItsOwnZoomPanelBackAfterSwitches() {
    MainActivity main = main();
    // The panel opened on camera 1 must be hidden on camera 0, where it was never opened, and
    // shown again back on camera 1.
    click(main, R.id.h1);
    click(main, R.id.h7);
    click(main, R.id.h1);
    assertEquals(View.GONE, main.findViewById(R.id.ho).getVisibility());
    click(main, R.id.h1);
    assertEquals(View.VISIBLE, main.findViewById(R.id.ho).getVisibility());
  }
}

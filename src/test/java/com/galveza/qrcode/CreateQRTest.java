/*
 * Robolectric tests of the create flow. The first test walks every tile from the main screen and
 * checks the premium gate, the empty-form toast, and that the shown QR bitmap decodes to the
 * expected text. The second covers the result dialog's prompt before closing unsaved, saving to
 * Hawk history and external storage, and sharing. Static helpers open a form, fill it, click,
 * drain the main looper and decode the dialog's image; CreateMapTest reuses them. The @After hook
 * clears the premium flag so each test starts as a free user.
 */
package com.galveza.qrcode;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import android.widget.*;
import com.android.billingclient.api.BillingClient;
import com.galveza.qrcode.activities.*;
import com.galveza.qrcode.dialogs.*;
import com.galveza.qrcode.models.*;
import com.google.zxing.*;
import com.google.zxing.common.HybridBinarizer;
import com.orhanobut.hawk.Hawk;
import java.io.File;
import java.util.List;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import unnamed.*;

/** The create tiles behind the premium check, the eight forms and the create dialog. */
@RunWith(RobolectricTestRunner.class)
public class CreateQRTest {

  /** StoragePaths keeps its folder per class loader; Robolectric gives each test new storage. */
  @Before
  public void pinStorage() {
    // Points Robolectric's external storage at the parent of the QRCode folder already fixed when
    // the class loaded, so saved files and checked files share one directory.
    ShadowEnvironment.setExternalStorageDirectory(new File(StoragePaths.QR_DIRECTORY).getParentFile().toPath());
  }

  @After
  public void unpay() {
    // The same SKU string that PremiumChecker checks; clearing it undoes any purchase a test made.
    BillingClient.setPurchasedForTest("qrcode_premium_yearly_trial", false);
  }

  @Test
  public void tilesOpenFormsThatEncodeInputAndRefuseEmptyForms() throws Exception {
    // Each row holds the toast for an empty form, the expected decoded text, then pairs of field
    // id and input; row i belongs to tile i.
    Object[][] rows = {
        {"Please Enter Text", "h\u00e9llo", R.id.bz, "h\u00e9llo"},
        {"Please Enter URL", "https://example.com", R.id.c2, "https://example.com"},
        {"Please Enter Email To", "mailto:a@b.co?subject=Hi+there", R.id.edt_to, "a@b.co", R.id.edt_subject, "Hi there"},
        {"Please Enter Phone Number", "tel:12345", R.id.bz, "12345"},
        {"Please Enter at least Full Name", "MECARD:N:Ann;TEL:123;;", R.id.edt_fullName, "Ann", R.id.edt_phone, "123"},
        {"Please Enter at least Full Name", "BEGIN:VCARD\nVERSION:3.0\nN:Ann\nTEL:123\nEND:VCARD", R.id.bs, "Ann", R.id.bw, "123"},
        {"Please Enter Phone Number", "smsto:123:Hi", R.id.c1, "123", R.id.bp, "Hi"},
        {"Please Enter Latitude and Longitude", "geo:1.5,-2.25", R.id.bt, "1.5", R.id.bu, "-2.25"}};
    Application app = RuntimeEnvironment.getApplication();
    // Granting everything up front keeps permission prompts from stopping any form.
    shadowOf(app).grantPermissions(CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE,
        ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    click(main.findViewById(R.id.af));
    ViewGroup tiles = main.findViewById(R.id.hs);
    ShadowDialog.reset();
    // Without premium, the first tile must show ProDialog and start no form.
    click(tiles.getChildAt(0));
    assertTrue(ShadowDialog.getLatestDialog() instanceof ProDialog);
    assertNull(shadowOf(app).getNextStartedActivity());
    // After this, PremiumChecker reports premium and the tiles open forms.
    BillingClient.setPurchasedForTest("qrcode_premium_yearly_trial", true);
    for (int i = 0; i < rows.length; i++) {
      click(tiles.getChildAt(i));
      // Robolectric only records the started intent, so the test builds the form from it.
      Activity form = Robolectric.buildActivity(CreateQRActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
      idle();
      ShadowDialog.reset();
      ShadowToast.reset();
      click(form.findViewById(R.id.ag));
      // An empty form must give its toast and no dialog.
      assertEquals(rows[i][0], ShadowToast.getTextOfLatestToast());
      assertNull(ShadowDialog.getLatestDialog());
      for (int f = 2; f < rows[i].length; f += 2) {
        ((TextView) form.findViewById((int) rows[i][f])).setText((String) rows[i][f + 1]);
      }
      click(form.findViewById(R.id.ag));
      // Inputs go in as typed and come out in the format's syntax, e.g. the e-mail subject "Hi
      // there" becomes subject=Hi+there.
      assertEquals(rows[i][1], decode(ShadowDialog.getLatestDialog()));
    }
    click(main.findViewById(R.id.h0));
    // h0 must open the screen of created history.
    assertEquals(HistoryCreateActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void dialogAsksBeforeClosingUnsavedSavesPngToHistoryAndSharesIt() {
    // Position 0 is the plain-text form, whose input field is bz.
    Activity form = openForm(0).get();
    Dialog unsaved = create(form, R.id.bz, "bye");
    click(unsaved.findViewById(R.id.hk));
    // Sharing before saving is refused with a toast.
    assertEquals("Please save QR code before sharing", ShadowToast.getTextOfLatestToast());
    click(unsaved.findViewById(R.id.d6));
    Dialog ask = ShadowDialog.getLatestDialog();
    // Closing an unsaved result asks first through SaveDataDialog and leaves the result dialog up.
    assertTrue(ask instanceof SaveDataDialog && unsaved.isShowing());
    click(ask.findViewById(R.id.as));
    assertFalse(unsaved.isShowing() || ask.isShowing());
    // Answering with "as" closes both dialogs and writes no history.
    assertNull(Hawk.get("KEY_ARRAY_HISTORY_CREATE"));

    Dialog dialog = create(form, R.id.bz, "hello");
    // Saving must add a history entry, write the PNG and disable the save button.
    click(dialog.findViewById(R.id.hf));
    List<HistoryCreateModel> history = Hawk.get("KEY_ARRAY_HISTORY_CREATE");
    assertEquals("hello", history.get(0).getInputCreateQR());
    // The file name is rebuilt from the saved time, as "QR_" plus the millis plus ".png".
    String name = TimeUtils.formatFileName(history.get(0).getTimeCreateQR()) + ".png";
    assertTrue(new File(StoragePaths.QR_DIRECTORY, name).isFile());
    assertFalse(dialog.findViewById(R.id.hf).isEnabled());
    assertShared(dialog.findViewById(R.id.hk), name);
    click(dialog.findViewById(R.id.d6));
    assertFalse(dialog.isShowing());
  }

  /** The form of the given type, opened with the extras its tile gives. */
  static ActivityController<CreateQRActivity> openForm(int position) {
    // These are the same extras a tile passes: a QRModel and the form's position.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateQRActivity.class)
        .putExtra("KEY_QR_MODEL", new QRModel(R.drawable.by, "QR")).putExtra("KEY_POSITION_CREATE", position);
    return Robolectric.buildActivity(CreateQRActivity.class, intent).setup();
  }

  /** Types the text into the field, presses create and gives the dialog shown. */
  static Dialog create(Activity form, int field, String text) {
    ((TextView) form.findViewById(field)).setText(text);
    click(form.findViewById(R.id.ag));
    // After create, the latest dialog is the result dialog.
    return ShadowDialog.getLatestDialog();
  }

  /** Share must send the file through the app's FileProvider. */
  static void assertShared(View share, String fileName) {
    click(share);
    // Share goes through a chooser, so the real send intent is read from EXTRA_INTENT.
    Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
        .getParcelableExtra(Intent.EXTRA_INTENT);
    Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    // The URI must use the app's FileProvider authority rather than a file path.
    assertEquals("content://com.galveza.qrcode.fileprovider", uri.getScheme() + "://" + uri.getAuthority());
    // The last path segment must be the saved file's name, so the shared file is the saved one.
    assertEquals(fileName, uri.getLastPathSegment());
  }

  static String decode(Dialog dialog) throws Exception {
    // Reads the bitmap from the dialog's e1 image view.
    Bitmap qr = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.e1)).getDrawable()).getBitmap();
    int w = qr.getWidth();
    int[] pixels = new int[w * qr.getHeight()];
    qr.getPixels(pixels, 0, w, 0, 0, w, qr.getHeight());
    LuminanceSource source = new RGBLuminanceSource(w, qr.getHeight(), pixels);
    // No hints are given, so any format ZXing reads will do; nothing found throws and fails the
    // test.
    return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
  }

  static void click(View view) {
    // performClick runs the listeners directly, and idling then runs whatever they posted.
    view.performClick();
    idle();
  }

  static void idle() {
    // Runs every task queued on the main looper, which Robolectric keeps paused.
    shadowOf(Looper.getMainLooper()).idle();
  }
}

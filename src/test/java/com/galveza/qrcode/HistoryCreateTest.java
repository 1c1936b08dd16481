/*
 * Drives the created-code history screen end to end under Robolectric. Codes are first made and
 * saved through the create forms borrowed from CreateQRTest, then HistoryCreateActivity is built
 * fresh so it reads them from Hawk under KEY_ARRAY_HISTORY_CREATE. The row helpers idle the main
 * looper and keep only children holding kl, so the asserts see the list as drawn, newest first. A
 * row tap opens a dialog whose gx control starts EditQRActivity, and its result is handed back
 * with receiveResult. The tests then check both the top row and the stored list, and clock
 * advances between saves keep each code's creation time distinct.
 */
package com.galveza.qrcode;

import static com.galveza.qrcode.CreateQRTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.*;
import android.widget.*;
import com.galveza.qrcode.activities.*;
import com.galveza.qrcode.models.HistoryCreateModel;
import com.orhanobut.hawk.Hawk;
import java.io.File;
import java.util.*;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import unnamed.*;

/** The created history lists, searches, clears, opens a row and edits its code. */
@RunWith(RobolectricTestRunner.class)
public class HistoryCreateTest {

  /**
   * Reuses CreateQRTest's per-test setup, so the forms and Hawk calls here run against the same
   * state that test class relies on.
   */
  @Before
  public void pinStorage() {
    new CreateQRTest().pinStorage();
  }

  @Test
  public void listsSearchesAndClearsCreatedCodes() {
    save(0, R.id.bz, "hello");
    // Advancing the clock a minute makes the second save newer, so the list must show it first, as
    // the next assertion expects.
    ShadowSystemClock.advanceBy(60, TimeUnit.SECONDS);
    save(0, R.id.bz, "https://example.com");
    Activity history = Robolectric.buildActivity(HistoryCreateActivity.class).setup().get();
    assertEquals(List.of("https://example.com", "hello"), texts(history));
    ViewGroup bar = history.findViewById(R.id.ic);
    ((TextView) bar.getChildAt(0)).setText("EXAMPLE");
    // Search text in another case still matches, so "EXAMPLE" keeps only the URL row.
    assertEquals(List.of("https://example.com"), texts(history));
    // The test expects the bar's second child to reset the search and bring both rows back.
    click(bar.getChildAt(1));
    assertEquals(2, texts(history).size());

    // Clicking gp and then as in the dialog it raises must empty the list on screen, show h_, and
    // leave an empty list in Hawk rather than a missing key.
    click(history.findViewById(R.id.gp));
    click(ShadowDialog.getLatestDialog().findViewById(R.id.as));
    assertEquals(List.of(), texts(history));
    assertEquals(View.VISIBLE, history.findViewById(R.id.h_).getVisibility());
    assertEquals(List.of(), Hawk.get("KEY_ARRAY_HISTORY_CREATE"));
  }

  @Test
  public void rowOpensEditThatUpdatesTheCodeThenImageAndShare() throws Exception {
    // Each row is {form index, input field id, first text, edited text, expected encoded content}:
    // a form-3 code of 12345 edited to 678 must encode as tel:678, and a form-5 name edited to Bo
    // must be rebuilt into the vCard shown.
    Object[][] edits = {{3, R.id.bz, "12345", "678", "tel:678"},
        {5, R.id.bs, "Ann", "Bo", "BEGIN:VCARD\nVERSION:3.0\nN:Bo\nEND:VCARD"}};
    Activity list = null;
    for (Object[] e : edits) {
      // Each save lands a minute later, so it becomes the top row that open(list) picks.
      ShadowSystemClock.advanceBy(60, TimeUnit.SECONDS);
      save((int) e[0], (int) e[1], (String) e[2]);
      list = Robolectric.buildActivity(HistoryCreateActivity.class).setup().get();
      Dialog row = open(list);
      click(row.findViewById(R.id.gx));
      // The row dialog must close itself once gx starts the editor.
      assertFalse(row.isShowing());
      // Robolectric records the started intent instead of launching it, so the editor is built
      // from that intent by hand.
      Intent edit = shadowOf(list).getNextStartedActivity();
      Activity editor = Robolectric.buildActivity(EditQRActivity.class, edit).setup().get();
      TextView input = editor.findViewById((int) e[1]);
      // The editor must come prefilled with the saved text, in the same field id the create form
      // used.
      assertEquals(e[2], input.getText().toString());
      input.setText((String) e[3]);
      click(editor.findViewById(R.id.ar));
      Dialog edited = ShadowDialog.getLatestDialog();
      assertEquals(e[4], decode(edited));
      click(edited.findViewById(R.id.hf));
      editor.finish();
      // The editor's result is handed back to the list by hand, since no real activity stack
      // returns it; after that the top row and the first stored model must both carry the new
      // content.
      shadowOf(list).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
      assertEquals(e[4], texts(list).get(0));
      assertEquals(e[4], Hawk.<List<HistoryCreateModel>>get("KEY_ARRAY_HISTORY_CREATE").get(0).getInputCreateQR());
    }
    HistoryCreateModel stored = Hawk.<List<HistoryCreateModel>>get("KEY_ARRAY_HISTORY_CREATE").get(0);
    // The saved image's file name is derived from the stored creation time, so it is rebuilt with
    // the same TimeUtils call to find the file.
    String name = TimeUtils.formatFileName(stored.getTimeCreateQR()) + ".png";
    Dialog saved = open(list);
    // Waits for the image to load from disk before the share check.
    assertNotNull(loaded(saved.findViewById(R.id.e1)));
    assertShared(saved.findViewById(R.id.hk), name);
    // After the file is deleted, the test expects the row image to come from ec and a share
    // attempt to toast bx.
    assertTrue(new File(StoragePaths.QR_DIRECTORY, name).delete());
    Dialog row = open(list);
    ImageView image = row.findViewById(R.id.e1);
    assertEquals(R.drawable.ec, shadowOf(image.getDrawable()).getCreatedFromResId());
    click(row.findViewById(R.id.hk));
    assertEquals(list.getString(R.string.bx), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void editedCodeKeepsItsTypeEditAfterEdit() {
    // Two edits in a row must both open the form holding c1, and the code must keep its smsto:
    // form with the last number.
    save(6, R.id.c1, "123");
    Activity list = Robolectric.buildActivity(HistoryCreateActivity.class).setup().get();
    for (String number : new String[] {"456", "789"}) {
      Activity editor = editor(list);
      TextView phone = editor.findViewById(R.id.c1);
      assertNotNull("the SMS form", phone);
      phone.setText(number);
      click(editor.findViewById(R.id.ar));
      click(ShadowDialog.getLatestDialog().findViewById(R.id.hf));
      // The editor's own start intent serves as the request, matching how the list started it.
      shadowOf(list).receiveResult(editor.getIntent(), Activity.RESULT_OK, shadowOf(editor).getResultIntent());
    }
    assertTrue(texts(list).get(0).startsWith("smsto:789"));
  }

  @Test
  public void emailWithoutQueryCanBeUpdated() throws Exception {
    // An address with a plus sign and no subject or body must encode as a bare mailto: and raise
    // no toast.
    save(2, R.id.edt_to, "sales+qr@example.com");
    Activity editor = editor(Robolectric.buildActivity(HistoryCreateActivity.class).setup().get());
    click(editor.findViewById(R.id.ar));
    assertNull(ShadowToast.getTextOfLatestToast());
    assertEquals("mailto:sales+qr@example.com", decode(ShadowDialog.getLatestDialog()));
  }

  @Test
  public void editKeepsEscapedEmailFieldsAndSmsPlusSigns() throws Exception {
    // Each row is {form, extra field id, extra text, address field id, address, expected content}:
    // a comma in the subject comes back as %2C with + for the space, while a plus in the SMS body
    // stays literal.
    Object[][] codes = {{2, R.id.edt_subject, "Hi, Ann", R.id.edt_to, "a@b.co", "mailto:a@b.co?subject=Hi%2C+Ann"},
        {6, R.id.bp, "1+1=2", R.id.c1, "123", "smsto:123:1+1=2"}};
    for (Object[] c : codes) {
      ShadowSystemClock.advanceBy(60, TimeUnit.SECONDS);
      Activity form = openForm((int) c[0]).get();
      ((TextView) form.findViewById((int) c[1])).setText((String) c[2]);
      // Created through create rather than save, so the extra field can be filled before the
      // address.
      click(create(form, (int) c[3], (String) c[4]).findViewById(R.id.hf));
      Activity editor = editor(Robolectric.buildActivity(HistoryCreateActivity.class).setup().get());
      click(editor.findViewById(R.id.ar));
      // Opening the editor and saving unchanged must reproduce exactly what the create form
      // encoded.
      assertEquals(c[5], decode(ShadowDialog.getLatestDialog()));
    }
  }

  @Test
  public void clearedTextOrUrlEditAsksForInput() {
    // Each row pairs a form index and its field with the toast expected when that field is empty
    // on save.
    Object[][] forms = {{0, R.id.bz, "Please Enter Text"}, {1, R.id.c2, "Please Enter URL"}};
    for (Object[] f : forms) {
      ShadowSystemClock.advanceBy(60, TimeUnit.SECONDS);
      save((int) f[0], (int) f[1], "x");
      Activity editor = editor(Robolectric.buildActivity(HistoryCreateActivity.class).setup().get());
      ((TextView) editor.findViewById((int) f[1])).setText("");
      click(editor.findViewById(R.id.ar));
      assertEquals(f[2], ShadowToast.getTextOfLatestToast());
    }
  }

  /** The edit screen that the top row's dialog opens. */
  private static Activity editor(Activity history) {
    // Always edits the top row, so callers that save several codes rely on the newest being
    // opened.
    click(open(history).findViewById(R.id.gx));
    Intent edit = shadowOf(history).getNextStartedActivity();
    return Robolectric.buildActivity(EditQRActivity.class, edit).setup().get();
  }

  /** Glide reads the saved file on its own threads, then posts the image to the main thread. */
  private static Drawable loaded(ImageView image) throws InterruptedException {
    // Polls up to 50 times at 100 ms, about five seconds, draining the main looper each time so
    // the posted image can land; returns null if it never does.
    for (int i = 0; i < 50 && image.getDrawable() == null; i++) {
      Thread.sleep(100);
      idle();
    }
    return image.getDrawable();
  }

  /** Creates a code in the given form and saves it in the create dialog. */
  private static void save(int form, int field, String text) {
    click(create(openForm(form).get(), field, text).findViewById(R.id.hf));
  }

  private static Dialog open(Activity history) {
    // Opens the top row and takes whichever dialog was shown last as that row's dialog.
    click(rows(history).get(0));
    return ShadowDialog.getLatestDialog();
  }

  private static List<String> texts(Activity history) {
    // Reads each row's kl text in screen order.
    return rows(history).stream().map(r -> ((TextView) r.findViewById(R.id.kl)).getText().toString())
        .collect(Collectors.toList());
  }

  /** The code rows on screen, top first (no headers, no ad). */
  private static List<View> rows(Activity history) {
    // Idles first so posted list updates are in place before the children are read.
    idle();
    ViewGroup list = history.findViewById(R.id.hr);
    List<View> rows = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      // Children without kl are skipped, which leaves out headers and the ad.
      if (list.getChildAt(i).findViewById(R.id.kl) != null) {
        rows.add(list.getChildAt(i));
      }
    }
    return rows;
  }
}

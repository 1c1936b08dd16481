/*
 * Drives the result screen under Robolectric from a table of scanned strings. Each row becomes a
 * ScanModel, goes to ResultActivity in an intent, and the screen's texts and the action its button
 * fires are checked against the row. Every click or start is followed by idling the main looper,
 * so posted work runs before any assertion; started() and clip() then read what that action left
 * behind. The second test takes one scan through copy, share and favorite toggles, then reopens it
 * from the saved list, relying on Hawk keeping the favorite and history lists between the two
 * screens.
 */
package com.galveza.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galveza.qrcode.activities.ResultActivity;
import com.galveza.qrcode.models.ScanModel;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.ProcessFactory;

/** The result screen by content type (name, parsed fields, action), copy, share, favorite. */
@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

  /**
   * Short aliases keep the table rows compact: T names an extra key, the others name actions.
   */
  private static final String V = Intent.ACTION_VIEW;
  private static final String S = Intent.ACTION_SEND;
  private static final String I = Intent.ACTION_INSERT;
  private static final String T = Intent.EXTRA_TEXT;
  private static final String FB = "https://fb.com/ann";
  /**
   * The two %s slots take the version and the rest of the TEL line, so "3.0" with "WORK:5550100"
   * gives TEL;TYPE=WORK:5550100, and the 4.0 row puts a newline in the second slot to add a second
   * TEL line.
   */
  private static final String VC = "BEGIN:VCARD\nVERSION:%s\nFN:Ann Lee\nTEL;TYPE=%s\nEND:VCARD";

  /** Input, type name, parsed fields ("|"-separated, null: the input), label, action, key, value. */
  private static final String[][] CASES = {
      {"www.example.com", "URL", null, "Open Browser", V, "data", "https://www.example.com"},
      {"Hello+world", "Text", null, "Copy", null, "clip", "Hello+world"},
      {"mailto:ann+1@example.com?subject=Hi&body=Yo", "Email", "ann+1@example.com|Subject: Hi|Body: Yo",
          "Send Email", V, "data", "mailto:ann+1@example.com?subject=Hi&body=Yo"},
      {"mailto:ann@example.com?subject=Q%26A&body=50%25+off", "Email", "Subject: Q&A|Body: 50% off",
          "Send Email", V, "data", "mailto:ann@example.com?subject=Q%26A&body=50%25+off"},
      {"tel:+15550100", "Phone", "+15550100", "Call", Intent.ACTION_DIAL, "data", "tel:+15550100"},
      {"smsto:+15550100:Hi+there", "SMS", "+15550100|Message: Hi+there", "Send Message", V,
          "sms_body", "Hi+there"},
      {"SMSTO:+385915551234:Meet at 18:30 ok?", "SMS", "+385915551234|Message: Meet at 18:30 ok?",
          "Send Message", V, "sms_body", "Meet at 18:30 ok?"},
      {"facetime:ann@example.com", "SMS", "FaceTime Video|ann@example.com", "Send Message", V,
          "data", "mailto:ann@example.com"},
      {"MECARD:N:Ann;TEL:5550100;EMAIL:ann@example.com;;", "Contact",
          "Ann|Telephone: 5550100|Email: ann@example.com", "Add Contact", I, "phone", "5550100"},
      {"MECARD:N:Bo;ADR:1 Main St;;", "Contact", "Bo|Address: 1 Main St", "Add Contact", I, "postal",
          "1 Main St"},
      {"BIZCARD:N:Bob;T:CEO;;", "Business Card", null, "Share", S, T, "BIZCARD:N:Bob;T:CEO;;"},
      {String.format(VC, "3.0", "WORK:5550100"), "VCard", "Ann Lee|Tel: 5550100 - Type: work",
          "Add Contact", I, "phone", "5550100"},
      {String.format(VC, "4.0", "home;VALUE=uri:tel:+1-555-0100\nTEL;TYPE=work;VALUE=uri:tel:+1-555-0199"),
          "VCard", "Tel: +1-555-0100 - Type: home|Tel: +1-555-0199 - Type: work", "Add Contact", I,
          "secondary_phone", "+1-555-0100"},
      {"BEGIN:VCARD\nVERSION:3.0\nFN:Ann Lee\nADR;TYPE=home:;;1 Main St;Zagreb;;;HR\nEND:VCARD", "VCard",
          "Ann Lee", "Add Contact", I, "postal", "1 Main St, [1 Main St], [Zagreb], [], [HR]"},
      {"geo:12.5,-3.25", "Location", "Latitude: 12.5\nLongitude: -3.25", "Open Map", V, "data",
          "geo:12.500000,-3.250000"},
      {"geo:45.5,15.25?z=14", "Location", "Latitude: 45.5\nLongitude: 15.25", "Open Map", V, "data",
          "geo:45.500000,15.250000?z=14"},
      {"geo:45.5,15.25;u=35", "Location", "Latitude: 45.5\nLongitude: 15.25", "Open Map", V, "data",
          "geo:45.500000,15.250000"},
      {"https://google.com/maps/@45.81,15.98,14z", "Location", null, "Open Map", V, "data",
          "https://google.com/maps/@45.81,15.98,14z"},
      {"https://maps.google.com/?q=12.5,-3.25", "Location", "Latitude: 12.5, Longitude: -3.25",
          "Open Map", V, "data", "https://maps.google.com/?q=12.5,-3.25"},
      {"https://play.google.com/store/apps/details?id=org.sample.app", "Play Store", null,
          "Open Play Store", V, "data", "market://details?id=org.sample.app"},
      {"https://itunes.apple.com/us/app/x/id1", "iTunes", null, "Share", S, T,
          "https://itunes.apple.com/us/app/x/id1"},
      {"https://youtu.be/abc", "YouTube", null, "Open YouTube", V, "data", "https://youtu.be/abc"},
      {FB, "Facebook", null, "Open Facebook", V, "data", FB},
      {"https://twitter.com/ann", "Twitter", null, "Open Twitter", V, "data", "https://twitter.com/ann"},
      {"https://instagram.com/ann", "Instagram", null, "Open Instagram", V, "data",
          "https://instagram.com/ann"},
  };

  private final Application app = RuntimeEnvironment.getApplication();

  /**
   * Idling after the click lets the handler's posted work finish before the caller asserts on its
   * effect.
   */
  private static void click(Activity a, int id) {
    a.findViewById(id).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Opens the result as ScanFragment (fresh scan) or HistoryFragment (callback) does. */
  private Activity open(ScanModel scan, ArrayList<ScanModel> history) {
    // Both extras are always sent, with an empty history list for a fresh scan, so the activity
    // reads the same keys either way.
    Intent intent = new Intent(app, ResultActivity.class).putExtra("KEY_SCAN", scan)
        .putExtra("KEY_ARRAY_HISTORY", history);
    Activity a = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return a;
  }

  /**
   * The time is fixed and the type comes from ProcessFactory.getPrefix on the same text, so a row
   * only has to give the input string.
   */
  private static ScanModel scan(String text) {
    ScanModel scan = new ScanModel();
    scan.setResultScan(text);
    scan.setTimeScan(1000L);
    scan.setTypeScan(ProcessFactory.getPrefix(text));
    return scan;
  }

  /**
   * Searches depth first for a TextView whose whole text equals the string; a substring, or a text
   * split over two views, does not match.
   */
  private static boolean shows(View v, String text) {
    if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
      return true;
    }
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      if (shows(((ViewGroup) v).getChildAt(i), text)) {
        return true;
      }
    }
    return false;
  }

  private String clip() {
    // Reads the first item of the primary clip, so an earlier action must have copied something;
    // with no clip, getPrimaryClip gives null and this throws.
    ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
    return cm.getPrimaryClip().getItemAt(0).getText().toString();
  }

  /** The started intent, taken out of its chooser when there is one. */
  private Intent started() {
    // getNextStartedActivity removes what it returns, so each row sees only its own start, and a
    // chooser is unwrapped to its EXTRA_INTENT so the real action is compared.
    Intent i = shadowOf(app).getNextStartedActivity();
    return Intent.ACTION_CHOOSER.equals(i.getAction()) ? i.getParcelableExtra(Intent.EXTRA_INTENT) : i;
  }

  @Test
  public void eachTypeShowsNameFieldsLabelAndFiresItsAction() {
    // Each row gets a fresh activity, and the row's input is the assertion message, so a failure
    // names the row.
    for (String[] c : CASES) {
      Activity a = open(scan(c[0]), new ArrayList<>());
      assertEquals(c[0], c[1], ((TextView) a.findViewById(R.id.kk)).getText().toString());
      for (String field : (c[2] == null ? c[0] : c[2]).split("\\|")) {
        assertTrue(c[0] + " shows " + field, shows(a.findViewById(R.id.e7), field));
      }
      assertEquals(c[0], c[3], ((TextView) a.findViewById(R.id.kn)).getText().toString());
      click(a, R.id.kn);
      // A null action marks a copy: nothing is started, the value column is compared with the
      // clipboard and the intent checks are skipped.
      if (c[4] == null) {
        assertEquals(c[6], clip());
        continue;
      }
      Intent i = started();
      assertEquals(c[0], c[4], i.getAction());
      // The key "data" compares the data URI; any other key is read from the extras through
      // String.valueOf, so a missing extra compares as "null". For example, geo:12.5,-3.25 expects
      // data geo:12.500000,-3.250000, and the smsto row expects sms_body "Hi+there".
      assertEquals(c[0], c[6],
          c[5].equals("data") ? i.getDataString() : String.valueOf(i.getExtras().get(c[5])));
    }
  }

  @Test
  public void copySharesAndFavoriteToggleStoresInFavoritesAndHistory() {
    Activity a = open(scan("Hello"), new ArrayList<>());
    // Copy, share and favorite run on one activity in this order, each asserting only what its own
    // click added.
    click(a, R.id.ae);
    assertEquals("Hello", clip());
    assertEquals("Copied to clipboard!", ShadowToast.getTextOfLatestToast());
    click(a, R.id.ap);
    Intent share = started();
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertEquals("Hello", share.getStringExtra(Intent.EXTRA_TEXT));

    ImageView icon = a.findViewById(R.id.dh);
    // Three clicks on ai must show the icons e6, e7, e6 with 1, 0 and 1 stored favorites, so the
    // scan ends favored, and the history check below depends on that.
    for (int drawable : new int[] {R.drawable.e6, R.drawable.e7, R.drawable.e6}) {
      click(a, R.id.ai);
      assertEquals(drawable, shadowOf(icon.getDrawable()).getCreatedFromResId());
      ArrayList<ScanModel> favorites = Hawk.get("KEY_ARRAY_FAVORITE");
      assertEquals(drawable == R.drawable.e6 ? 1 : 0, favorites.size());
    }
    click(a, R.id.d8);
    assertTrue(a.isFinishing());
    ArrayList<ScanModel> history = Hawk.get("KEY_ARRAY_HISTORY");
    assertEquals("Hello", history.get(0).getResultScan());
    assertTrue(history.get(0).isFavorites());

    // Reopened from the history tab (its icon is loaded by Glide) and unfavorited there.
    ScanModel stored = history.get(0);
    // The entry read back from Hawk, still favored, is reopened with the callback flag and the
    // saved history list.
    stored.setCallback(true);
    a = open(stored, history);
    // Unfavoriting here must clear the flag in both stored lists: the favorite list and the
    // matching history entry.
    click(a, R.id.ai);
    assertTrue(((ArrayList<?>) Hawk.get("KEY_ARRAY_FAVORITE")).isEmpty());
    assertFalse(((ArrayList<ScanModel>) Hawk.get("KEY_ARRAY_HISTORY")).get(0).isFavorites());
    click(a, R.id.d8);
    // Closing this screen must set RESULT_OK and return the updated scan and the now empty
    // favorite list as extras.
    assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    Intent back = shadowOf(a).getResultIntent();
    assertFalse(((ScanModel) back.getSerializableExtra("KEY_HISTORY")).isFavorites());
    assertTrue(((ArrayList<?>) back.getSerializableExtra("KEY_ARRAY_FAVORITE")).isEmpty());
  }
}

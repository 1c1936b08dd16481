/*
 * Checks the scan history and favorites tabs of MainActivity against lists seeded straight into
 * Hawk under KEY_ARRAY_HISTORY and KEY_ARRAY_FAVORITE. rows lays the RecyclerView out at a fixed
 * size and renders it as strings, so one equality check covers grouping, order, filtering and
 * favorite marks. openAndToggle walks a full round trip: tap a row, build ResultActivity from a
 * parceled copy of its intent, click its controls, then deliver its parceled result back while
 * Main is paused and resumed. Each step is checked both on screen and in the stored lists, and the
 * last test attaches the two fragments to a plain host to check loading order.
 */
package com.galveza.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galveza.qrcode.activities.MainActivity;
import com.galveza.qrcode.activities.ResultActivity;
import com.galveza.qrcode.fragments.FavoriteFragment;
import com.galveza.qrcode.fragments.HistoryFragment;
import com.galveza.qrcode.models.ScanModel;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ProcessFactory;
import unnamed.TimeFormatter;

/** The history tab (day groups, search, open, favorite marks, clear) and the favorites tab. */
@RunWith(RobolectricTestRunner.class)
public class HistoryFavoritesTabTest {

  private static void idle() {
    // Runs all due main-looper work, since list updates and click handlers post to it.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static ScanModel scan(String text, long time, boolean favorite) {
    ScanModel s = new ScanModel();
    s.setResultScan(text);
    s.setTimeScan(time);
    // The type is derived from the text with ProcessFactory.getPrefix rather than passed in.
    s.setTypeScan(ProcessFactory.getPrefix(text));
    s.setFavorites(favorite);
    return s;
  }

  /** Starts Main with the permissions held and switches to the tab behind the given bottom button. */
  private static ActivityController<MainActivity> openTab(int button) {
    // Permissions are granted before Main is built; MainActivityTest shows the tabs are only built
    // once all three are held.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
    idle();
    // Clicks the bottom button and idles so the page switch and its list load finish before rows
    // are read.
    main.get().findViewById(button).performClick();
    idle();
    return main;
  }

  /** The list's rows: "#day" for a header, the scan text (with "*" when marked favorite) for a scan. */
  private static List<String> rows(Activity activity, int list) {
    RecyclerView rv = activity.findViewById(list);
    // A RecyclerView only creates children once measured and laid out; a 480 by 4000 pixel box is
    // tall enough for every row of these small lists to be bound at once.
    rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    rv.layout(0, 0, 480, 4000);
    List<String> rows = new ArrayList<>();
    for (int i = 0; i < rv.getChildCount(); i++) {
      View row = rv.getChildAt(i);
      TextView header = row.findViewById(R.id.kc);
      TextView text = row.findViewById(R.id.kl);
      if (header != null) {
        rows.add("#" + header.getText());
      } else if (text != null) {
        boolean fav = row.findViewById(R.id.d_).getVisibility() == View.VISIBLE;
        rows.add(text.getText() + (fav ? "*" : ""));
      }
    }
    return rows;
  }

  /** A copy through a Parcel, as an intent crosses processes (extras are not shared objects). */
  private static Intent parcel(Intent intent) {
    Parcel p = Parcel.obtain();
    intent.writeToParcel(p, 0);
    // Reading would otherwise start where writing ended, past the written data, so the position is
    // rewound to 0.
    p.setDataPosition(0);
    Intent copy = Intent.CREATOR.createFromParcel(p);
    p.recycle();
    return copy;
  }

  /** Taps the row showing text, toggles favorite in the ResultActivity it starts, closes it, returns the result. */
  private static Intent openAndToggle(ActivityController<MainActivity> main, int list, String text) {
    RecyclerView rv = main.get().findViewById(list);
    // Every row with matching text is clicked, so the text must be unique in the list for one
    // result screen to be checked.
    for (int i = 0; i < rv.getChildCount(); i++) {
      View row = rv.getChildAt(i);
      TextView t = row.findViewById(R.id.kl);
      if (t != null && t.getText().toString().equals(text)) {
        row.performClick();
      }
    }
    idle();
    // The result screen must be started for a result and carry the tapped scan under KEY_SCAN.
    ShadowActivity.IntentForResult started = shadowOf(main.get()).getNextStartedActivityForResult();
    assertEquals(ResultActivity.class.getName(), started.intent.getComponent().getClassName());
    assertEquals(text, ((ScanModel) started.intent.getSerializableExtra("KEY_SCAN")).getResultScan());
    // Main is paused while the result screen is up and resumed only after its result is delivered.
    main.pause();
    ResultActivity result = Robolectric.buildActivity(ResultActivity.class, parcel(started.intent)).setup().get();
    result.findViewById(R.id.ai).performClick();
    idle();
    result.findViewById(R.id.d8).performClick();
    idle();
    // The result code and a parceled copy of the result intent go back to Main, as the platform
    // would deliver them.
    shadowOf(main.get()).receiveResult(started.intent, shadowOf(result).getResultCode(),
        parcel(shadowOf(result).getResultIntent()));
    main.resume();
    idle();
    return started.intent;
  }

  @Test
  public void historyGroupsByDaySearchesOpensAndClears() {
    Calendar c = Calendar.getInstance();
    c.set(2020, Calendar.MAY, 2, 12, 0, 0);
    // Three times: a noon, two hours before it on the same day, and exactly a day before it, so
    // two day headers are expected.
    long noon = c.getTimeInMillis();
    long morning = noon - 2 * 3600_000L;
    long dayBefore = noon - 24 * 3600_000L;
    // red apple is seeded as favorite in both lists, so its mark must show in history.
    ArrayList<ScanModel> fav = new ArrayList<>(Arrays.asList(scan("red apple", dayBefore, true)));
    Hawk.put("KEY_ARRAY_FAVORITE", fav);
    Hawk.put("KEY_ARRAY_HISTORY", new ArrayList<>(Arrays.asList(scan("green apple", noon, false),
        scan("banana", morning, false), scan("red apple", dayBefore, true))));
    ActivityController<MainActivity> main = openTab(R.id.aj);
    Activity a = main.get();
    String today = "#" + TimeFormatter.formatDate(noon);
    String before = "#" + TimeFormatter.formatDate(dayBefore);
    // Guards the grouping check: the two days must format differently.
    assertFalse(today.equals(before));
    // History is newest first, each scan under its own day header.
    assertEquals(Arrays.asList(today, "green apple", "banana", before, "red apple*"), rows(a, R.id.hr));
    assertEquals(View.GONE, a.findViewById(R.id.h_).getVisibility());

    EditText search = (EditText) ((ViewGroup) a.findViewById(R.id.i8)).getChildAt(0);
    search.setText("APPLE");
    // The match ignores case and keeps both apples; banana goes but today's header stays, since
    // green apple is still under it.
    assertEquals(Arrays.asList(today, "green apple", before, "red apple*"), rows(a, R.id.hr));
    search.setText("");
    assertEquals(5, rows(a, R.id.hr).size());

    // Favoriting "banana" in the result screen comes back as a mark on its row and in storage.
    Intent sent = openAndToggle(main, R.id.hr, "banana");
    // The scan Main sent must already have isCallback set when the result screen receives it.
    assertTrue(((ScanModel) sent.getSerializableExtra("KEY_SCAN")).isCallback());
    assertEquals(Arrays.asList(today, "green apple", "banana*", before, "red apple*"), rows(a, R.id.hr));
    ArrayList<ScanModel> stored = Hawk.get("KEY_ARRAY_HISTORY");
    // Index 1 of stored history is banana, so the toggle was written back to storage, and
    // favorites now hold red apple and banana.
    assertTrue(stored.get(1).isFavorites());
    assertEquals(2, Hawk.<ArrayList<ScanModel>>get("KEY_ARRAY_FAVORITE").size());

    // Answering the go dialog with ak clears nothing: five rows and three stored scans remain.
    a.findViewById(R.id.go).performClick();
    idle();
    ShadowDialog.getLatestDialog().findViewById(R.id.ak).performClick();
    idle();
    assertEquals(5, rows(a, R.id.hr).size());
    assertEquals(3, Hawk.<ArrayList<ScanModel>>get("KEY_ARRAY_HISTORY").size());

    a.findViewById(R.id.go).performClick();
    idle();
    // Answering with as clears: the dialog closes, list and stored history empty, h_ shows, and
    // the favorites key is removed rather than emptied.
    ShadowDialog.getLatestDialog().findViewById(R.id.as).performClick();
    idle();
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
    assertEquals(0, rows(a, R.id.hr).size());
    assertEquals(View.VISIBLE, a.findViewById(R.id.h_).getVisibility());
    assertTrue(Hawk.<ArrayList<ScanModel>>get("KEY_ARRAY_HISTORY").isEmpty());
    assertFalse(Hawk.contains("KEY_ARRAY_FAVORITE"));
  }

  @Test
  public void favoritesOpenUnfavoriteAndEmptyState() {
    Calendar c = Calendar.getInstance();
    c.set(2020, Calendar.MAY, 2, 12, 0, 0);
    ScanModel first = scan("first note", c.getTimeInMillis(), true);
    ScanModel second = scan("second note", c.getTimeInMillis() - 3600_000L, true);
    // The same two favorite scans are seeded into both lists.
    Hawk.put("KEY_ARRAY_FAVORITE", new ArrayList<>(Arrays.asList(first, second)));
    Hawk.put("KEY_ARRAY_HISTORY", new ArrayList<>(Arrays.asList(first, second)));
    // Opens the tab behind ah, whose rows come from hq.
    ActivityController<MainActivity> main = openTab(R.id.ah);
    Activity a = main.get();
    String day = "#" + TimeFormatter.formatDate(first.getTimeScan());
    assertEquals(Arrays.asList(day, "first note*", "second note*"), rows(a, R.id.hq));
    assertEquals(View.GONE, a.findViewById(R.id.h9).getVisibility());

    // Unfavoriting on the result screen drops the row from favorites and clears the flag on the
    // matching history entry.
    openAndToggle(main, R.id.hq, "first note");
    assertEquals(Arrays.asList(day, "second note*"), rows(a, R.id.hq));
    assertFalse(Hawk.<ArrayList<ScanModel>>get("KEY_ARRAY_HISTORY").get(0).isFavorites());

    // Removing the last favorite leaves no rows, not even a header, shows h9, and keeps an empty
    // favorites list in storage.
    openAndToggle(main, R.id.hq, "second note");
    assertEquals(0, rows(a, R.id.hq).size());
    assertEquals(View.VISIBLE, a.findViewById(R.id.h9).getVisibility());
    assertTrue(Hawk.<ArrayList<ScanModel>>get("KEY_ARRAY_FAVORITE").isEmpty());
  }

  @Test
  public void pagesMarkedVisibleBeforeTheirViewsAreSetUpWithThem() {
    ScanModel note = scan("note", 1000L, true);
    Hawk.put("KEY_ARRAY_FAVORITE", new ArrayList<>(Arrays.asList(note)));
    Hawk.put("KEY_ARRAY_HISTORY", new ArrayList<>(Arrays.asList(note)));
    // A plain AppCompatActivity hosts the fragments, so no Main tab switching is involved.
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    Fragment history = new HistoryFragment();
    Fragment favorites = new FavoriteFragment();
    // Both fragments are marked visible before they are attached, so their views do not exist yet;
    // each list must still load its data once the views are created.
    history.setUserVisibleHint(true);
    favorites.setUserVisibleHint(true);
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, history)
        .add(android.R.id.content, favorites).commitNow();
    idle();
    String day = "#" + TimeFormatter.formatDate(1000L);
    // A timestamp of 1000 ms still gets a day header.
    assertEquals(Arrays.asList(day, "note*"), rows(host, R.id.hr));
    assertEquals(Arrays.asList(day, "note*"), rows(host, R.id.hq));
  }
}

/*
 * Covers the premium offer, the gift screen and the full-screen ad. Purchase state comes from
 * BillingClient.setPurchasedForTest on one SKU and is reset after each test so every test starts
 * unpaid. The offer is a ProDialog shown at startup, from h4 and from the first create tile; while
 * unpaid each entry opens a new dialog, and once the SKU reads as bought, kx closes it, h4 hides
 * and the tile starts CreateQRActivity directly. AdsFullActivity counts down only when started
 * with its extra.
 */
package com.galveza.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.galveza.qrcode.activities.AdsFullActivity;
import com.galveza.qrcode.activities.AdsTriggerActivity;
import com.galveza.qrcode.activities.CreateQRActivity;
import com.galveza.qrcode.activities.MainActivity;
import com.galveza.qrcode.dialogs.ProDialog;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The premium offer and icon, the gift screen and the full-screen ad countdown. */
@RunWith(RobolectricTestRunner.class)
public class OfferAndAdsTest {

  /**
   * The one product id whose purchase state the tests flip.
   */
  private static final String SKU = "qrcode_premium_yearly_trial";
  private final Application app = RuntimeEnvironment.getApplication();

  @After
  public void unbuy() {
    // Resets the SKU to unbought so a purchase set in one test does not leak into the next.
    BillingClient.setPurchasedForTest(SKU, false);
  }

  private static void click(View view) {
    view.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void startupOfferSkipsAfterFailedQueryAndContinueStaysUnpaid() {
    // Built without permissions, yet the offer must still show at startup together with h4.
    MainActivity main = Robolectric.setupActivity(MainActivity.class);
    Dialog offer = ShadowDialog.getLatestDialog();
    assertTrue(offer instanceof ProDialog && offer.isShowing());
    View premium = main.findViewById(R.id.h4);
    assertEquals(View.VISIBLE, premium.getVisibility());
    assertEquals(View.VISIBLE, offer.findViewById(R.id.kx).getVisibility());
    assertEquals("Free trial, then a yearly subscription",
        ((TextView) offer.findViewById(R.id.kt)).getText().toString());
    // k7 leaves the offer open while unpaid.
    click(offer.findViewById(R.id.k7));
    assertTrue(offer.isShowing());

    // Marking the SKU bought before kx lets the offer close and hides h4.
    BillingClient.setPurchasedForTest(SKU, true);
    click(offer.findViewById(R.id.kx));
    assertFalse(offer.isShowing());
    assertEquals(View.GONE, premium.getVisibility());
  }

  @Test
  public void toolbarAndCreateTileOfferOnlyWhileUnpaid() {
    // Permissions are granted so the tabs exist and the create grid behind af can be reached.
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    MainActivity main = Robolectric.setupActivity(MainActivity.class);
    Dialog startup = ShadowDialog.getLatestDialog();
    click(startup.findViewById(R.id.kx));
    // While unpaid, h4 opens a fresh ProDialog, not the startup one.
    click(main.findViewById(R.id.h4));
    Dialog toolbar = ShadowDialog.getLatestDialog();
    assertTrue(toolbar instanceof ProDialog && toolbar.isShowing());
    assertNotSame(startup, toolbar);
    click(toolbar.findViewById(R.id.kx));

    click(main.findViewById(R.id.af));
    RecyclerView grid = main.findViewById(R.id.hs);
    // While unpaid, the first create tile offers premium instead of starting CreateQRActivity;
    // after kx nothing has been started.
    click(grid.getChildAt(0));
    Dialog tile = ShadowDialog.getLatestDialog();
    assertTrue(tile instanceof ProDialog && tile.isShowing());
    assertNotSame(toolbar, tile);
    click(tile.findViewById(R.id.kx));
    assertNull(shadowOf(app).getNextStartedActivity());

    // Once bought, the same tile starts CreateQRActivity with no new dialog, shown by the latest
    // dialog staying the tile's one; h4 is then hidden and its click shows nothing.
    BillingClient.setPurchasedForTest(SKU, true);
    click(grid.getChildAt(0));
    assertSame(tile, ShadowDialog.getLatestDialog());
    assertEquals(CreateQRActivity.class.getName(),
        shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    click(main.findViewById(R.id.h4));
    assertSame(tile, ShadowDialog.getLatestDialog());
    assertEquals(View.GONE, main.findViewById(R.id.h4).getVisibility());
  }

  @Test
  public void giftScreenSaysNoGiftAndFinishes() {
    AdsTriggerActivity gift = Robolectric.setupActivity(AdsTriggerActivity.class);
    // Idling lets the posted work run before the toast is read.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("No gift. Try again later!", ShadowToast.getTextOfLatestToast());
    assertTrue(gift.isFinishing());
  }

  @Test
  public void fullAdCountsDownToCloseOnlyWithItsExtra() {
    // With extra_key_ad set, the counter reads 5 down to 0, one per second, with close invisible;
    // after the sixth second close shows and finishes the screen.
    Intent intent = new Intent(app, AdsFullActivity.class).putExtra("extra_key_ad", "_it_start");
    AdsFullActivity ad = Robolectric.buildActivity(AdsFullActivity.class, intent).setup().get();
    TextView time = ad.findViewById(R.id.l1);
    View close = ad.findViewById(R.id.ct);
    for (int left = 5; left >= 0; left--) {
      assertEquals(String.valueOf(left), time.getText().toString());
      assertEquals(View.INVISIBLE, close.getVisibility());
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
    assertEquals(View.VISIBLE, close.getVisibility());
    close.performClick();
    assertTrue(ad.isFinishing());

    // Without the extra, seven seconds pass with an empty counter and an invisible close whose
    // click does not finish.
    AdsFullActivity empty = Robolectric.setupActivity(AdsFullActivity.class);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
    assertEquals("", ((TextView) empty.findViewById(R.id.l1)).getText().toString());
    assertEquals(View.INVISIBLE, empty.findViewById(R.id.ct).getVisibility());
    empty.findViewById(R.id.ct).performClick();
    assertFalse(empty.isFinishing());
  }
}

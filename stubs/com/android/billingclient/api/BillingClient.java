// Stand-in for Play Billing (com.android.billingclient:billing), whose store is out of reach
// here: a SKU query fails, a purchase ends unpaid, and nothing is owned until a test marks it.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The billing client, without a store to reach.
 */
public final class BillingClient {

  /** The store answered. */
  public static final int OK = 0;
  /** The store could not be reached. */
  public static final int SERVICE_UNAVAILABLE = 2;

  private static final Set<String> purchased = new HashSet<>();

  private BillingClient() {
  }

  /** Answer of a SKU query: the response code and, when OK, the SKUs' details. */
  public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList);
  }

  /** Answer of a purchase flow: OK when the SKU was bought. */
  public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(int responseCode);
  }

  public static void querySkuDetails(Context context, List<String> skus,
      SkuDetailsResponseListener listener) {
    // This stub calls the listener before querySkuDetails returns, whatever the SKUs; the library
    // answers later, asynchronously.
    listener.onSkuDetailsResponse(SERVICE_UNAVAILABLE, null);
  }

  public static void launchBillingFlow(Activity activity, String sku,
      PurchasesUpdatedListener listener) {
    listener.onPurchasesUpdated(SERVICE_UNAVAILABLE);
  }

  public static boolean isPurchased(String sku) {
    return purchased.contains(sku);
  }

  /** Test only: marks the SKU as bought, or no longer bought. */
  public static void setPurchasedForTest(String sku, boolean owned) {
    if (owned) {
      purchased.add(sku);
    } else {
      purchased.remove(sku);
    }
  }
}

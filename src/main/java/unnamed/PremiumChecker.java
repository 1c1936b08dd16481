/*
 * Static helpers over the billing client: a premium check against one subscription SKU, an
 * asynchronous SKU detail query reshaped into a map, and a price getter.
 */
package unnamed;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;

import java.util.HashMap;
import java.util.List;

/**
 * Premium state and offer prices, from the billing client.
 */
public final class PremiumChecker {

  /** The subscription that makes the user premium. */
  static final String SKU_PREMIUM = "qrcode_premium_yearly_trial";

  private PremiumChecker() {
  }

  /** True only when the billing client holds a purchase of the premium subscription. */
  public static boolean isPremium(Context context) {
    return BillingClient.isPurchased(SKU_PREMIUM);
  }

  /** Asks the store for the details of the SKUs; the listener gets them keyed by SKU id. */
  public static void querySkuDetails(Context context, List<String> skuIds,
      SkuDetailsListener listener) {
    BillingClient.querySkuDetails(context, skuIds, (responseCode, skuDetailsList) -> {
      // A non-OK code or a null list goes to onQueryFailed; an empty list still counts as success
      // and yields an empty map.
      if (responseCode != BillingClient.OK || skuDetailsList == null) {
        listener.onQueryFailed();
        return;
      }
      HashMap<String, SkuDetails> skuDetailsMap = new HashMap<>();
      for (SkuDetails skuDetails : skuDetailsList) {
        // A SKU that comes back twice keeps its last details.
        skuDetailsMap.put(skuDetails.getSku(), skuDetails);
      }
      listener.onSkuDetailsLoaded(skuDetailsMap);
    });
  }

  /** The price the offer line shows, in the store's format (e.g. "$9.99"). */
  public static String getPriceText(SkuDetails skuDetails) {
    return skuDetails.getPrice();
  }
}

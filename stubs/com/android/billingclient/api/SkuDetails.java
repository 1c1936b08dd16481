// Stand-in for Play Billing (com.android.billingclient:billing), whose store is out of reach
// here: the details of one SKU, read from the store's JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A SKU's id and its formatted price.
 */
public class SkuDetails {

  private final String sku;
  private final String price;

  public SkuDetails(String jsonSkuDetails) throws JSONException {
    JSONObject json = new JSONObject(jsonSkuDetails);
    sku = json.optString("productId");
    price = json.optString("price");
  }

  public String getSku() {
    return sku;
  }

  /** The price with its currency, e.g. "$9.99". */
  public String getPrice() {
    return price;
  }
}

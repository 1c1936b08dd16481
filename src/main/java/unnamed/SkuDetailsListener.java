package unnamed;

import com.android.billingclient.api.SkuDetails;

import java.util.HashMap;

/**
 * Answer of {@link PremiumChecker#querySkuDetails}.
 */
public interface SkuDetailsListener {

  /** The store's details of the asked SKUs, keyed by SKU id. */
  void onSkuDetailsLoaded(HashMap<String, SkuDetails> skuDetailsMap);

  /** The store could not answer. */
  void onQueryFailed();
}

// Stand-in for the Facebook Audience Network SDK (com.facebook.android:audience-network-sdk), not
// rebuilt here: an ad network with no fill.
package com.facebook.ads;

import android.content.Context;
import android.widget.ImageView;

/**
 * An ad's icon.
 */
public class AdIconView extends ImageView {

  public AdIconView(Context context) {
    super(context);
  }
}

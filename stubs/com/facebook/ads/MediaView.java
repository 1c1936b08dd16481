// Stand-in for the Facebook Audience Network SDK (com.facebook.android:audience-network-sdk), not
// rebuilt here: an ad network with no fill.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Where a native ad's main image or video goes.
 */
public class MediaView extends FrameLayout {

  public MediaView(Context context) {
    super(context);
  }
}

// Stand-in for the Facebook Audience Network SDK (com.facebook.android:audience-network-sdk), not
// rebuilt here: an ad network with no fill.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The AdChoices badge of a native ad.
 */
public class AdOptionsView extends FrameLayout {

  public AdOptionsView(Context context, NativeAdBase ad, NativeAdLayout layout) {
    // Ignores the ad and layout and stays empty, unlike the SDK's AdChoices icon.
    super(context);
  }
}

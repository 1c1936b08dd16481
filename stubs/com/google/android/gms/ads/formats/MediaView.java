// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), not rebuilt
// here: an ad network with no fill.
package com.google.android.gms.ads.formats;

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

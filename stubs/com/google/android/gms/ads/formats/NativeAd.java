// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), not rebuilt
// here: an ad network with no fill.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * A native ad's parts.
 */
public abstract class NativeAd {

  /** An image asset: its drawable and where it came from. */
  public abstract static class Image {

    public abstract Drawable getDrawable();

    public abstract Uri getUri();
  }
}

/*
 * A class that cannot be instantiated and holds one process-wide static boolean, false until some
 * caller assigns it.
 */
package com.galveza.qrcode;

/**
 * Holds the ad fallback switch. When it is on, the ad holders draw their fallback as well: the
 * icon drawable even when an icon URI exists, and the custom layout after the SDK template.
 */
public final class ScannerActivity {

  /** Off unless set. */
  public static boolean fallbackEnabled = false;

  private ScannerActivity() {
  }
}

/*
 * Returns a new immutable one-element list on each call, used as the POSSIBLE_FORMATS hint.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;

import java.util.Collections;
import java.util.List;

/**
 * The code formats the scanner and the image decoder look for: QR codes only.
 */
public class ScanFormats {
  public static List<BarcodeFormat> getFormats() {
    return Collections.singletonList(BarcodeFormat.QR_CODE);
  }
}

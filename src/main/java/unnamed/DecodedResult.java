/*
 * An immutable pair of decoded text and BarcodeFormat, built by the scanner view and handed to its
 * ResultHandler on the main thread.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;

/**
 * One decoded code: its text and the format it was read as.
 */
public class DecodedResult {
  private final String contents;
  private final BarcodeFormat format;

  public DecodedResult(String contents, BarcodeFormat format) {
    this.contents = contents;
    this.format = format;
  }

  public String getContents() {
    return contents;
  }

  public BarcodeFormat getFormat() {
    return format;
  }
}

/*
 * Copies the bitmap's ARGB pixels into an int array, wraps them as a ZXing luminance source and
 * decodes them with a fresh MultiFormatReader. The reader is limited to the ScanFormats list and
 * set to try harder. A miss returns null instead of throwing.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * Reads the code in a still image (a gallery pick) with ZXing.
 */
public class BitmapDecoder {
  /**
   * Returns the text of the code in the bitmap, or null when none is found.
   */
  public static String decode(Bitmap bitmap) {
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    // One int per pixel, so a 1000x1000 image takes a 4 MB array.
    int[] pixels = new int[width * height];
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
    Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    hints.put(DecodeHintType.POSSIBLE_FORMATS, ScanFormats.getFormats());
    // TRY_HARDER spends more time per image, which suits a single still picture rather than a
    // stream of frames.
    hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    try {
      BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
      return new MultiFormatReader().decode(image, hints).getText();
    } catch (ReaderException e) {
      return null;
    }
  }
}

// Stand-in for the Android part of QRGen (net.glxn.qrgen:android), which no registry serves:
// the builder the create forms call, encoding with zxing and drawing the code into a Bitmap.
package net.glxn.qrgen.android;

import android.graphics.Bitmap;
import android.graphics.Color;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.util.HashMap;
import java.util.Map;
import net.glxn.qrgen.core.exception.QRGenerationException;
import net.glxn.qrgen.core.image.ImageType;
import net.glxn.qrgen.core.scheme.Schema;

/**
 * Builds a QR code for a text or a schema and draws it as a black-on-white Bitmap.
 */
public class QRCode {

  private final String text;
  private final Map<EncodeHintType, Object> hints = new HashMap<>();
  private int width = 125;
  private int height = 125;

  private QRCode(String text) {
    this.text = text;
  }

  /** Starts a code for the given text. */
  public static QRCode from(String text) {
    return new QRCode(text);
  }

  /** Starts a code for the schema's text. */
  public static QRCode from(Schema schema) {
    return new QRCode(schema.generateString());
  }

  public QRCode withSize(int width, int height) {
    this.width = width;
    this.height = height;
    return this;
  }

  public QRCode withCharset(String charset) {
    hints.put(EncodeHintType.CHARACTER_SET, charset);
    return this;
  }

  /** The image type only matters for files; the bitmap is the same for every type. */
  public QRCode to(ImageType imageType) {
    // The argument is dropped here, while QRGen's QRCode stores the image type for its file and
    // stream output; this stub has no such output, so nothing reads the type.
    return this;
  }

  /** Encodes the text and draws one pixel per matrix cell, quiet zone included. */
  public Bitmap bitmap() {
    try {
      BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
      int w = matrix.getWidth();
      int h = matrix.getHeight();
      int[] pixels = new int[w * h];
      for (int y = 0; y < h; y++) {
        for (int x = 0; x < w; x++) {
          pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
        }
      }
      Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
      bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
      return bitmap;
    } catch (WriterException e) {
      throw new QRGenerationException("Failed to create QR image from text", e);
    }
  }
}

// Stand-in for QRGen's schema base (net.glxn.qrgen.core.scheme, in QRGen core after 2.0), which no
// registry serves: net.glxn.qrgen:core:2.0, the only version served, has no scheme package.
package net.glxn.qrgen.core.scheme;

/**
 * A structured QR payload; its text is what the code encodes and what toString gives.
 */
public abstract class Schema {

  /** The text to encode. */
  public abstract String generateString();

  /** Appends "key:value" and its terminator, when the value is set. */
  static void append(StringBuilder sb, String key, String value, char end) {
    if (value != null) {
      sb.append(key).append(':').append(value).append(end);
    }
  }

  @Override
  public String toString() {
    return generateString();
  }
}

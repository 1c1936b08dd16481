/*
 * The path is computed once, when the class loads, from the external storage directory at that
 * moment.
 */
package unnamed;

import android.os.Environment;

/**
 * Where created codes are saved: the QRCode folder on external storage.
 */
public final class StoragePaths {
  public static final String QR_DIRECTORY = Environment.getExternalStorageDirectory() + "/QRCode";

  private StoragePaths() {
  }
}

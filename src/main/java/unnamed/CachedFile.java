package unnamed;

import java.io.File;

class CachedFile extends File {
    /**
     * Starts at -1 until a modification time has been stored.
     */
    long cachedLastModified = -1L;

    CachedFile(File parent, String child) {
        super(parent, child);
    }
}

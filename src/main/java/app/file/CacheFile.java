/*
 * A file inside a given directory that also records a last-access time, -1 until something sets
 * it.
 */
package app.file;

import java.io.File;

public final class CacheFile extends File {

    public long lastAccess = -1;

    public CacheFile(File dir, String fileName) {
        super(dir, fileName);
    }
}

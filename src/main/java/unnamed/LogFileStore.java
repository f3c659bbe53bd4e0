/*
 * Universal Image Loader BaseDiskCache whose constructors only forward their arguments; the
 * three-argument form adapts a StringTransformer into the cache's file name generator through a
 * method reference.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.disc.impl.BaseDiskCache;

import java.io.File;

public class LogFileStore extends BaseDiskCache {

    public LogFileStore(File cacheDir) {
        super(cacheDir);
    }

    public LogFileStore(File cacheDir, File reserveDir) {
        super(cacheDir, reserveDir);
    }

    public LogFileStore(File diskDir, File reserveDir, StringTransformer transformer) {
        super(diskDir, reserveDir, transformer::transform);
    }
}

/*
 * Static helpers that check whether the cache's file for a key really exists on disk.
 */
package unnamed;

import java.io.File;

public final class DiskCacheUtils {

    private DiskCacheUtils() {
    }

    /**
     * Returns false if the cache has no file, the file is missing, or deletion fails.
     */
    public static boolean deleteFile(String str, DiskCache3 cache) {
        File file = cache.get(str);
        return file != null && file.exists() && file.delete();
    }

    public static File getExistingFile(String str, DiskCache3 cache) {
        File file = cache.get(str);
        if (file != null && file.exists()) {
            return file;
        } else {
            return null;
        }
    }
}

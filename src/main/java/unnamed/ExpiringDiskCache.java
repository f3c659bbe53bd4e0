/*
 * Extends the universal-image-loader BaseDiskCache so entries older than a maximum age are deleted
 * when they are read. Age comes from an in-memory map of each file's last write time, with the
 * file's on-disk modification time as a fallback that is then copied into the map. Both save
 * overloads refresh the timestamp after writing, and remove and clear drop map entries along with
 * the files.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.disc.impl.BaseDiskCache;
import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ExpiringDiskCache extends BaseDiskCache {

    private final long maxAgeMillis;
    /**
     * Millisecond timestamps keyed by cache file; the synchronized wrapper makes each single get,
     * put and remove call atomic.
     */
    private final Map<File, Long> lastModifiedMap = Collections.synchronizedMap(new HashMap<File, Long>());

    /**
     * @param cacheDir           Directory for file caching
     * @param maxAgeInSeconds    Max age of files in seconds
     */
    public ExpiringDiskCache(File cacheDir, long maxAgeInSeconds) {
        this(cacheDir, null, ImageLoaderFactory.createFileNameGenerator(), maxAgeInSeconds);
    }

    public ExpiringDiskCache(File cacheDir, File reserveCacheDir, long maxAgeInSeconds) {
        this(cacheDir, reserveCacheDir, ImageLoaderFactory.createFileNameGenerator(), maxAgeInSeconds);
    }

    /**
     * @param cacheDir           Directory for file caching
     * @param fileNameGenerator  Name generator for cached files
     * @param maxAgeInSeconds    Max age of files in seconds
     */
    public ExpiringDiskCache(File cacheDir, File reserveCacheDir, StringTransformer fileNameGenerator,
                             long maxAgeInSeconds) {
        super(cacheDir, reserveCacheDir, fileNameGenerator::transform);
        // Seconds become milliseconds for comparison with currentTimeMillis; for example, 86400 s
        // gives 86,400,000 ms.
        this.maxAgeMillis = maxAgeInSeconds * 1000;
    }

    /**
     * Stamps the file and the map with the same instant; because get checks the map first, the age
     * counts from this save even if setLastModified fails.
     */
    private void touchEntry(String key) {
        File file = getFile(key);
        long currentTime = System.currentTimeMillis();
        file.setLastModified(currentTime);
        lastModifiedMap.put(file, currentTime);
    }

    @Override
    public void clear() {
        super.clear();
        lastModifiedMap.clear();
    }

    @Override
    public File get(String key) {
        File file = super.get(key);
        boolean hasLastModifiedRecord = true;

        if (file != null && file.exists()) {
            Long fileAge = lastModifiedMap.get(file);
            if (fileAge == null) {
                hasLastModifiedRecord = false;
                fileAge = file.lastModified();
            }

            // Example: with a 60 s maximum and a save 90 s ago, 90000 > 60000, so the file is
            // deleted and forgotten.
            if (System.currentTimeMillis() - fileAge > maxAgeMillis) {
                file.delete();
                lastModifiedMap.remove(file);
            } else if (!hasLastModifiedRecord) {
                // Caches the disk timestamp so later reads of this file skip the filesystem
                // lookup.
                lastModifiedMap.put(file, fileAge);
            }
        }
        return file;
    }

    @Override
    public boolean save(String key, Bitmap bitmap) throws IOException {
        boolean result = super.save(key, bitmap);
        // The timestamp is refreshed whatever save returned.
        touchEntry(key);
        return result;
    }

    @Override
    public boolean save(String key, InputStream itemStream, IoUtils.CopyListener listener) throws IOException {
        boolean result = super.save(key, itemStream, listener);
        touchEntry(key);
        return result;
    }

    @Override
    public boolean remove(String key) {
        // The map entry is dropped first, with the file path computed from the key in the same way
        // as in touchEntry.
        lastModifiedMap.remove(getFile(key));
        return super.remove(key);
    }
}

/*
 * Keeps a process-wide map from string keys to AdPositionInfo, reached through one lazily created
 * shared instance. getInstance creates that instance on first use with double-checked locking.
 * getEntry and putEntry then read and write the same map.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;

public class CacheManager {
    /**
     * volatile lets the unlocked first read in getInstance see an instance that another thread has
     * fully built and published.
     */
    private static volatile CacheManager instance;
    /**
     * Gson's LinkedTreeMap iterates in insertion order; putting an existing key again replaces the
     * earlier value.
     */
    private LinkedTreeMap<String, AdPositionInfo> cache = new LinkedTreeMap<>();

    public static CacheManager getInstance() {
        long start = System.currentTimeMillis();
        CacheManager result = instance;
        if (result == null) {
            synchronized (CacheManager.class) {
                // Re-read under the lock so concurrent callers share one instance
                result = instance;
                if (result == null) {
                    instance = result = new CacheManager();

                }
            }
        }

        long end = System.currentTimeMillis();
        if (end - start > 1711434612301L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        return result;
    }

    public AdPositionInfo getEntry(String key) {

        long start = System.currentTimeMillis();
        // Null or empty keys return null without touching the map, so to a caller a blank key
        // looks the same as a miss.
        if (TextUtils.isEmpty(key)) {
            long end = System.currentTimeMillis();
            if (end - start > 1711434612301L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            }
            return null;
        }
        AdPositionInfo result = cache.get(key);

        long end = System.currentTimeMillis();
        if (end - start > 1711434612301L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        return result;
    }

    /**
     * Unlike getEntry, there is no key check here; a value stored under an empty key can never be
     * read back through getEntry.
     */
    public void putEntry(String key, AdPositionInfo value) {

        long start = System.currentTimeMillis();
        cache.put(key, value);

        long end = System.currentTimeMillis();
        if (end - start > 1711434612301L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

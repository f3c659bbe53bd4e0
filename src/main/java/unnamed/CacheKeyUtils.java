/*
 * Static helpers over an image-loader MemoryCache that find, collect or remove entries whose keys
 * start with a given prefix. They also build keys from a prefix and a Size, and order keys by the
 * text before their last underscore. Keys made by buildKey carry an underscore right after the
 * prefix, which prefixComparator then cuts at.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class CacheKeyUtils {
    private static final String EMPTY_PREFIX = "";
    private static final String KEY_SEPARATOR = "_";

    private CacheKeyUtils() {
    }

    /**
     * Matching keys are gathered first and removed in a second pass, so the cache's key collection
     * is not changed while it is being iterated.
     */
    public static void removeByPrefix(String prefix, MemoryCache cache) {
        List<String> removeKeys = new ArrayList<>();
        for (String sKey : cache.keys()) {
            if (sKey.startsWith(prefix)) {
                removeKeys.add(sKey);
            }
        }
        for (String removeKey : removeKeys) {
            cache.remove(removeKey);
        }
    }

    public static List<String> keysWithPrefix(String prefix, MemoryCache cache) {
        List<String> sPrefixKeys = new ArrayList<>();
        for (String sKey : cache.keys()) {
            if (sKey.startsWith(prefix)) {
                sPrefixKeys.add(sKey);
            }
        }
        return sPrefixKeys;
    }

    /**
     * The key is the prefix, an underscore, the width and then the height, so prefixComparator
     * cuts such a key back to its prefix.
     */
    public static String buildKey(String prefix, Size size) {
        return new StringBuilder(prefix).append(KEY_SEPARATOR).append(size.getWidth()).append(EMPTY_PREFIX).append(size.getHeight()).toString();
    }

    /**
     * The list keeps the order of cache.keys() and holds whatever cache.get returns for each
     * matching key.
     */
    public static List<Bitmap> bitmapsWithPrefix(String prefix, MemoryCache cache) {
        List<Bitmap> sPrefixKBitmaps = new ArrayList<>();
        for (String sKey : cache.keys()) {
            if (sKey.startsWith(prefix)) {
                sPrefixKBitmaps.add(cache.get(sKey));
            }
        }
        return sPrefixKBitmaps;
    }

    /**
     * Two keys with the same text before their last underscore compare as equal. A key with no
     * underscore gives lastIndexOf -1, and substring(0, -1) then throws
     * StringIndexOutOfBoundsException.
     */
    public static Comparator<String> prefixComparator() {
        return new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                String sPrefix1 = o1.substring(0, o1.lastIndexOf("_"));
                String sPrefix2 = o2.substring(0, o2.lastIndexOf("_"));
                return sPrefix1.compareTo(sPrefix2);
            }
        };
    }
}

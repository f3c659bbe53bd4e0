/*
 * Keeps a bounded Bitmap cache on top of BitmapMemoryCache plus a side map from each stored bitmap
 * to its byte size. put records a size only when the base cache accepted the bitmap, and remove
 * and clear drop entries from both. getOldest evicts by size, not age, handing back the largest
 * bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Limited {@link Bitmap} cache. {@link #getOldest()} picks the biggest stored bitmap for removal.
 */
public class BitmapLruCache2 extends BitmapMemoryCache {

    /**
     * Synchronized map; iterating it still requires holding its own lock, which getOldest does.
     */
    private final Map<Bitmap, Integer> bitmapSizes = Collections.synchronizedMap(new HashMap<Bitmap, Integer>());

    public BitmapLruCache2(int maxSize) {
        super(maxSize);
    }


    @Override
    public void clear() {
        bitmapSizes.clear();
        super.clear();
    }

    @Override
    public Bitmap getOldest() {
        // Linear scan for the largest size; the first entry wins ties, and an empty map gives
        // null.
        final Set<Map.Entry<Bitmap, Integer>> entries = bitmapSizes.entrySet();
        Bitmap oldest = null;
        synchronized (bitmapSizes) {
            Integer oldestValue = null;
            for (Map.Entry<Bitmap, Integer> entry : entries) {
                if (oldest == null) {
                    oldest = entry.getKey();
                    oldestValue = entry.getValue();
                } else {
                    Integer value = entry.getValue();
                    if (value > oldestValue) {
                        oldest = entry.getKey();
                        oldestValue = value;
                    }
                }
            }
        }

        bitmapSizes.remove(oldest);
        return oldest;
    }

    @Override
    public Reference<Bitmap> createReference(Bitmap value) {
        // Weak references let the garbage collector reclaim bitmaps the cache no longer holds
        // strongly.
        return new WeakReference<Bitmap>(value);
    }

    @Override
    public int sizeOf(Bitmap value) {
        // Byte footprint as row stride times rows, e.g. 400 bytes per row by 300 rows gives
        // 120000.
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    public boolean put(String key, Bitmap value) {
        boolean res = super.put(key, value);

        if (res) {
            // Do this on success only. It's important to keep integrity between map and bitmaps
            bitmapSizes.put(value, sizeOf(value));
        }

        return res;
    }

    @Override
    public Bitmap remove(String key) {
        // Reads the bitmap before the base removal so its side-map entry can still be found.
        Bitmap value = super.get(key);
        if (value != null) {
            bitmapSizes.remove(value);
        }

        return super.remove(key);
    }
}

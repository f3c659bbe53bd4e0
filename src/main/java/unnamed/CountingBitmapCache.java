/*
 * Keeps a size-bounded bitmap cache that also counts how often each stored bitmap is read, and
 * offers the least-read bitmap when an entry must be chosen for eviction. A successful put starts
 * a bitmap's count at zero, and each get hit adds one. getOldest picks the smallest count and
 * drops that bitmap from the count map. remove and clear keep the count map in step with the base
 * cache.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class CountingBitmapCache extends BitmapMemoryCache {
    /**
     * Keyed by the bitmap object, not by URL, so two keys holding the same bitmap share one count.
     */
    private final Map<Bitmap, Integer> useCounts = Collections.synchronizedMap(new HashMap<Bitmap, Integer>());

    public CountingBitmapCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public void clear() {
        useCounts.clear();
        super.clear();
    }

    @Override
    public Bitmap get(String url) {
        Bitmap bitmap = super.get(url);
        if (bitmap != null) {
            Integer numUses = useCounts.get(bitmap);
            // Only bitmaps registered by a successful put are counted; a hit with no count entry
            // is returned unchanged.
            if (numUses != null) {
                useCounts.put(bitmap, numUses + 1);
            }
        }
        return bitmap;
    }

    @Override
    public Bitmap getOldest() {
        Set<Map.Entry<Bitmap, Integer>> entries = useCounts.entrySet();
        Bitmap least;
        // Iterating a synchronizedMap view needs this manual lock, or a concurrent put or remove
        // could break the scan.
        synchronized (useCounts) {
            least = null;
            Integer leastUses = null;
            for (Map.Entry<Bitmap, Integer> entry : entries) {
                if (least == null) {
                    least = entry.getKey();
                    leastUses = entry.getValue();
                } else {
                    Integer uses = entry.getValue();
                    // Strict less-than keeps the first entry met on ties, in HashMap iteration
                    // order; for counts 2, 0, 0 the first zero seen wins.
                    if (uses < leastUses) {
                        least = entry.getKey();
                        leastUses = uses;
                    }
                }
            }
        }
        // With no counted bitmaps, least stays null and null is returned.
        useCounts.remove(least);
        return least;
    }

    @Override
    public Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference<Bitmap>(value);
    }

    @Override
    public int sizeOf(Bitmap value) {
        // Bytes per row times rows, e.g. 400 row bytes and a height of 300 give 120000.
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    public boolean put(String key, Bitmap value) {
        boolean bl = super.put(key, value);
        if (bl) {
            useCounts.put(value, Integer.valueOf(0));
        }
        return bl;
    }

    @Override
    public Bitmap remove(String key) {
        // Looked up through super.get so the lookup does not add a use, and done before
        // super.remove while the key still resolves.
        Bitmap val = super.get(key);
        if (val != null) {
            useCounts.remove(val);
        }
        return super.remove(key);
    }
}

/*
 * Bitmap memory cache bounded by a byte size, where subclasses measure each bitmap with sizeOf and
 * pick eviction victims with getOldest. put evicts until the new bitmap fits under getMaxSize,
 * keeping the running total in an atomic counter and the counted bitmaps in a synchronized list.
 * remove and clear keep both in step with the base cache's key map.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.BaseMemoryCache;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BitmapMemoryCache extends BaseMemoryCache {

    private static final int MAX_CACHE_SIZE = 16 * 1024 * 1024;// 16Mb
    private static final int MAX_MEMORY_MB = MAX_CACHE_SIZE / (1024 * 1024);

    private final int maxSize;
    private final AtomicInteger currentSize;
    private final List<Bitmap> bitmaps = Collections.synchronizedList(new LinkedList<Bitmap>());

    public BitmapMemoryCache(int maxSize) {
        this.maxSize = maxSize;
        currentSize = new AtomicInteger();
        // Only a warning is logged: a size above the 16 MB limit is still used as the limit.
        if (maxSize > MAX_CACHE_SIZE) {
            AdLogger2.logWarning("You set too large memory cache size (more than %1$d Mb)", MAX_MEMORY_MB);
        }
    }

    @Override
    public void clear() {
        bitmaps.clear();
        currentSize.set(0);
        super.clear();
    }

    public abstract int sizeOf(Bitmap bitmap);

    public abstract Bitmap getOldest();

    /**
     * @return <b>true</b> -  if bitmap was successfully put into cache; <b>false</b> - if bitmap's size is not less than max cache size
     */
    @Override
    public boolean put(String key, Bitmap bitmap) {
        boolean putSuccessfully = false;
        int valueSize = sizeOf(bitmap);
        int maxSize = getMaxSize();
        int curCacheSize = currentSize.get();
        // A bitmap at or above the limit is neither counted nor tracked, yet still goes into the
        // base map below, and put returns false.
        if (valueSize < maxSize) {
            // With a max of 10, a current total of 8 and a new size of 4, bitmaps are evicted
            // until the total is 6 or less. The total only drops when getOldest returns a bitmap
            // still in the list.
            while (curCacheSize + valueSize > maxSize) {
                Bitmap removedValue = getOldest();
                if (bitmaps.remove(removedValue)) {
                    curCacheSize = currentSize.addAndGet(-sizeOf(removedValue));
                }
            }
            bitmaps.add(bitmap);
            currentSize.addAndGet(valueSize);
            putSuccessfully = true;
        }

        super.put(key, bitmap);
        return putSuccessfully;
    }

    @Override
    public Bitmap remove(String key) {
        // The bitmap is looked up before removal so its size can be taken off the running total.
        Bitmap value = super.get(key);
        if (value != null) {
            if (bitmaps.remove(value)) {
                currentSize.addAndGet(-sizeOf(value));
            }
        }
        return super.remove(key);
    }

    public int getMaxSize() {
        return maxSize;
    }
}

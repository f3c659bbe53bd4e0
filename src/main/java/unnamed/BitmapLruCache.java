/*
 * Bitmap cache on top of BitmapMemoryCache that records put order in a side list, so getOldest can
 * hand back the first-inserted bitmap; entries are held through weak references and sized by their
 * pixel buffer bytes.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class BitmapLruCache extends BitmapMemoryCache {
    private final List<Bitmap> bitmaps2 = Collections.synchronizedList(new LinkedList<Bitmap>());

    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public void clear() {
        bitmaps2.clear();
        super.clear();
    }

    @Override
    public Bitmap getOldest() {
        // Removes and returns index 0, the earliest successful put; on an empty list LinkedList
        // throws IndexOutOfBoundsException.
        return bitmaps2.remove(0);
    }

    @Override
    public Reference<Bitmap> createReference(Bitmap bmp) {
        return new WeakReference<Bitmap>(bmp);
    }

    @Override
    public int sizeOf(Bitmap bmp) {
        // Example: rowBytes 400 and height 50 give 20000.
        return bmp.getRowBytes() * bmp.getHeight();
    }

    @Override
    public boolean put(String key, Bitmap value) {
        if (super.put(key, value)) {
            bitmaps2.add(value);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public Bitmap remove(String key) {
        Bitmap bmp = super.get(key);
        if (bmp != null) {
            bitmaps2.remove(bmp);
        }
        return super.remove(key);
    }
}

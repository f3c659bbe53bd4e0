/*
 * Memory cache holding bitmaps by weak reference, so garbage collection can reclaim any bitmap
 * nothing else references.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.BaseMemoryCache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class WeakReferenceFactory extends BaseMemoryCache {


    @Override
    public Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference<>(value);
    }
}

/*
 * Glide bitmap transformation that center-crops to the requested output size and then rounds the
 * corners with the radius given at construction. Glide matches transformations through equals,
 * hashCode and the disk cache key, and all three here depend only on the class, never on
 * roundingRadius.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class RoundedCornersTransformation extends BitmapTransformation {

    private static final String TRANSFORM_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Encoded once with Glide's Key.CHARSET at class initialization, so each updateDiskCacheKey
     * call reuses the same array.
     */
    private static final byte[] CACHE_KEY_BYTES = StringDecoder.decode(new byte[]{}, new byte[]{}).getBytes(Key.CHARSET);

    private final int roundingRadius;

    public RoundedCornersTransformation(int roundingRadius) {
        this.roundingRadius = roundingRadius;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation;
    }

    @Override
    public int hashCode() {
        // Constant for the class, which keeps it consistent with equals matching on type alone.
        return TRANSFORM_ID.hashCode();
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Center-crop first, then round the corners of the cropped bitmap.
        return TransformationUtils.roundedCorners(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight), roundingRadius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(CACHE_KEY_BYTES);
    }
}

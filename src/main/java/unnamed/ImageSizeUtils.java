/*
 * Works out decode sizes and scale factors for images loaded with Universal Image Loader. A static
 * maximum size is read once, at class load, from the GL maximum texture size, and is raised to at
 * least 2048 on each side. computeImageScale returns a float ratio for fitting or cropping a
 * source into a target. computeImageSampleSize returns an integer subsampling factor, which
 * adjustSampleSize then raises until the subsampled image fits inside the static maximum.
 * computeMinimumSampleSize uses that same maximum directly.
 */
package unnamed;

import android.opengl.GLES10;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

/**
 * @功能描述: 图片尺寸工具
 */

public final class ImageSizeUtils {
    /**
     * Lower bound for each side of the cached maximum; query results at or below it are replaced
     * by it.
     */
    private static final int MAX_TEXTURE_SIZE = 2048;
    private static Size maxImageSize;

    static {
        int[] maxTextureSize = new int[1];
        // If the query leaves the array at 0, both sides fall back to 2048; a reported 4096 is
        // kept as it is.
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);
        int maxWidth = maxTextureSize[0];
        int maxHeight = maxTextureSize[0];
        if (maxWidth <= MAX_TEXTURE_SIZE) {
            maxWidth = MAX_TEXTURE_SIZE;
        }
        if (maxHeight <= MAX_TEXTURE_SIZE) {
            maxHeight = MAX_TEXTURE_SIZE;
        }
        maxImageSize = new Size(maxWidth, maxHeight);
    }

    private ImageSizeUtils() {
    }

    /**
     * The parameter shadows the static maximum, so a width or height of zero or less falls back to
     * the caller's size, not to the GL limit.
     */
    public static Size defineImageSizeForView(ImageTarget imageTarget, Size maxImageSize) {
        int width = imageTarget.getWidth();
        if (width <= 0) {
            width = maxImageSize.getWidth();
        }
        int height = imageTarget.getHeight();
        if (height <= 0) {
            height = maxImageSize.getHeight();
        }
        return new Size(width, height);
    }

    public static float computeImageScale(Size sourceImageSize, Size targetImageSize, ViewScaleType viewScaleType, boolean stretch) {
        int sourceWidth = sourceImageSize.getWidth();
        int sourceHeight = sourceImageSize.getHeight();
        int targetWidth = targetImageSize.getWidth();
        int targetHeight = targetImageSize.getHeight();
        float widthScale = (float) sourceWidth / (float) targetWidth;
        float heightScale = (float) sourceHeight / (float) targetHeight;
        // FIT_INSIDE fixes the axis with the larger ratio and CROP the one with the smaller ratio,
        // then derives the other side. Example: source 1000x500 with target 200x200 gives ratios 5
        // and 2.5; FIT_INSIDE makes the target 200x100, while CROP makes it 400x200.
        if ((viewScaleType == ViewScaleType.FIT_INSIDE && widthScale >= heightScale) || (viewScaleType == ViewScaleType.CROP && widthScale < heightScale)) {
            targetHeight = (int) ((float) sourceHeight / widthScale);
        } else {
            targetWidth = (int) ((float) sourceWidth / heightScale);
        }
        float scale = 1.0F;
        // Without stretch, the image is scaled only if both sides shrink, so it is never enlarged.
        // With stretch, any change to both sides counts, enlargement included. In the example
        // above, the result is 200/1000 = 0.2 for FIT_INSIDE and 400/1000 = 0.4 for CROP.
        if ((!stretch && targetWidth < sourceWidth && targetHeight < sourceHeight) || (stretch && targetWidth != sourceWidth && targetHeight != sourceHeight)) {
            scale = (float) targetWidth / (float) sourceWidth;
        }
        return scale;
    }

    /**
     * Raises sampleSize until width and height, each divided by it, fit the cached maximum; it
     * must start at 1 or more. Example: 5000x3000 against 2048 goes 1, 2, 4 when doubling (ending
     * at 1250x750), or 1, 2, 3 when stepping by one (ending at 1666x1000).
     */
    private static int adjustSampleSize(int width, int height, int sampleSize, boolean powerOf2Scale) {
        int maxWidth = maxImageSize.getWidth();
        int maxHeight = maxImageSize.getHeight();
        while (true) {
            if (width / sampleSize <= maxWidth && height / sampleSize <= maxHeight) {
                break;
            }
            if (powerOf2Scale) {
                sampleSize *= 2;
                continue;
            }
            ++sampleSize;
        }
        return sampleSize;
    }

    /**
     * The argument is treated as the source size; the result is the larger of the two rounded-up
     * ratios. Example: 5000x3000 against 2048 gives ceil(2.44)=3 and ceil(1.46)=2, so 3.
     */
    public static int computeMinimumSampleSize(Size maxSize) {
        int sourceWidth = maxSize.getWidth();
        int sourceHeight = maxSize.getHeight();
        int maxWidth = maxImageSize.getWidth();
        int maxHeight = maxImageSize.getHeight();
        int widthScale = (int) Math.ceil((float) sourceWidth / (float) maxWidth);
        int heightScale = (int) Math.ceil((float) sourceHeight / (float) maxHeight);
        return Math.max(widthScale, heightScale);
    }

    public static int computeImageSampleSize(Size sourceImageSize, Size targetImageSize, ViewScaleType viewScaleType, boolean powerOf2Scale) {
        int scale = 1;
        int sourceWidth = sourceImageSize.getWidth();
        int sourceHeight = sourceImageSize.getHeight();
        int targetWidth = targetImageSize.getWidth();
        int targetHeight = targetImageSize.getHeight();
        switch (viewScaleType) {
            case FIT_INSIDE:
                if (powerOf2Scale) {
                    // Keeps doubling while either half-dimension divided by scale is still above
                    // the target, so that both sides end up near the target. Example: 4000x3000
                    // into 500x500 has halves 2000 and 1500, and goes 1, 2, 4, stopping when
                    // 2000/4=500 no longer exceeds 500.
                    int halfWidth = sourceWidth / 2;
                    for (int halfHeight = sourceHeight / 2; halfWidth / scale > targetWidth || halfHeight / scale > targetHeight; scale *= 2) {
                    }
                } else {
                    // Integer ratios on each axis; the larger one wins. For 4000x3000 into 500x500
                    // that is max(8, 6) = 8. A zero target side divides by zero.
                    scale = Math.max(sourceWidth / targetWidth, sourceHeight / targetHeight);
                }
                break;
            case CROP:
                if (powerOf2Scale) {
                    int halfWidth = sourceWidth / 2;
                    // Uses && instead of ||, so doubling stops as soon as either half-dimension
                    // reaches the target, leaving the other side large enough to crop.
                    for (int halfHeight = sourceHeight / 2; halfWidth / scale > targetWidth && halfHeight / scale > targetHeight; scale *= 2) {
                    }
                } else {
                    // The smaller ratio keeps both sides at or above the target. For 4000x3000
                    // into 500x500 that is min(8, 6) = 6.
                    scale = Math.min(sourceWidth / targetWidth, sourceHeight / targetHeight);
                }
                break;
        }
        // Integer division yields 0 when the source is smaller than the target; a scale type
        // matched by neither case keeps the starting value of 1.
        if (scale < 1) {
            scale = 1;
        }
        // The view-based factor is then raised further if the subsampled image would still exceed
        // the GL-derived maximum.
        return adjustSampleSize(sourceWidth, sourceHeight, scale, powerOf2Scale);
    }
}

/*
 * Shows a loaded bitmap with rounded corners by wrapping it in a RoundedDrawable and handing that
 * drawable to the image target. The drawable paints the bitmap through a clamped shader. Each
 * bounds change rescales the shader so the margin-inset bitmap fills the margin-inset view area,
 * which draw then fills as a rounded rectangle.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public class RoundedBitmapDisplayer implements ImageLoadCallback {

    public final int cornerRadius;
    public final int margin;

    public RoundedBitmapDisplayer(int cornerRadius) {
        this(cornerRadius, 0);
    }

    /**
     * Creates rounded bitmap displayer.
     *
     * @param cornerRadius  Maximum radius for bitmap corners
     * @param marginPixels Margin between {@link ImageView}'s bounds and displayed bitmap. In pixels.
     */
    public RoundedBitmapDisplayer(int cornerRadius, int marginPixels) {
        this.cornerRadius = cornerRadius;
        this.margin = marginPixels;
    }

    @Override
    public void onImageLoaded(Bitmap loadedImage, ImageTarget imageAware, LoadedFrom loadedFrom) {
        // Only ImageViewSizeAware targets are accepted; anything else, including null, throws
        // before a drawable is built.
        if (!(imageAware instanceof ImageViewSizeAware)) {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }
        imageAware.setImageDrawable(new RoundedDrawable(loadedImage, cornerRadius, margin));
    }


    public static class RoundedDrawable extends Drawable {

        public final float cornerRadius;
        public final int margin;

        public final BitmapShader shader;
        public final RectF bitmapRect;
        /**
         * Empty until onBoundsChange runs, so draw paints nothing before the drawable has bounds.
         */
        public final RectF bounds = new RectF();
        public final Paint paint;

        public RoundedDrawable(Bitmap bitmap, int cornerRadius, int margin) {
            this.cornerRadius = cornerRadius;
            this.margin = margin;

            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // Source area of the bitmap, inset by margin on every side; for a 200x100 bitmap with
            // a margin of 10 it is (10,10)-(190,90).
            bitmapRect = new RectF(margin, margin, bitmap.getWidth() - margin, bitmap.getHeight() - margin);

            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setShader(shader);
            paint.setFilterBitmap(true);
            paint.setDither(true);
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
        }

        @Override
        public void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            // Only width and height are used, so the rectangle starts at margin rather than at
            // bounds.left and bounds.top.
            this.bounds.set(margin, margin, bounds.width() - margin, bounds.height() - margin);

            Matrix shaderMatrix = new Matrix();
            // FILL scales each axis on its own. Mapping (10,10)-(190,90) onto (10,10)-(390,390)
            // for a 400x400 view stretches x by 380/180 and y by 380/80, so the aspect ratio is
            // not kept.
            shaderMatrix.setRectToRect(bitmapRect, this.bounds, Matrix.ScaleToFit.FILL);
            shader.setLocalMatrix(shaderMatrix);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            paint.setColorFilter(cf);
        }

        @Override
        public int getOpacity() {
            // The rounded corners leave transparent pixels, so the drawable is reported as
            // translucent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}

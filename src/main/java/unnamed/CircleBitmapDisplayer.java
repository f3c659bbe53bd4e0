/*
 * Displays a loaded bitmap as a circle: onImageLoaded wraps it in a CircleDrawable and hands that
 * to the target, which must be an ImageViewSizeAware. The drawable paints the bitmap through a
 * clamped BitmapShader. Whenever the view gives it new bounds, onBoundsChange rescales the shader
 * and recomputes the radius, so draw uses the view's size. When a border colour is given, a border
 * ring is stroked over the edge of the fill.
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

public class CircleBitmapDisplayer implements ImageLoadCallback {
    /**
     * Null means no border, and CircleDrawable then skips the stroke entirely.
     */
    public final Integer borderColor;
    public final float borderWidth;

    public CircleBitmapDisplayer() {
        this(null);
    }

    public CircleBitmapDisplayer(Integer borderColor) {
        this(borderColor, 0);
    }

    public CircleBitmapDisplayer(Integer borderColor, float borderWidth) {
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
    }

    @Override
    public void onImageLoaded(Bitmap loaded, ImageTarget imageAware, LoadedFrom loadedFrom) {
        // Rejects any target that is not an ImageViewSizeAware before a drawable is set.
        if (!(imageAware instanceof ImageViewSizeAware)) {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }
        imageAware.setImageDrawable(new CircleDrawable(loaded, borderColor, borderWidth));
    }

    public static class CircleDrawable extends Drawable {
        public final RectF viewBounds = new RectF();
        public float radius;
        public final BitmapShader shader;
        public final RectF bitmapRect;
        public final Paint fillPaint;
        public final Paint borderPaint;
        public final float borderWidth;
        public float borderRadius;

        public CircleDrawable(Bitmap bitmap, Integer borderColor, float borderWidth) {

            // Integer division drops the half pixel: a 61x100 bitmap gives 61 / 2 = 30.
            radius = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2;

            // CLAMP repeats the edge pixels wherever the circle reaches past the mapped bitmap
            // area.
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            bitmapRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());

            fillPaint = new Paint();
            fillPaint.setAntiAlias(true);
            fillPaint.setShader(shader);
            fillPaint.setFilterBitmap(true);
            fillPaint.setDither(true);

            if (borderColor == null) {
                borderPaint = null;
            } else {
                borderPaint = new Paint();
                borderPaint.setStyle(Paint.Style.STROKE);
                borderPaint.setColor(borderColor);
                borderPaint.setStrokeWidth(borderWidth);
                borderPaint.setAntiAlias(true);
            }
            this.borderWidth = borderWidth;
            // The stroke is centred on its path, so insetting by half its width keeps the ring
            // inside the circle; a width of 4 and a radius of 30 put the ring's path at 28.
            this.borderRadius = radius - borderWidth / 2;
        }

        @Override
        public void draw(Canvas canvas) {
            // Centre and radius are both the radius, so in a non-square view the circle sits in
            // the top-left square of the bounds, not in the middle.
            canvas.drawCircle(radius, radius, radius, fillPaint);
            if (borderPaint != null) {
                canvas.drawCircle(radius, radius, borderRadius, borderPaint);
            }
        }


        @Override
        public void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            viewBounds.set(0, 0, bounds.width(), bounds.height());

            // Recomputed here so the circle follows the view size rather than the bitmap size.
            radius = Math.min(bounds.width(), bounds.height()) / 2;
            borderRadius = radius - borderWidth / 2;

            Matrix matrix = new Matrix();
            // FILL stretches the bitmap to the full bounds on each axis separately, so in a
            // non-square view the image inside the circle is stretched unevenly.
            matrix.setRectToRect(bitmapRect, viewBounds, Matrix.ScaleToFit.FILL);
            shader.setLocalMatrix(matrix);
        }

        @Override
        public void setAlpha(int alpha) {
            // Only the fill takes alpha and the colour filter; the border paint keeps its own.
            fillPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            fillPaint.setColorFilter(cf);
        }

        @Override
        public int getOpacity() {
            // Translucent because pixels outside the circle are left undrawn.
            return PixelFormat.TRANSLUCENT;
        }
    }
}

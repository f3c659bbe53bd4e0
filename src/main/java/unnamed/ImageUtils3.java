/*
 * Turns drawables, drawable resources and views into bitmaps, and builds small solid, tinted or
 * gradient drawables. View captures all go through captureViewScaled, which allocates with
 * createBitmapWithRetry and draws into the one shared static Canvas inside a synchronized block,
 * so concurrent captures never point that canvas at two bitmaps at once. captureViewCropped builds
 * on captureView and then copies a sub-rectangle into a second bitmap. Loading a resource goes
 * through getDrawableSafely, which yields null rather than throwing, and resourceToBitmap stops at
 * that null.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

public class ImageUtils3 {
    /**
     * Shared by every capture and used only while holding its own lock; its bitmap is set back to
     * null after each capture so the canvas stops referencing the result.
     */
    private static final Canvas scratchCanvas = new Canvas();
    private static final String TAG = "lIlllll1I";

    /**
     * Returns null when the resource cannot be loaded, otherwise a bitmap at the drawable's
     * intrinsic size; Bitmap.createBitmap needs both intrinsic dimensions to be positive.
     */
    public static Bitmap resourceToBitmap(Context context, @DrawableRes int resId) {
        Drawable drawableSafely = getDrawableSafely(context, resId);
        if (drawableSafely == null) {
            return null;
        }
        Bitmap createBitmap = Bitmap.createBitmap(drawableSafely.getIntrinsicWidth(), drawableSafely.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        drawableSafely.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawableSafely.draw(canvas);
        return createBitmap;
    }

    /**
     * Multiplying by black zeroes every RGB channel and the add term then supplies the colour's
     * RGB, so each pixel becomes that colour while keeping its own alpha: pixel (200,10,90) with
     * colour 0xFF3366 becomes (255,51,102). The filter is returned even for a null drawable so
     * callers can apply it elsewhere.
     */
    public static ColorFilter applyColorFilter(Drawable drawable, @ColorInt int color) {
        LightingColorFilter lightingColorFilter = new LightingColorFilter(Color.argb(255, 0, 0, 0), color);
        if (drawable != null) {
            drawable.setColorFilter(lightingColorFilter);
        }
        return lightingColorFilter;
    }

    /**
     * The centre is given as fractions of the drawable's bounds, so (0.5, 0.5) is the middle, and
     * the radius is in pixels; colours run from startColor at the centre to endColor at the
     * radius.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static GradientDrawable createRadialGradient(@ColorInt int startColor, @ColorInt int endColor, int radius, @FloatRange(from = 0.0d, to = 1.0d) float centerX, @FloatRange(from = 0.0d, to = 1.0d) float centerY) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColors(new int[]{startColor, endColor});
        gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        gradientDrawable.setGradientRadius(radius);
        gradientDrawable.setGradientCenter(centerX, centerY);
        return gradientDrawable;
    }

    /**
     * Two full-size fills are stacked with the foreground as layer 1, and that layer alone is
     * inset on one side so the background shows as a band there. With inset 10 and insetTop true,
     * the top 10 px show backgroundColor and the rest foregroundColor; with insetTop false the
     * band is at the bottom.
     */
    public static LayerDrawable createTwoToneLayer(@ColorInt int backgroundColor, @ColorInt int foregroundColor, int inset, boolean insetTop) {
        ShapeDrawable shapeDrawable = new ShapeDrawable();
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        shapeDrawable.getPaint().setColor(backgroundColor);
        ShapeDrawable shapeDrawable2 = new ShapeDrawable();
        shapeDrawable2.getPaint().setStyle(Paint.Style.FILL);
        shapeDrawable2.getPaint().setColor(foregroundColor);
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{shapeDrawable, shapeDrawable2});
        layerDrawable.setLayerInset(1, 0, insetTop ? inset : 0, 0, insetTop ? 0 : inset);
        return layerDrawable;
    }

    public static Bitmap captureView(View view) {
        return captureViewScaled(view, 1.0f);
    }

    /**
     * An ImageView holding a BitmapDrawable yields the drawable's own bitmap, ignoring scale, so
     * recycling that result would also affect the ImageView. Any other view is drawn into a new
     * bitmap of its size times scale, truncated, so a 300x200 view at 0.5 gives 150x100. Returns
     * null when allocation still fails after one retry.
     */
    public static Bitmap captureViewScaled(View view, float scale) {
        if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            if (drawable != null && (drawable instanceof BitmapDrawable)) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }
        view.clearFocus();
        Bitmap createBitmapWithRetry = createBitmapWithRetry((int) (view.getWidth() * scale), (int) (view.getHeight() * scale), Bitmap.Config.ARGB_8888, 1);
        if (createBitmapWithRetry != null) {
            synchronized (scratchCanvas) {
                scratchCanvas.setBitmap(createBitmapWithRetry);
                scratchCanvas.save();
                // -1 is opaque white, so transparent parts of the view come out white and not
                // transparent.
                scratchCanvas.drawColor(-1);
                // The scale is applied after save() so restore() undoes it and the next capture
                // starts from an unscaled canvas.
                scratchCanvas.scale(scale, scale);
                view.draw(scratchCanvas);
                scratchCanvas.restore();
                scratchCanvas.setBitmap(null);
            }
        }
        return createBitmapWithRetry;
    }

    /**
     * The four values are margins cut from each edge of the view. A 400x300 view with margins 10,
     * 20, 30, 40 uses the source rect (10,20,370,260) and gives a 360x240 bitmap. Margins adding
     * up to the view's width or height leave no valid bitmap size.
     */
    public static Bitmap captureViewCropped(View view, int cropLeft, int cropTop, int cropRight, int cropBottom) {
        Bitmap captureView = captureView(view);
        if (captureView == null) {
            return null;
        }
        Bitmap createBitmapWithRetry = createBitmapWithRetry((view.getWidth() - cropRight) - cropLeft, (view.getHeight() - cropTop) - cropBottom, Bitmap.Config.ARGB_8888, 1);
        if (createBitmapWithRetry == null) {
            return null;
        }
        Canvas canvas = new Canvas(createBitmapWithRetry);
        canvas.drawColor(-1);
        canvas.drawBitmap(captureView, new Rect(cropLeft, cropTop, view.getWidth() - cropRight, view.getHeight() - cropBottom), new Rect(0, 0, (view.getWidth() - cropRight) - cropLeft, (view.getHeight() - cropTop) - cropBottom), (Paint) null);
        // The full capture is recycled only when it was freshly drawn; for an ImageView with a
        // BitmapDrawable it is the drawable's own bitmap and must stay alive for the view.
        if (!(view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable)) {
            captureView.recycle();
        }
        return createBitmapWithRetry;
    }

    /**
     * A BitmapDrawable gives back its own bitmap, not a copy. Other drawables need a positive
     * intrinsic size or the result is null.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        if (intrinsicWidth <= 0 || intrinsicHeight <= 0) {
            return null;
        }
        try {
            // -1 is PixelFormat.OPAQUE: an opaque drawable uses RGB_565, half the memory per
            // pixel; one with any transparency needs ARGB_8888 to keep alpha.
            Bitmap createBitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, drawable.getOpacity() != -1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(createBitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return createBitmap;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Any exception from loading is logged with the id and resource name, and null is returned in
     * its place, so callers must handle a null drawable.
     */
    @Nullable
    public static Drawable getDrawableSafely(Context context, @DrawableRes int resId) {
        try {
            return AppCompatResources.getDrawable(context, resId);
        } catch (Exception e) {
            AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + resId + StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getResources().getResourceName(resId) + e.getMessage());
            return null;
        }
    }

    // On out-of-memory, runs the GC and retries up to retryCount more times.
    public static Bitmap createBitmapWithRetry(int width, int height, Bitmap.Config config, int retryCount) {
        try {
            return Bitmap.createBitmap(width, height, config);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            // retryCount 1 allows two attempts in all: the first fails, the GC runs, the second
            // runs with 0 and returns null if it also fails. Only OutOfMemoryError is caught;
            // other errors from createBitmap reach the caller.
            if (retryCount > 0) {
                System.gc();
                return createBitmapWithRetry(width, height, config, retryCount - 1);
            }
            return null;
        }
    }

    /**
     * With cornerRadius above 0, an anti-aliased rounded rect of that radius fills the bitmap and
     * the cut corners stay transparent. Otherwise the whole bitmap is flooded with the colour. A
     * colour of 0 leaves the bitmap fully transparent either way.
     */
    public static BitmapDrawable createRoundRectDrawable(Resources resources, int width, int height, int cornerRadius, @ColorInt int color) {
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        if (color == 0) {
            color = 0;
        }
        if (cornerRadius > 0) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            RectF rectF = new RectF(0.0f, 0.0f, width, height);
            float radius = cornerRadius;
            canvas.drawRoundRect(rectF, radius, radius, paint);
        } else {
            canvas.drawColor(color);
        }
        return new BitmapDrawable(resources, createBitmap);
    }
}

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
    private static final Canvas scratchCanvas = new Canvas();
    private static final String TAG = "lIlllll1I";

    public static Bitmap resourceToBitmap(Context context, @DrawableRes int i) {
        Drawable drawableSafely = getDrawableSafely(context, i);
        if (drawableSafely == null) {
            return null;
        }
        Bitmap createBitmap = Bitmap.createBitmap(drawableSafely.getIntrinsicWidth(), drawableSafely.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        drawableSafely.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawableSafely.draw(canvas);
        return createBitmap;
    }

    public static ColorFilter applyColorFilter(Drawable drawable, @ColorInt int i) {
        LightingColorFilter lightingColorFilter = new LightingColorFilter(Color.argb(255, 0, 0, 0), i);
        if (drawable != null) {
            drawable.setColorFilter(lightingColorFilter);
        }
        return lightingColorFilter;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static GradientDrawable createRadialGradient(@ColorInt int i, @ColorInt int i2, int i3, @FloatRange(from = 0.0d, to = 1.0d) float f, @FloatRange(from = 0.0d, to = 1.0d) float f2) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColors(new int[]{i, i2});
        gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        gradientDrawable.setGradientRadius(i3);
        gradientDrawable.setGradientCenter(f, f2);
        return gradientDrawable;
    }

    public static LayerDrawable createTwoToneLayer(@ColorInt int i, @ColorInt int i2, int i3, boolean z) {
        ShapeDrawable shapeDrawable = new ShapeDrawable();
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        shapeDrawable.getPaint().setColor(i);
        ShapeDrawable shapeDrawable2 = new ShapeDrawable();
        shapeDrawable2.getPaint().setStyle(Paint.Style.FILL);
        shapeDrawable2.getPaint().setColor(i2);
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{shapeDrawable, shapeDrawable2});
        layerDrawable.setLayerInset(1, 0, z ? i3 : 0, 0, z ? 0 : i3);
        return layerDrawable;
    }

    public static Bitmap captureView(View view) {
        return captureViewScaled(view, 1.0f);
    }

    public static Bitmap captureViewScaled(View view, float f) {
        if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            if (drawable != null && (drawable instanceof BitmapDrawable)) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }
        view.clearFocus();
        Bitmap createBitmapWithRetry = createBitmapWithRetry((int) (view.getWidth() * f), (int) (view.getHeight() * f), Bitmap.Config.ARGB_8888, 1);
        if (createBitmapWithRetry != null) {
            synchronized (scratchCanvas) {
                scratchCanvas.setBitmap(createBitmapWithRetry);
                scratchCanvas.save();
                scratchCanvas.drawColor(-1);
                scratchCanvas.scale(f, f);
                view.draw(scratchCanvas);
                scratchCanvas.restore();
                scratchCanvas.setBitmap(null);
            }
        }
        return createBitmapWithRetry;
    }

    public static Bitmap captureViewCropped(View view, int i, int i2, int i3, int i4) {
        Bitmap captureView = captureView(view);
        if (captureView == null) {
            return null;
        }
        Bitmap createBitmapWithRetry = createBitmapWithRetry((view.getWidth() - i3) - i, (view.getHeight() - i2) - i4, Bitmap.Config.ARGB_8888, 1);
        if (createBitmapWithRetry == null) {
            return null;
        }
        Canvas canvas = new Canvas(createBitmapWithRetry);
        canvas.drawColor(-1);
        canvas.drawBitmap(captureView, new Rect(i, i2, view.getWidth() - i3, view.getHeight() - i4), new Rect(0, 0, (view.getWidth() - i3) - i, (view.getHeight() - i2) - i4), (Paint) null);
        captureView.recycle();
        return createBitmapWithRetry;
    }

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

    @Nullable
    public static Drawable getDrawableSafely(Context context, @DrawableRes int i) {
        try {
            return AppCompatResources.getDrawable(context, i);
        } catch (Exception e) {
            AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getResources().getResourceName(i) + e.getMessage());
            return null;
        }
    }

    // On out-of-memory, runs the GC and retries up to i3 more times.
    public static Bitmap createBitmapWithRetry(int i, int i2, Bitmap.Config config, int i3) {
        try {
            return Bitmap.createBitmap(i, i2, config);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            if (i3 > 0) {
                System.gc();
                return createBitmapWithRetry(i, i2, config, i3 - 1);
            }
            return null;
        }
    }

    public static BitmapDrawable createRoundRectDrawable(Resources resources, int i, int i2, int i3, @ColorInt int i4) {
        Bitmap createBitmap = Bitmap.createBitmap(i, i2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        if (i4 == 0) {
            i4 = 0;
        }
        if (i3 > 0) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(i4);
            RectF rectF = new RectF(0.0f, 0.0f, i, i2);
            float f = i3;
            canvas.drawRoundRect(rectF, f, f, paint);
        } else {
            canvas.drawColor(i4);
        }
        return new BitmapDrawable(resources, createBitmap);
    }
}

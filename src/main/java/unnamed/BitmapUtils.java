package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class BitmapUtils {

    public static final int MODE_TILE = 0;

    public static final int MODE_STRETCH = 1;

    public static final int MODE_CENTER = 2;

    public static boolean isDownloadsDocument(Uri uri) {
        return StringCipher.decrypt(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    public static String getPath(Context context, Uri uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return getPathKitKat(context, uri);
        }
        if (null != uri) {
            String str = uri.toString();
            if (str.substring(10, str.length()).startsWith(StringCipher.decrypt(new byte[]{}, new byte[]{}))) {
                return null;
            }
        }
        String[] strArr = {};
        Cursor query = context.getContentResolver().query(uri, strArr, null, null, null);
        String str2 = null;
        if (query != null) {
            query.moveToFirst();
            String string = query.getString(query.getColumnIndex(strArr[0]));
            query.close();
            str2 = string;
        }
        return str2;
    }

    public static Bitmap rotateBitmap(int i, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate((float)i);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static boolean isMediaDocument(Uri uri) {
        return StringCipher.decrypt(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPathKitKat(Context context, Uri uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                String[] split = DocumentsContract.getDocumentId(uri).split(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                if (StringCipher.decrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + split[1];
                }
            } else if (isDownloadsDocument(uri)) {
                return getDataColumn(context, ContentUris.withAppendedId(Uri.parse(StringCipher.decrypt(new byte[]{}, new byte[]{})), Long.valueOf(DocumentsContract.getDocumentId(uri)).longValue()), null, null);
            } else if (isMediaDocument(uri)) {
                String[] split2 = DocumentsContract.getDocumentId(uri).split(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                String str = split2[0];
                Uri uri2 = null;
                if (StringCipher.decrypt(new byte[]{}, new byte[]{}).equals(str)) {
                    uri2 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringCipher.decrypt(new byte[]{}, new byte[]{}).equals(str)) {
                    uri2 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringCipher.decrypt(new byte[]{}, new byte[]{}).equals(str)) {
                    uri2 = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                StringCipher.decrypt(new byte[]{}, new byte[]{});
                return getDataColumn(context, uri2, StringCipher.decrypt(new byte[]{}, new byte[]{}), new String[]{split2[1]});
            }
        } else if (StringCipher.decrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            if (isGooglePhotosUri(uri)) {
                return uri.getLastPathSegment();
            }
            return getDataColumn(context, uri, null, null);
        } else if (StringCipher.decrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    public static void drawScaled(Canvas canvas, Drawable drawable, int i, int i2, int i3, int i4, int i5, Paint paint) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap == null || bitmap.isRecycled()) {
                return;
            }
            if (i != 0) {
                if (i != 1) {
                    if (i == 2) {
                        drawBitmapCentered(canvas, bitmap, i2, i3, i4, i5, paint);
                        return;
                    } else {
                        return;
                    }
                }
                drawStretched(canvas, bitmap, i2, i3, i4, i5, paint);
                return;
            }
            drawTiled(canvas, bitmap, i2, i3, i4, i5, paint);
        } else if (drawable instanceof NinePatchDrawable) {
            drawable.setBounds(i2, i3, i4, i5);
            drawable.draw(canvas);
        }
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return StringCipher.decrypt(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    public static void drawBitmapCentered(Canvas canvas, Bitmap bitmap, int i, int i2, int i3, int i4, Paint paint) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int i5 = i3 - i;
        int i6 = i4 - i2;
        canvas.save();
        if (width <= i5 && height <= i6) {
            canvas.translate((float) (((i5 - width) / 2) + i), (float) (((i6 - height) / 2) + i2));
        } else if (i5 * height > i6 * width) {
            float f = ((float) i6) / ((float) height);
            canvas.translate((float) (((i5 - ((int) (((float) width) * f))) / 2) + i), (float) (((i6 - ((int) (((float) height) * f))) / 2) + i2));
            canvas.scale(f, f);
        } else {
            float f2 = ((float) i5) / ((float) width);
            canvas.translate((float) (((i5 - ((int) (((float) width) * f2))) / 2) + i), (float) (((i6 - ((int) (((float) height) * f2))) / 2) + i2));
            canvas.scale(f2, f2);
        }
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        canvas.restore();
    }

    public static Drawable overlayDrawable(Context context, Drawable drawable, Drawable drawable2) {
        int intrinsicHeight = drawable.getIntrinsicHeight();
        int intrinsicWidth = drawable.getIntrinsicWidth();
        Bitmap createBitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        int intrinsicHeight2 = drawable2.getIntrinsicHeight();
        int intrinsicWidth2 = drawable2.getIntrinsicWidth();
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(canvas);
        canvas.save();
        canvas.translate((float) ((intrinsicWidth - intrinsicWidth2) - DisplayUtils.dpToPx(5.0f)), (float) DisplayUtils.dpToPx(5.0f));
        drawable2.setBounds(0, 0, intrinsicWidth2, intrinsicHeight2);
        drawable2.draw(canvas);
        canvas.restore();
        BitmapDrawable bitmapDrawable = new BitmapDrawable(createBitmap);
        bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
        return bitmapDrawable;
    }

    public static Bitmap cropToRoundedRect(Bitmap bitmap, float f, int i, int i2) {
        if (bitmap == null) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Rect rect = new Rect(0, 0, width, height);
        if (width != i || height != i2) {
            float f2 = ((float) i2) / ((float) height);
            if (((float) width) * f2 < ((float) i)) {
                f2 = ((float) i) / ((float) width);
            }
            if ((((float) width) * f2) - ((float) i) > 0.0f || (((float) height) * f2) - ((float) i2) > 0.0f) {
                int i3 = 0;
                int width2 = ((float) width) - (((float) i) / f2) > 0.0f ? (int) (((float) width) - (((float) i) / f2)) / 2 : 0;
                if (((float) height) - (((float) i2) / f2) > 0.0f) {
                    i3 = (int) (((float) height) - (((float) i2) / f2)) / 2;
                }
                rect.set(width2, i3, width - width2, height - i3);
            }
        }
        Bitmap createBitmap = Bitmap.createBitmap(i, i2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint();
        Rect rect2 = new Rect(0, 0, createBitmap.getWidth(), createBitmap.getHeight());
        RectF rectF = new RectF(rect2);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(-12434878);
        canvas.drawRoundRect(rectF, f, f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect2, paint);
        return createBitmap;
    }

    public static void drawBitmapClipped(Canvas canvas, Bitmap bitmap, int i, int i2, int i3, int i4, Paint paint) {
        if (bitmap == null) {
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int i5 = i3 - i;
        int i6 = i4 - i2;
        canvas.save();
        canvas.clipRect(i, i2, i3, i4);
        if (i5 * height < i6 * width) {
            float f = ((float) i6) / ((float) height);
            canvas.translate((float) (((i5 - ((int) (((float) width) * f))) / 2) + i), (float) (((i6 - ((int) (((float) height) * f))) / 2) + i2));
            canvas.scale(f, f);
        } else {
            float f2 = ((float) i5) / ((float) width);
            canvas.translate((float) (((i5 - ((int) (((float) width) * f2))) / 2) + i), (float) (((i6 - ((int) (((float) height) * f2))) / 2) + i2));
            canvas.scale(f2, f2);
        }
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        canvas.restore();
    }

    public static Bitmap centerCrop(Bitmap bitmap, int i, int i2) {
        if (bitmap == null) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width == i && height == i2) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        float f = ((float) i2) / ((float) height);
        if (((float) width) * f < ((float) i)) {
            f = ((float) i) / ((float) width);
        }
        matrix.postScale(f, f);
        float f3 = (((float) width) * f) - ((float) i);
        float f4 = (((float) height) * f) - ((float) i2);
        // Scaled bitmap already fits the target: no crop needed
        if (!(f3 > 0.0f) && !(f4 > 0.0f)) {
            return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        }
        Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        int i5 = f3 > 0.0f ? ((int) f3) / 2 : 0;
        int i4 = f4 > 0.0f ? ((int) f4) / 2 : 0;
        return Bitmap.createBitmap(scaled, i5, i4, i, i2);
    }

    public static Bitmap toRoundedCorners(Bitmap bitmap, float f) {
        if (bitmap == null) {
            return null;
        }
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(-12434878);
        canvas.drawRoundRect(rectF, f, f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return createBitmap;
    }

    public static Bitmap decodeSampledBitmap(String str, int i, int i2) {
        try {
            File file = new File(str);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(file), null, options);
            int i3 = 1;
            // Largest power-of-two sample size that keeps both sides at least the requested size
            while (options.outWidth / i3 / 2 >= i && options.outHeight / i3 / 2 >= i2) {
                i3 *= 2;
            }
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = i3;
            return BitmapFactory.decodeStream(new FileInputStream(file), null, options2);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getDataColumn(Context context, Uri uri, String str, String[] strArr) {
        StringCipher.decrypt(new byte[]{}, new byte[]{});
        String[] projection = {};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, str, strArr, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(cursor.getColumnIndexOrThrow(StringCipher.decrypt(new byte[]{}, new byte[]{})));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static boolean isGooglePhotosUri(Uri uri) {
        return StringCipher.decrypt(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    public static Drawable overlayDrawableSimple(Context context, Drawable drawable, Drawable drawable2) {
        int intrinsicHeight = drawable.getIntrinsicHeight();
        int intrinsicWidth = drawable.getIntrinsicWidth();
        Bitmap createBitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        int intrinsicHeight2 = drawable2.getIntrinsicHeight();
        int intrinsicWidth2 = drawable2.getIntrinsicWidth();
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(canvas);
        drawable2.setBounds(0, 0, intrinsicWidth2, intrinsicHeight2);
        drawable2.draw(canvas);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(createBitmap);
        bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
        return bitmapDrawable;
    }

    public static void drawTiled(Canvas canvas, Bitmap bitmap, int i, int i2, int i3, int i4, Paint paint) {
        int width = bitmap.getWidth();
        int i5 = i3 - i;
        if (width <= i5) {
            int height = bitmap.getHeight();
            int i6 = i4 - i2;
            if (height <= i6) {
                Rect rect = new Rect(0, 0, i5, i6);
                Shader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                Shader shader2 = paint.getShader();
                paint.setShader(shader);
                canvas.save();
                canvas.translate((float) i, (float) i2);
                canvas.drawRect(rect, paint);
                paint.setShader(shader2);
                canvas.restore();
                return;
            }
        }
        drawStretched(canvas, bitmap, i, i2, i3, i4, paint);
    }

    public static void setMatrixScale(Matrix matrix, int i, int i2, int i3, int i4, int i5, int i6) {
        matrix.setTranslate((float) i3, (float) i4);
        matrix.preScale((float) ((((double) (i5 - i3)) * 1.01d) / ((double) i)), (float) ((((double) (i6 - i4)) * 1.01d) / ((double) i2)));
    }

    public static int readPictureDegree(String str) {
        int i;
        try {
            int attributeInt = new ExifInterface(str).getAttributeInt(StringCipher.decrypt(new byte[]{}, new byte[]{}), 1);
            if (attributeInt != 3) {
                if (attributeInt != 6) {
                    if (attributeInt != 8) {
                        i = 0;
                    } else {
                        i = 270;
                    }
                } else {
                    i = 90;
                }
            } else {
                i = 180;
            }
        } catch (IOException e) {
            e.printStackTrace();
            i = 0;
        }
        Log.e(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + i);
        return i;
    }

    public static void drawStretched(Canvas canvas, Bitmap bitmap, int i, int i2, int i3, int i4, Paint paint) {
        float width = ((float) (i3 - i)) / ((float) bitmap.getWidth());
        float height = ((float) (i4 - i2)) / ((float) bitmap.getHeight());
        canvas.save();
        canvas.translate((float) i, (float) i2);
        canvas.scale(width, height);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        canvas.restore();
    }

    public static Bitmap decodeRotatedBitmap(String str, int i, int i2) {
        try {
            int readPictureDegree = readPictureDegree(str);
            Bitmap decodeSampledBitmap = decodeSampledBitmap(str, i, i2);
            if (readPictureDegree == 0) {
                return decodeSampledBitmap;
            }
            return rotateBitmap(readPictureDegree, decodeSampledBitmap);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

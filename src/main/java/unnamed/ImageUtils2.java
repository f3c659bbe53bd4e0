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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ImageUtils2
{
    private static final String LOG_TAG;
    public static final int MODE_TILE = 0;
    public static final int MODE_STRETCH = 1;
    public static final int MODE_CENTER = 2;
    
    public static void drawScaledDrawable(final Canvas canvas, final Drawable drawable, final int i, final int i2, final int i3, final int i4, final int i5, final Paint paint) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (drawable instanceof BitmapDrawable) {
            final Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                switch (i) {
                    case MODE_TILE: {
                        drawBitmapTiled(canvas, bitmap, i2, i3, i4, i5, paint);
                        break;
                    }
                    case MODE_STRETCH: {
                        drawBitmapStretched(canvas, bitmap, i2, i3, i4, i5, paint);
                        break;
                    }
                    case MODE_CENTER: {
                        drawBitmapCenter(canvas, bitmap, i2, i3, i4, i5, paint);
                        break;
                    }
                }
            }
        }
        else if (drawable instanceof NinePatchDrawable) {
            drawable.setBounds(i2, i3, i4, i5);
            drawable.draw(canvas);
        }
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
    
    public static void drawBitmapTiled(final Canvas canvas, final Bitmap bitmap, final int n, final int n2, final int n3, final int n4, final Paint paint) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (bitmap.getWidth() <= n3 - n && bitmap.getHeight() <= n4 - n2) {
            final Rect rect = new Rect(0, 0, n3 - n, n4 - n2);
            final BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            final Shader shader2 = paint.getShader();
            paint.setShader((Shader)shader);
            canvas.save();
            canvas.translate((float)n, (float)n2);
            canvas.drawRect(rect, paint);
            paint.setShader(shader2);
            canvas.restore();
        }
        else {
            drawBitmapStretched(canvas, bitmap, n, n2, n3, n4, paint);
        }
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
    
    public static void drawBitmapCenter(final Canvas canvas, final Bitmap bitmap, final int n, final int n2, final int n3, final int n4, final Paint paint) {
        final long currentTimeMillis = System.currentTimeMillis();
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final int n5 = n3 - n;
        final int n6 = n4 - n2;
        canvas.save();
        if (width > n5 || height > n6) {
            if (n5 * height > n6 * width) {
                final float n7 = n6 / (float)height;
                canvas.translate((float)(n + (n5 - (int)(width * n7)) / 2), (float)(n2 + (n6 - (int)(height * n7)) / 2));
                canvas.scale(n7, n7);
            }
            else {
                final float n8 = n5 / (float)width;
                canvas.translate((float)(n + (n5 - (int)(width * n8)) / 2), (float)(n2 + (n6 - (int)(height * n8)) / 2));
                canvas.scale(n8, n8);
            }
        }
        else {
            canvas.translate((float)(n + (n5 - width) / 2), (float)(n2 + (n6 - height) / 2));
        }
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        canvas.restore();
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
    
    public static void drawBitmapCropped(final Canvas canvas, final Bitmap bitmap, final int n, final int n2, final int n3, final int n4, final Paint paint) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (bitmap == null) {
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711434612367L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return;
        }
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final int n5 = n3 - n;
        final int n6 = n4 - n2;
        canvas.save();
        canvas.clipRect(n, n2, n3, n4);
        if (n5 * height < n6 * width) {
            final float n7 = n6 / (float)height;
            canvas.translate((float)(n + (n5 - (int)(width * n7)) / 2), (float)(n2 + (n6 - (int)(height * n7)) / 2));
            canvas.scale(n7, n7);
        }
        else {
            final float n8 = n5 / (float)width;
            canvas.translate((float)(n + (n5 - (int)(width * n8)) / 2), (float)(n2 + (n6 - (int)(height * n8)) / 2));
            canvas.scale(n8, n8);
        }
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        canvas.restore();
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
    
    public static void drawBitmapStretched(final Canvas canvas, final Bitmap bitmap, final int n, final int n2, final int n3, final int n4, final Paint paint) {
        final long currentTimeMillis = System.currentTimeMillis();
        final float n5 = (n3 - n) / (float)bitmap.getWidth();
        final float n6 = (n4 - n2) / (float)bitmap.getHeight();
        canvas.save();
        canvas.translate((float)n, (float)n2);
        canvas.scale(n5, n6);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        canvas.restore();
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
    
    public static int getExifRotation(final String s) {
        final long currentTimeMillis = System.currentTimeMillis();
        int rotateBy = 0;
        try {
            switch (new ExifInterface(s).getAttributeInt(StringDecoder.decode(new byte[0], new byte[0]), 1)) {
                case 6: {
                    rotateBy = 90;
                    break;
                }
                case 3: {
                    rotateBy = 180;
                    break;
                }
                case 8: {
                    rotateBy = 270;
                    break;
                }
            }
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        AppLog.error(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + rotateBy);
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return rotateBy;
    }
    
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPath(final Context context, final Uri uri) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                final String[] split = DocumentsContract.getDocumentId(uri).split(StringDecoder.decode(new byte[0], new byte[0]));
                if (StringDecoder.decode(new byte[0], new byte[0]).equalsIgnoreCase(split[0])) {
                    final String string = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[0], new byte[0]) + split[1];
                    final long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1711434612367L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return string;
                }
            }
            else {
                if (isDownloadsDocument(uri)) {
                    final String dataColumn = getDataColumn(context, ContentUris.withAppendedId(Uri.parse(StringDecoder.decode(new byte[0], new byte[0])), Long.valueOf(DocumentsContract.getDocumentId(uri))), null, null);
                    final long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1711434612367L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return dataColumn;
                }
                if (isMediaDocument(uri)) {
                    final String[] split2 = DocumentsContract.getDocumentId(uri).split(StringDecoder.decode(new byte[0], new byte[0]));
                    Uri uri2 = null;
                    final String s = split2[0];
                    if (StringDecoder.decode(new byte[0], new byte[0]).equals(s)) {
                        uri2 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    }
                    else if (StringDecoder.decode(new byte[0], new byte[0]).equals(s)) {
                        uri2 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    }
                    else if (StringDecoder.decode(new byte[0], new byte[0]).equals(s)) {
                        uri2 = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    StringDecoder.decode(new byte[0], new byte[0]);
                    final String dataColumn2 = getDataColumn(context, uri2, StringDecoder.decode(new byte[0], new byte[0]), new String[] { split2[1] });
                    final long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1711434612367L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return dataColumn2;
                }
            }
        }
        else {
            if (StringDecoder.decode(new byte[0], new byte[0]).equalsIgnoreCase(uri.getScheme())) {
                String s2;
                if (isGooglePhotosUri(uri)) {
                    s2 = uri.getLastPathSegment();
                }
                else {
                    s2 = getDataColumn(context, uri, null, null);
                }
                final long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1711434612367L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return s2;
            }
            if (StringDecoder.decode(new byte[0], new byte[0]).equalsIgnoreCase(uri.getScheme())) {
                final String path = uri.getPath();
                final long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1711434612367L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return path;
            }
        }
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }
    
    public static String getPathCompat(final Context context, final Uri uri) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            final String path = getPath(context, uri);
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711434612367L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return path;
        }
        String string = null;
        if (uri != null && uri.toString().substring(10, uri.toString().length()).startsWith(StringDecoder.decode(new byte[0], new byte[0]))) {
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711434612367L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return null;
        }
        final String[] array = {};
        final Cursor query = context.getContentResolver().query(uri, array, (String)null, (String[])null, (String)null);
        if (query != null) {
            query.moveToFirst();
            string = query.getString(query.getColumnIndex(array[0]));
            query.close();
        }
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return string;
    }
    
    public static boolean isExternalStorageDocument(final Uri uri) {
        final long currentTimeMillis = System.currentTimeMillis();
        final boolean equals = StringDecoder.decode(new byte[0], new byte[0]).equals(uri.getAuthority());
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return equals;
    }
    
    public static boolean isDownloadsDocument(final Uri uri) {
        final long currentTimeMillis = System.currentTimeMillis();
        final boolean equals = StringDecoder.decode(new byte[0], new byte[0]).equals(uri.getAuthority());
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return equals;
    }
    
    public static boolean isMediaDocument(final Uri uri) {
        final long currentTimeMillis = System.currentTimeMillis();
        final boolean equals = StringDecoder.decode(new byte[0], new byte[0]).equals(uri.getAuthority());
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return equals;
    }
    
    public static boolean isGooglePhotosUri(final Uri uri) {
        final long currentTimeMillis = System.currentTimeMillis();
        final boolean equals = StringDecoder.decode(new byte[0], new byte[0]).equals(uri.getAuthority());
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return equals;
    }
    
    public static String getDataColumn(final Context context, final Uri uri, final String s, final String[] array) {
        final long currentTimeMillis = System.currentTimeMillis();
        StringDecoder.decode(new byte[0], new byte[0]);
        final String[] projection = {};
        Cursor query = null;
        try {
            query = context.getContentResolver().query(uri, projection, s, array, (String)null);
            if (query != null && query.moveToFirst()) {
                final String string = query.getString(query.getColumnIndexOrThrow(StringDecoder.decode(new byte[0], new byte[0])));
                return string;
            }
        }
        finally {
            if (query != null) {
                query.close();
            }
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711434612367L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
        return null;
    }
    
    public static Drawable combineDrawables(final Context context, final Drawable drawable, final Drawable drawable2) {
        final long currentTimeMillis = System.currentTimeMillis();
        final int intrinsicHeight = drawable.getIntrinsicHeight();
        final int intrinsicWidth = drawable.getIntrinsicWidth();
        final Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        final int intrinsicHeight2 = drawable2.getIntrinsicHeight();
        final int intrinsicWidth2 = drawable2.getIntrinsicWidth();
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(canvas);
        drawable2.setBounds(0, 0, intrinsicWidth2, intrinsicHeight2);
        drawable2.draw(canvas);
        final BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
        bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return (Drawable)bitmapDrawable;
    }
    
    public static Drawable combineDrawablesWithBadge(final Context context, final Drawable drawable, final Drawable drawable2) {
        final long currentTimeMillis = System.currentTimeMillis();
        final int intrinsicHeight = drawable.getIntrinsicHeight();
        final int intrinsicWidth = drawable.getIntrinsicWidth();
        final Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        final int intrinsicHeight2 = drawable2.getIntrinsicHeight();
        final int intrinsicWidth2 = drawable2.getIntrinsicWidth();
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(canvas);
        canvas.save();
        // the second drawable sits in the top-right corner, inset by 5 units
        canvas.translate((float)(intrinsicWidth - intrinsicWidth2 - DisplayUtils.dpToPx(5.0f)), (float)DisplayUtils.dpToPx(5.0f));
        drawable2.setBounds(0, 0, intrinsicWidth2, intrinsicHeight2);
        drawable2.draw(canvas);
        canvas.restore();
        final BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
        bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return (Drawable)bitmapDrawable;
    }
    
    public static Bitmap loadBitmapWithRotation(final String s, final int n, final int n2) {
        final long currentTimeMillis = System.currentTimeMillis();
        Bitmap rotateBitmap = null;
        try {
            final int exifRotation = getExifRotation(s);
            rotateBitmap = decodeSampledBitmapFromFile(s, n, n2);
            if (exifRotation != 0) {
                rotateBitmap = rotateBitmap(exifRotation, rotateBitmap);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711434612367L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return null;
        }
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return rotateBitmap;
    }
    
    public static Bitmap rotateBitmap(final int n, final Bitmap bitmap) {
        final long currentTimeMillis = System.currentTimeMillis();
        final Matrix matrix = new Matrix();
        matrix.postRotate((float)n);
        final Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return bitmap2;
    }
    
    public static Bitmap decodeSampledBitmapFromFile(final String s, final int n, final int n2) {
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            final File file = new File(s);
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(file), (Rect)null, options);
            int inSampleSize;
            for (inSampleSize = 1; options.outWidth / inSampleSize / 2 >= n && options.outHeight / inSampleSize / 2 >= n2; inSampleSize *= 2) {}
            final BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = inSampleSize;
            final Bitmap decodeStream = BitmapFactory.decodeStream(new FileInputStream(file), (Rect)null, options2);
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711434612367L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return decodeStream;
        }
        catch (FileNotFoundException ex) {
            ex.printStackTrace();
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711434612367L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return null;
        }
    }
    
    public static byte[] bitmapToByteArray(final Bitmap bitmap) {
        final long currentTimeMillis = System.currentTimeMillis();
        ByteArrayOutputStream byteArrayOutputStream = null;
        byte[] byteArray = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byteArray = byteArrayOutputStream.toByteArray();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                }
                catch (IOException ex2) {
                    ex2.printStackTrace();
                }
            }
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711434612367L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
        return byteArray;
    }
    
    public static Bitmap makeRoundedBitmap(final Bitmap bitmap, final float n) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (bitmap == null) {
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711434612367L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return null;
        }
        final Bitmap bitmap2 = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap2);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(-12434878);
        canvas.drawRoundRect(rectF, n, n, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return bitmap2;
    }
    
    public static Bitmap cropToRoundedRect(final Bitmap bitmap, final float n, final int n2, final int n3) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (bitmap == null) {
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711434612367L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return bitmap;
        }
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final Rect rect = new Rect(0, 0, width, height);
        if (width != n2 || height != n3) {
            float n4 = n3 / (float)height;
            if (width * n4 < n2) {
                n4 = n2 / (float)width;
            }
            if (width * n4 - n2 > 0.0f || height * n4 - n3 > 0.0f) {
                final float n5 = width - n2 / n4;
                final int n6 = (n5 > 0.0f) ? ((int)n5 / 2) : 0;
                final float n7 = height - n3 / n4;
                final int n8 = (n7 > 0.0f) ? ((int)n7 / 2) : 0;
                rect.set(n6, n8, width - n6, height - n8);
            }
        }
        final Bitmap bitmap2 = Bitmap.createBitmap(n2, n3, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap2);
        final Paint paint = new Paint();
        final Rect rect2 = new Rect(0, 0, bitmap2.getWidth(), bitmap2.getHeight());
        final RectF rectF = new RectF(rect2);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(-12434878);
        canvas.drawRoundRect(rectF, n, n, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect2, paint);
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return bitmap2;
    }
    
    public static void setScaleMatrix(final Matrix matrix, final int n, final int n2, final int n3, final int n4, final int n5, final int n6) {
        final long currentTimeMillis = System.currentTimeMillis();
        matrix.setTranslate((float)n3, (float)n4);
        matrix.preScale((float)(1.01 * (n5 - n3) / n), (float)(1.01 * (n6 - n4) / n2));
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
    
    public static Bitmap scaleBitmapByFactor(final Bitmap bitmap, final float n) {
        final long currentTimeMillis = System.currentTimeMillis();
        final Bitmap scaleBitmap = scaleBitmap(bitmap, (int)(bitmap.getWidth() * n), (int)(bitmap.getHeight() * n));
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return scaleBitmap;
    }
    
    public static Bitmap scaleBitmap(final Bitmap original, final int dstWidth, final int dstHeight) {
        final long currentTimeMillis = System.currentTimeMillis();
        Bitmap createScaledBitmap = null;
        if (original == null) {
            Log.i(ImageUtils2.LOG_TAG, StringDecoder.decode(new byte[0], new byte[0]));
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711434612367L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return null;
        }
        if (dstWidth == original.getWidth() && dstHeight == original.getHeight()) {
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711434612367L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return original;
        }
        try {
            createScaledBitmap = Bitmap.createScaledBitmap(original, dstWidth, dstHeight, true);
        }
        catch (OutOfMemoryError outOfMemoryError) {
            Log.i(ImageUtils2.LOG_TAG, StringDecoder.decode(new byte[0], new byte[0]));
        }
        catch (Exception ex) {
            Log.i(ImageUtils2.LOG_TAG, StringDecoder.decode(new byte[0], new byte[0]));
        }
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return createScaledBitmap;
    }
    
    public static Bitmap centerCrop(final Bitmap bitmap, final int n, final int n2) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (bitmap == null) {
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711434612367L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return bitmap;
        }
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        if (width == n && height == n2) {
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711434612367L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return bitmap;
        }
        final Matrix matrix = new Matrix();
        float n3 = n2 / (float)height;
        if (width * n3 < n) {
            n3 = n / (float)width;
        }
        matrix.postScale(n3, n3);
        if (width * n3 - n > 0.0f || height * n3 - n2 > 0.0f) {
            final Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            int n4 = 0;
            if (width * n3 - n > 0.0f) {
                n4 = (int)(width * n3 - n) / 2;
            }
            int n5 = 0;
            if (height * n3 - n2 > 0.0f) {
                n5 = (int)(height * n3 - n2) / 2;
            }
            final Bitmap bitmap3 = Bitmap.createBitmap(bitmap2, n4, n5, n, n2);
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711434612367L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return bitmap3;
        }
        final Bitmap bitmap4 = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return bitmap4;
    }
    
    static {
        LOG_TAG = StringDecoder.decode(new byte[0], new byte[0]);
    }
}

/*
 * Static helpers for Android bitmaps and drawables. They resolve a content or document Uri to a
 * file path through ContentResolver queries, and decode a file downsampled by a power of two and
 * rotated by an EXIF-derived angle. They also crop or round bitmaps into new ARGB_8888 bitmaps,
 * compose one drawable over another, and draw a bitmap into a rectangle by tiling, stretching,
 * centering or clipping. drawScaled dispatches on the MODE_ constants, decodeRotatedBitmap chains
 * readPictureDegree, decodeSampledBitmap and rotateBitmap, and getPath hands newer releases to
 * getPathKitKat. The drawing helpers save and restore the canvas, so the caller's transform and
 * clip are left as they were.
 */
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

    /**
     * drawScaled value that repeats the bitmap through drawTiled.
     */
    public static final int MODE_TILE = 0;

    /**
     * drawScaled value that scales each axis independently to fill the rectangle through
     * drawStretched.
     */
    public static final int MODE_STRETCH = 1;

    /**
     * drawScaled value that fits the bitmap inside the rectangle, keeping its aspect ratio,
     * through drawBitmapCentered.
     */
    public static final int MODE_CENTER = 2;

    /**
     * Compares the Uri's authority with a string from StringCipher.decrypt; getPathKitKat uses it
     * to choose the row-id lookup branch.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        return StringCipher.decrypt(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * On KitKat and later every Uri is resolved by getPathKitKat. On older releases a Uri whose
     * text after its first ten characters starts with a decrypted prefix gives null; any other Uri
     * is queried through the ContentResolver and the first row's column is read.
     */
    public static String getPath(Context context, Uri uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return getPathKitKat(context, uri);
        }
        // The prefix test calls substring(10), so a non-null Uri string shorter than ten
        // characters throws StringIndexOutOfBoundsException.
        if (null != uri) {
            String uriString = uri.toString();
            if (uriString.substring(10, uriString.length()).startsWith(StringCipher.decrypt(new byte[]{}, new byte[]{}))) {
                return null;
            }
        }
        String[] projection = {};
        Cursor query = context.getContentResolver().query(uri, projection, null, null, null);
        String path = null;
        // A null cursor leaves path null, and null is returned.
        if (query != null) {
            query.moveToFirst();
            String string = query.getString(query.getColumnIndex(projection[0]));
            query.close();
            path = string;
        }
        return path;
    }

    /**
     * Builds a new bitmap from the whole source transformed by the rotation with filtering on;
     * createBitmap shifts the rotated bounds back to the origin, so 90 degrees turns a 200x100
     * source into 100x200. The source is not recycled here.
     */
    public static Bitmap rotateBitmap(int degrees, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate((float)degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Authority test, against its own decrypted string, that selects the media-collection branch
     * of getPathKitKat.
     */
    public static boolean isMediaDocument(Uri uri) {
        return StringCipher.decrypt(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPathKitKat(Context context, Uri uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                // The document id is split on a decrypted separator. The first part is compared
                // with a decrypted name and the second is appended to the external storage
                // directory, so an id without the separator makes split[1] throw
                // ArrayIndexOutOfBoundsException.
                String[] split = DocumentsContract.getDocumentId(uri).split(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                if (StringCipher.decrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + split[1];
                }
            } else if (isDownloadsDocument(uri)) {
                // The document id must parse as a long, otherwise Long.valueOf throws
                // NumberFormatException; it is appended as the row id to a decrypted base Uri
                // before the column is read.
                return getDataColumn(context, ContentUris.withAppendedId(Uri.parse(StringCipher.decrypt(new byte[]{}, new byte[]{})), Long.valueOf(DocumentsContract.getDocumentId(uri)).longValue()), null, null);
            } else if (isMediaDocument(uri)) {
                // The first part of the id picks one of the three MediaStore external content
                // Uris; if it matches none of the decrypted names, contentUri stays null when it
                // is passed on.
                String[] split2 = DocumentsContract.getDocumentId(uri).split(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                String type = split2[0];
                Uri contentUri = null;
                if (StringCipher.decrypt(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringCipher.decrypt(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringCipher.decrypt(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                StringCipher.decrypt(new byte[]{}, new byte[]{});
                // The second part of the id becomes the only argument for the decrypted selection
                // string.
                return getDataColumn(context, contentUri, StringCipher.decrypt(new byte[]{}, new byte[]{}), new String[]{split2[1]});
            }
        } else if (StringCipher.decrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            // When isGooglePhotosUri accepts the authority, the last path segment is returned as
            // is, with no query.
            if (isGooglePhotosUri(uri)) {
                return uri.getLastPathSegment();
            }
            return getDataColumn(context, uri, null, null);
        } else if (StringCipher.decrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            // For the second scheme the Uri's path component is returned unchanged.
            return uri.getPath();
        }
        return null;
    }

    /**
     * A BitmapDrawable is drawn according to mode, and an unknown mode draws nothing. A
     * NinePatchDrawable ignores the mode and stretches itself to the bounds, which stay set on the
     * drawable afterwards; other drawable types are skipped.
     */
    public static void drawScaled(Canvas canvas, Drawable drawable, int mode, int left, int top, int right, int bottom, Paint paint) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // A missing or recycled bitmap is skipped, because drawing a recycled bitmap throws.
            if (bitmap == null || bitmap.isRecycled()) {
                return;
            }
            if (mode != MODE_TILE) {
                if (mode != MODE_STRETCH) {
                    if (mode == MODE_CENTER) {
                        drawBitmapCentered(canvas, bitmap, left, top, right, bottom, paint);
                        return;
                    } else {
                        return;
                    }
                }
                drawStretched(canvas, bitmap, left, top, right, bottom, paint);
                return;
            }
            drawTiled(canvas, bitmap, left, top, right, bottom, paint);
        } else if (drawable instanceof NinePatchDrawable) {
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }
    }

    /**
     * Authority test for the external storage branch of getPathKitKat.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return StringCipher.decrypt(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * A bitmap that fits is drawn at native size, centered. A larger one is shrunk uniformly until
     * it fits, and is never enlarged.
     */
    public static void drawBitmapCentered(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int areaWidth = right - left;
        int areaHeight = bottom - top;
        canvas.save();
        if (width <= areaWidth && height <= areaHeight) {
            canvas.translate((float) (((areaWidth - width) / 2) + left), (float) (((areaHeight - height) / 2) + top));
        } else if (areaWidth * height > areaHeight * width) {
            float scale = ((float) areaHeight) / ((float) height);
            // The offset is in unscaled canvas units because translate precedes scale, and integer
            // division rounds it down.
            canvas.translate((float) (((areaWidth - ((int) (((float) width) * scale))) / 2) + left), (float) (((areaHeight - ((int) (((float) height) * scale))) / 2) + top));
            canvas.scale(scale, scale);
        } else {
            float scale = ((float) areaWidth) / ((float) width);
            canvas.translate((float) (((areaWidth - ((int) (((float) width) * scale))) / 2) + left), (float) (((areaHeight - ((int) (((float) height) * scale))) / 2) + top));
            canvas.scale(scale, scale);
        }
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        canvas.restore();
    }

    /**
     * Renders drawable at its intrinsic size into a new bitmap, then draws badge at its intrinsic
     * size near the top-right corner. Both drawables keep the bounds set here, and createBitmap
     * throws if either intrinsic size of drawable is zero or negative.
     */
    public static Drawable overlayDrawable(Context context, Drawable drawable, Drawable badge) {
        int intrinsicHeight = drawable.getIntrinsicHeight();
        int intrinsicWidth = drawable.getIntrinsicWidth();
        Bitmap createBitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        int intrinsicHeight2 = badge.getIntrinsicHeight();
        int intrinsicWidth2 = badge.getIntrinsicWidth();
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(canvas);
        canvas.save();
        // The badge's left edge sits at base width minus badge width minus
        // DisplayUtils.dpToPx(5.0f), and its top at that same amount. If that call returned 10, a
        // 48 px base with a 16 px badge would put it at (22, 10).
        canvas.translate((float) ((intrinsicWidth - intrinsicWidth2) - DisplayUtils.dpToPx(5.0f)), (float) DisplayUtils.dpToPx(5.0f));
        badge.setBounds(0, 0, intrinsicWidth2, intrinsicHeight2);
        badge.draw(canvas);
        canvas.restore();
        BitmapDrawable bitmapDrawable = new BitmapDrawable(createBitmap);
        // The constructor without Resources uses the default density, so the target density is set
        // from the display metrics.
        bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
        return bitmapDrawable;
    }

    /**
     * Center-crops the source to the target's aspect ratio, scales the crop into a new targetWidth
     * by targetHeight bitmap, and masks it with a rounded rectangle of the given radius. A null
     * bitmap is returned as null.
     */
    public static Bitmap cropToRoundedRect(Bitmap bitmap, float radius, int targetWidth, int targetHeight) {
        if (bitmap == null) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Rect rect = new Rect(0, 0, width, height);
        if (width != targetWidth || height != targetHeight) {
            // scale ends as the larger of the two axis ratios, so the scaled source covers the
            // target on both axes.
            float scale = ((float) targetHeight) / ((float) height);
            if (((float) width) * scale < ((float) targetWidth)) {
                scale = ((float) targetWidth) / ((float) width);
            }
            if ((((float) width) * scale) - ((float) targetWidth) > 0.0f || (((float) height) * scale) - ((float) targetHeight) > 0.0f) {
                int insetY = 0;
                // Each inset is half the source pixels that fall outside the target once mapped
                // back through scale. Example: 400x200 to 100x100 gives scale 0.5, insetX (400 -
                // 200) / 2 = 100 and insetY 0, so the source rect is 100..300 by 0..200.
                int insetX = ((float) width) - (((float) targetWidth) / scale) > 0.0f ? (int) (((float) width) - (((float) targetWidth) / scale)) / 2 : 0;
                if (((float) height) - (((float) targetHeight) / scale) > 0.0f) {
                    insetY = (int) (((float) height) - (((float) targetHeight) / scale)) / 2;
                }
                rect.set(insetX, insetY, width - insetX, height - insetY);
            }
        }
        Bitmap createBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint();
        Rect rect2 = new Rect(0, 0, createBitmap.getWidth(), createBitmap.getHeight());
        RectF rectF = new RectF(rect2);
        paint.setAntiAlias(true);
        // The canvas starts fully transparent, and the rounded rectangle drawn next acts as the
        // mask.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(-12434878);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // With SRC_IN the bitmap keeps only the pixels where the mask was drawn, so the corners
        // stay transparent; drawBitmap also scales rect onto the whole output.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect2, paint);
        return createBitmap;
    }

    /**
     * Covers the rectangle with the bitmap scaled uniformly and centered, cutting the overflow
     * with the clip; unlike drawBitmapCentered it also enlarges small bitmaps. A null bitmap draws
     * nothing.
     */
    public static void drawBitmapClipped(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        if (bitmap == null) {
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int areaWidth = right - left;
        int areaHeight = bottom - top;
        canvas.save();
        canvas.clipRect(left, top, right, bottom);
        // If the area is relatively narrower than the bitmap, height sets the scale and the width
        // overflows equally on both sides. Example: 400x200 in 100x100 gives 20000 < 40000, so
        // scale is 0.5 and a 200x100 image is drawn at x offset -50.
        if (areaWidth * height < areaHeight * width) {
            float scale = ((float) areaHeight) / ((float) height);
            canvas.translate((float) (((areaWidth - ((int) (((float) width) * scale))) / 2) + left), (float) (((areaHeight - ((int) (((float) height) * scale))) / 2) + top));
            canvas.scale(scale, scale);
        } else {
            float scale = ((float) areaWidth) / ((float) width);
            canvas.translate((float) (((areaWidth - ((int) (((float) width) * scale))) / 2) + left), (float) (((areaHeight - ((int) (((float) height) * scale))) / 2) + top));
            canvas.scale(scale, scale);
        }
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        canvas.restore();
    }

    /**
     * Returns the source itself when it already has the target size. Otherwise it scales by the
     * larger axis ratio, as cropToRoundedRect does, and cuts a centered target-sized window from
     * the scaled copy. Null gives null.
     */
    public static Bitmap centerCrop(Bitmap bitmap, int targetWidth, int targetHeight) {
        if (bitmap == null) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width == targetWidth && height == targetHeight) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        float scale = ((float) targetHeight) / ((float) height);
        if (((float) width) * scale < ((float) targetWidth)) {
            scale = ((float) targetWidth) / ((float) width);
        }
        matrix.postScale(scale, scale);
        float excessWidth = (((float) width) * scale) - ((float) targetWidth);
        float excessHeight = (((float) height) * scale) - ((float) targetHeight);
        // Scaled bitmap already fits the target: no crop needed
        if (!(excessWidth > 0.0f) && !(excessHeight > 0.0f)) {
            return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        }
        Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        // Excess is truncated to int before halving. Example: 400x200 to 100x100 gives scale 0.5,
        // a 200x100 copy, excessWidth 100, offsetX 50 and offsetY 0.
        int offsetX = excessWidth > 0.0f ? ((int) excessWidth) / 2 : 0;
        int offsetY = excessHeight > 0.0f ? ((int) excessHeight) / 2 : 0;
        return Bitmap.createBitmap(scaled, offsetX, offsetY, targetWidth, targetHeight);
    }

    /**
     * Applies the same rounded-rectangle mask as cropToRoundedRect at the source's own size, with
     * no scaling, into a new ARGB_8888 bitmap; null gives null.
     */
    public static Bitmap toRoundedCorners(Bitmap bitmap, float radius) {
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
        canvas.drawRoundRect(rectF, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return createBitmap;
    }

    /**
     * A first pass reads only the image bounds and a second decodes with the chosen inSampleSize.
     * A file that can't be opened gives null. Both requested sizes must be positive: with both
     * zero the loop condition stays true until inSampleSize overflows.
     */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        try {
            File file = new File(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(file), null, options);
            int inSampleSize = 1;
            // Largest power-of-two sample size that keeps both sides at least the requested size
            while (options.outWidth / inSampleSize / 2 >= reqWidth && options.outHeight / inSampleSize / 2 >= reqHeight) {
                inSampleSize *= 2;
            }
            // Example: a 4000x3000 image with a 1000x1000 request passes once (2000 and 1500),
            // then stops at 1000 and 750, so inSampleSize 2 decodes about 2000x1500.
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = inSampleSize;
            return BitmapFactory.decodeStream(new FileInputStream(file), null, options2);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Queries the Uri with the given selection and returns the string in a decrypted column of the
     * first row, or null when there is no cursor or no row. The finally block closes the cursor on
     * every path, including when getColumnIndexOrThrow throws for a missing column.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        StringCipher.decrypt(new byte[]{}, new byte[]{});
        String[] projection = {};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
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

    /**
     * Authority test that lets getPathKitKat return the last path segment without a query.
     */
    public static boolean isGooglePhotosUri(Uri uri) {
        return StringCipher.decrypt(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * Like overlayDrawable, but the overlay is drawn at the origin with no inset, covering the
     * top-left corner; anything past the base's size is cut off at the bitmap edge.
     */
    public static Drawable overlayDrawableSimple(Context context, Drawable drawable, Drawable overlay) {
        int intrinsicHeight = drawable.getIntrinsicHeight();
        int intrinsicWidth = drawable.getIntrinsicWidth();
        Bitmap createBitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        int intrinsicHeight2 = overlay.getIntrinsicHeight();
        int intrinsicWidth2 = overlay.getIntrinsicWidth();
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(canvas);
        overlay.setBounds(0, 0, intrinsicWidth2, intrinsicHeight2);
        overlay.draw(canvas);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(createBitmap);
        bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
        return bitmapDrawable;
    }

    /**
     * Tiles only when the bitmap fits the area on both axes; otherwise it falls back to
     * drawStretched.
     */
    public static void drawTiled(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        int width = bitmap.getWidth();
        int areaWidth = right - left;
        if (width <= areaWidth) {
            int height = bitmap.getHeight();
            int areaHeight = bottom - top;
            if (height <= areaHeight) {
                Rect rect = new Rect(0, 0, areaWidth, areaHeight);
                // The shader repeats from the canvas origin, so translating to (left, top) makes
                // the tiles start at the area's corner. The caller's shader is put back on the
                // paint afterwards.
                Shader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                Shader previousShader = paint.getShader();
                paint.setShader(shader);
                canvas.save();
                canvas.translate((float) left, (float) top);
                canvas.drawRect(rect, paint);
                paint.setShader(previousShader);
                canvas.restore();
                return;
            }
        }
        drawStretched(canvas, bitmap, left, top, right, bottom, paint);
    }

    /**
     * Maps a width by height source onto the rectangle. preScale makes the scale apply before the
     * translation to (left, top). Each factor is 1.01 times the exact ratio, so width 100 into a
     * 200-wide rectangle gives 2.02 and covers 202 px.
     */
    public static void setMatrixScale(Matrix matrix, int width, int height, int left, int top, int right, int bottom) {
        matrix.setTranslate((float) left, (float) top);
        matrix.preScale((float) ((((double) (right - left)) * 1.01d) / ((double) width)), (float) ((((double) (bottom - top)) * 1.01d) / ((double) height)));
    }

    /**
     * Reads an EXIF integer attribute named by a decrypted string, defaulting to 1, and maps 3 to
     * 180, 6 to 90 and 8 to 270 degrees. Any other value, or an IOException, gives 0, and the
     * result is logged at error level.
     */
    public static int readPictureDegree(String path) {
        int degree;
        try {
            int attributeInt = new ExifInterface(path).getAttributeInt(StringCipher.decrypt(new byte[]{}, new byte[]{}), 1);
            if (attributeInt != 3) {
                if (attributeInt != 6) {
                    if (attributeInt != 8) {
                        degree = 0;
                    } else {
                        degree = 270;
                    }
                } else {
                    degree = 90;
                }
            } else {
                degree = 180;
            }
        } catch (IOException e) {
            e.printStackTrace();
            degree = 0;
        }
        Log.e(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + degree);
        return degree;
    }

    /**
     * Separate x and y factors make the bitmap fill the rectangle exactly, which distorts it when
     * the shapes differ; 50x100 into 200x200 scales by (4, 2).
     */
    public static void drawStretched(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        float width = ((float) (right - left)) / ((float) bitmap.getWidth());
        float height = ((float) (bottom - top)) / ((float) bitmap.getHeight());
        canvas.save();
        canvas.translate((float) left, (float) top);
        canvas.scale(width, height);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        canvas.restore();
    }

    /**
     * The angle is read before decoding, and rotation runs only when it is nonzero. Any exception,
     * including rotateBitmap receiving a null decode, is caught and gives null.
     */
    public static Bitmap decodeRotatedBitmap(String path, int reqWidth, int reqHeight) {
        try {
            int readPictureDegree = readPictureDegree(path);
            Bitmap decodeSampledBitmap = decodeSampledBitmap(path, reqWidth, reqHeight);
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

/*
 * Draws bitmaps and drawables into a target rectangle by tiling, stretching, fitting or filling
 * it, and builds new bitmaps by rotating, sampling, scaling, cropping and rounding them. It also
 * turns a content or document Uri into a file path through content-resolver queries. All members
 * are static and share no mutable state; the only static field is a log tag set once in the static
 * initializer. drawScaledDrawable hands each MODE_ constant to one draw helper, and
 * loadBitmapWithRotation chains getExifRotation, decodeSampledBitmapFromFile and rotateBitmap.
 * getPathCompat delegates to getPath, which sorts the Uri with the is...Document checks and reads
 * the path through getDataColumn.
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ImageUtils2
{
    /**
     * Tag passed to Log.i by scaleBitmap; it is assigned once in the static initializer at the end
     * of the class, so it is final but not a compile-time constant.
     */
    private static final String LOG_TAG;
    /**
     * The three MODE_ values are the only modes drawScaledDrawable handles: 0 tiles, 1 stretches
     * and 2 fits and centres the bitmap; any other int draws nothing for a BitmapDrawable.
     */
    public static final int MODE_TILE = 0;
    public static final int MODE_STRETCH = 1;
    public static final int MODE_CENTER = 2;
    
    /**
     * Only BitmapDrawable and NinePatchDrawable are drawn; any other Drawable subclass, a null
     * drawable, a null bitmap or a recycled bitmap leaves the canvas untouched with no error.
     */
    public static void drawScaledDrawable(final Canvas canvas, final Drawable drawable, final int mode, final int left, final int top, final int right, final int bottom, final Paint paint) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (drawable instanceof BitmapDrawable) {
            final Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
            // Drawing a recycled bitmap would throw, so it is skipped here instead of failing
            // inside the helpers.
            if (bitmap != null && !bitmap.isRecycled()) {
                switch (mode) {
                    case MODE_TILE: {
                        drawBitmapTiled(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                    }
                    case MODE_STRETCH: {
                        drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                    }
                    case MODE_CENTER: {
                        drawBitmapCenter(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                    }
                }
            }
        }
        else if (drawable instanceof NinePatchDrawable) {
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
    
    /**
     * Tiling is used only when the bitmap fits inside the area in both dimensions; a bitmap wider
     * or taller than the area is stretched to the area instead. For example, a 64x64 bitmap in a
     * 200x100 area is repeated, but a 300x50 bitmap in the same area is stretched.
     */
    public static void drawBitmapTiled(final Canvas canvas, final Bitmap bitmap, final int left, final int top, final int right, final int bottom, final Paint paint) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (bitmap.getWidth() <= right - left && bitmap.getHeight() <= bottom - top) {
            // The rectangle starts at 0,0 because the canvas is translated to left, top below;
            // this makes the shader's tile grid begin at the area's corner instead of the canvas
            // origin.
            final Rect rect = new Rect(0, 0, right - left, bottom - top);
            final BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            // The caller's paint is borrowed: its shader is saved, replaced for this draw and put
            // back, so the caller sees the same paint afterwards.
            final Shader previousShader = paint.getShader();
            paint.setShader((Shader)shader);
            canvas.save();
            canvas.translate((float)left, (float)top);
            canvas.drawRect(rect, paint);
            paint.setShader(previousShader);
            canvas.restore();
        }
        else {
            drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
        }
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
    
    /**
     * Fits the bitmap inside the area keeping its aspect ratio and centres it; a bitmap that
     * already fits is centred at its own size and never enlarged.
     */
    public static void drawBitmapCenter(final Canvas canvas, final Bitmap bitmap, final int left, final int top, final int right, final int bottom, final Paint paint) {
        final long currentTimeMillis = System.currentTimeMillis();
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final int areaWidth = right - left;
        final int areaHeight = bottom - top;
        canvas.save();
        // Shrinking happens when either side is larger than the area; the cross-multiplied
        // comparison picks the side that limits the fit without dividing.
        if (width > areaWidth || height > areaHeight) {
            // True when the area is relatively wider than the bitmap, so height limits the fit.
            // For example, a 100x200 bitmap in a 200x100 area gives 200*200 > 100*100, scale 0.5,
            // a drawn size of 50x100 and a left offset of (200-50)/2 = 75.
            if (areaWidth * height > areaHeight * width) {
                final float scale = areaHeight / (float)height;
                // The translate comes before the scale, so the offsets stay in area pixels; (int)
                // truncation of the scaled size can move the image by up to one pixel.
                canvas.translate((float)(left + (areaWidth - (int)(width * scale)) / 2), (float)(top + (areaHeight - (int)(height * scale)) / 2));
                canvas.scale(scale, scale);
            }
            else {
                // Here width limits the fit. For example, a 200x100 bitmap in a 100x100 area gives
                // scale 0.5, a drawn size of 100x50 and a top offset of (100-50)/2 = 25.
                final float scale = areaWidth / (float)width;
                canvas.translate((float)(left + (areaWidth - (int)(width * scale)) / 2), (float)(top + (areaHeight - (int)(height * scale)) / 2));
                canvas.scale(scale, scale);
            }
        }
        else {
            // Integer division rounds odd leftovers down, so a 99x99 bitmap in a 100x100 area sits
            // at offset 0,0.
            canvas.translate((float)(left + (areaWidth - width) / 2), (float)(top + (areaHeight - height) / 2));
        }
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        canvas.restore();
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
    
    /**
     * Fills the whole area keeping the aspect ratio and centres the bitmap; the parts that spill
     * over are cut off by the clip. A null bitmap returns without drawing.
     */
    public static void drawBitmapCropped(final Canvas canvas, final Bitmap bitmap, final int left, final int top, final int right, final int bottom, final Paint paint) {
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
        final int areaWidth = right - left;
        final int areaHeight = bottom - top;
        canvas.save();
        // The clip is set before the scale so that it is in area coordinates; it is what trims the
        // overflow, since the scaled bitmap is at least as large as the area on both sides.
        canvas.clipRect(left, top, right, bottom);
        // This is the reverse of the test in drawBitmapCenter, so the scale is chosen to cover
        // rather than fit. For example, a 200x100 bitmap in a 100x100 area gives 100*100 <
        // 100*200, scale 1.0 by height, and a left offset of (100-200)/2 = -50, so 50 pixels are
        // clipped on each side.
        if (areaWidth * height < areaHeight * width) {
            final float scale = areaHeight / (float)height;
            canvas.translate((float)(left + (areaWidth - (int)(width * scale)) / 2), (float)(top + (areaHeight - (int)(height * scale)) / 2));
            canvas.scale(scale, scale);
        }
        else {
            // Width sets the scale when the area is relatively taller. For example, a 100x200
            // bitmap in a 100x100 area gets scale 1.0 and a top offset of -50.
            final float scale = areaWidth / (float)width;
            canvas.translate((float)(left + (areaWidth - (int)(width * scale)) / 2), (float)(top + (areaHeight - (int)(height * scale)) / 2));
            canvas.scale(scale, scale);
        }
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        canvas.restore();
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
    
    /**
     * The bitmap is scaled independently on each axis to fill the area exactly, so its aspect
     * ratio is not kept. For example, 50x100 into 200x100 gives scaleX 4 and scaleY 1.
     */
    public static void drawBitmapStretched(final Canvas canvas, final Bitmap bitmap, final int left, final int top, final int right, final int bottom, final Paint paint) {
        final long currentTimeMillis = System.currentTimeMillis();
        final float scaleX = (right - left) / (float)bitmap.getWidth();
        final float scaleY = (bottom - top) / (float)bitmap.getHeight();
        canvas.save();
        // Translating before scaling keeps left and top in area pixels while drawBitmap can use
        // 0,0.
        canvas.translate((float)left, (float)top);
        canvas.scale(scaleX, scaleY);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        canvas.restore();
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
    
    /**
     * Returns a clockwise rotation in degrees read from the image's EXIF data: the tag value 6
     * gives 90, 3 gives 180 and 8 gives 270. Any other value, including the default of 1 when the
     * tag is absent, gives 0.
     */
    public static int getExifRotation(final String path) {
        final long currentTimeMillis = System.currentTimeMillis();
        int rotateBy = 0;
        try {
            switch (new ExifInterface(path).getAttributeInt(StringDecoder.decode(new byte[0], new byte[0]), 1)) {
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
        // The result is written through AppLog.error on every call, success or failure.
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
        // Document URIs are checked only on API 19 and above because DocumentsContract does not
        // exist earlier; older versions go straight to the scheme checks below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                // The document ID is split on a separator into a storage type in split[0] and a
                // relative path in split[1]. If no separator is present, split[1] throws
                // ArrayIndexOutOfBoundsException.
                final String[] split = DocumentsContract.getDocumentId(uri).split(StringDecoder.decode(new byte[0], new byte[0]));
                // Only a matching storage type is resolved, by joining the external storage root
                // with the relative part; any other external-storage document falls through to the
                // final null.
                if (StringDecoder.decode(new byte[0], new byte[0]).equalsIgnoreCase(split[0])) {
                    final String path = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[0], new byte[0]) + split[1];
                    final long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1711434612367L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return path;
                }
            }
            else {
                if (isDownloadsDocument(uri)) {
                    // The downloads document ID must be numeric: it becomes the row ID appended to
                    // a parsed base Uri, and a non-numeric ID makes Long.valueOf throw
                    // NumberFormatException, which is not caught.
                    final String dataColumn = getDataColumn(context, ContentUris.withAppendedId(Uri.parse(StringDecoder.decode(new byte[0], new byte[0])), Long.valueOf(DocumentsContract.getDocumentId(uri))), null, null);
                    final long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1711434612367L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return dataColumn;
                }
                if (isMediaDocument(uri)) {
                    final String[] split2 = DocumentsContract.getDocumentId(uri).split(StringDecoder.decode(new byte[0], new byte[0]));
                    Uri contentUri = null;
                    // The type prefix selects the Images, Video or Audio media table. An unmatched
                    // type leaves contentUri null, and that null is still passed to getDataColumn.
                    final String type = split2[0];
                    if (StringDecoder.decode(new byte[0], new byte[0]).equals(type)) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    }
                    else if (StringDecoder.decode(new byte[0], new byte[0]).equals(type)) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    }
                    else if (StringDecoder.decode(new byte[0], new byte[0]).equals(type)) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    StringDecoder.decode(new byte[0], new byte[0]);
                    // The row is found by a selection with one placeholder bound to the ID part of
                    // the document ID.
                    final String dataColumn2 = getDataColumn(context, contentUri, StringDecoder.decode(new byte[0], new byte[0]), new String[] { split2[1] });
                    final long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1711434612367L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return dataColumn2;
                }
            }
        }
        else {
            // For URIs that are not documents the scheme decides: the first scheme is resolved
            // through the provider, the second returns the Uri's own path, and any other scheme
            // gives null.
            if (StringDecoder.decode(new byte[0], new byte[0]).equalsIgnoreCase(uri.getScheme())) {
                String path;
                // For this authority no query is made; the last path segment is returned as the
                // path.
                if (isGooglePhotosUri(uri)) {
                    path = uri.getLastPathSegment();
                }
                else {
                    path = getDataColumn(context, uri, null, null);
                }
                final long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1711434612367L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return path;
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
    
    /**
     * Before API 19 it queries the Uri directly; from 19 on the whole job goes to getPath.
     */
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
        String path = null;
        // The prefix test starts at character 10 of the Uri string, so it skips the leading part
        // of the Uri text before comparing; a matching Uri returns null without a query.
        if (uri != null && uri.toString().substring(10, uri.toString().length()).startsWith(StringDecoder.decode(new byte[0], new byte[0]))) {
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711434612367L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return null;
        }
        final String[] projection = {};
        final Cursor query = context.getContentResolver().query(uri, projection, (String)null, (String[])null, (String)null);
        if (query != null) {
            query.moveToFirst();
            path = query.getString(query.getColumnIndex(projection[0]));
            // The cursor is closed on the normal path once the value has been read.
            query.close();
        }
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return path;
    }
    
    /**
     * Each of the four is...Document checks compares the Uri authority with one fixed string.
     * Calling equals on that string means a Uri with a null authority gives false rather than
     * throwing.
     */
    public static boolean isExternalStorageDocument(final Uri uri) {
        final long currentTimeMillis = System.currentTimeMillis();
        final boolean equals = StringDecoder.decode(new byte[0], new byte[0]).equals(uri.getAuthority());
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return equals;
    }
    
    /**
     * Used by getPath to send a document Uri to the numeric-ID lookup.
     */
    public static boolean isDownloadsDocument(final Uri uri) {
        final long currentTimeMillis = System.currentTimeMillis();
        final boolean equals = StringDecoder.decode(new byte[0], new byte[0]).equals(uri.getAuthority());
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return equals;
    }
    
    /**
     * Used by getPath to send a document Uri to the media-table lookup.
     */
    public static boolean isMediaDocument(final Uri uri) {
        final long currentTimeMillis = System.currentTimeMillis();
        final boolean equals = StringDecoder.decode(new byte[0], new byte[0]).equals(uri.getAuthority());
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return equals;
    }
    
    /**
     * Used by getPath to return the last path segment without querying the provider.
     */
    public static boolean isGooglePhotosUri(final Uri uri) {
        final long currentTimeMillis = System.currentTimeMillis();
        final boolean equals = StringDecoder.decode(new byte[0], new byte[0]).equals(uri.getAuthority());
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return equals;
    }
    
    /**
     * Queries the given Uri and returns one named column from the first row, or null when the
     * query returns no cursor or no rows.
     */
    public static String getDataColumn(final Context context, final Uri uri, final String selection, final String[] selectionArgs) {
        final long currentTimeMillis = System.currentTimeMillis();
        StringDecoder.decode(new byte[0], new byte[0]);
        final String[] projection = {};
        Cursor query = null;
        try {
            query = context.getContentResolver().query(uri, projection, selection, selectionArgs, (String)null);
            if (query != null && query.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the provider does not
                // expose this column, so a missing column fails loudly instead of returning null.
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
    
    /**
     * Draws overlay on top of drawable into a new ARGB_8888 bitmap the size of the base drawable;
     * both are anchored at the top-left, so any part of a larger overlay is cut off.
     */
    public static Drawable combineDrawables(final Context context, final Drawable drawable, final Drawable overlay) {
        final long currentTimeMillis = System.currentTimeMillis();
        final int intrinsicHeight = drawable.getIntrinsicHeight();
        final int intrinsicWidth = drawable.getIntrinsicWidth();
        // The result size comes from the base drawable's intrinsic size. A drawable with no
        // intrinsic size reports -1, and Bitmap.createBitmap throws IllegalArgumentException for a
        // width or height of 0 or less.
        final Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        final int intrinsicHeight2 = overlay.getIntrinsicHeight();
        final int intrinsicWidth2 = overlay.getIntrinsicWidth();
        // setBounds changes the caller's drawable objects, so they keep these bounds after the
        // call.
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(canvas);
        overlay.setBounds(0, 0, intrinsicWidth2, intrinsicHeight2);
        overlay.draw(canvas);
        final BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
        // Setting the target density from the display metrics makes the BitmapDrawable report its
        // size for the screen density instead of the default density.
        bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return (Drawable)bitmapDrawable;
    }
    
    /**
     * Like combineDrawables, but the badge is moved toward the top-right corner instead of sitting
     * at the top-left.
     */
    public static Drawable combineDrawablesWithBadge(final Context context, final Drawable drawable, final Drawable badge) {
        final long currentTimeMillis = System.currentTimeMillis();
        final int intrinsicHeight = drawable.getIntrinsicHeight();
        final int intrinsicWidth = drawable.getIntrinsicWidth();
        final Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        final int intrinsicHeight2 = badge.getIntrinsicHeight();
        final int intrinsicWidth2 = badge.getIntrinsicWidth();
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(canvas);
        canvas.save();
        // the second drawable sits in the top-right corner, inset by 5 units
        canvas.translate((float)(intrinsicWidth - intrinsicWidth2 - DisplayUtils.dpToPx(5.0f)), (float)DisplayUtils.dpToPx(5.0f));
        badge.setBounds(0, 0, intrinsicWidth2, intrinsicHeight2);
        badge.draw(canvas);
        // The restore undoes the translate before the canvas is dropped; the bitmap already holds
        // both drawings.
        canvas.restore();
        final BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
        bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return (Drawable)bitmapDrawable;
    }
    
    /**
     * Reads the rotation before decoding so that the decoded bitmap can be rotated upright. Any
     * exception along the way, including a null bitmap reaching rotateBitmap, makes the method
     * return null.
     */
    public static Bitmap loadBitmapWithRotation(final String path, final int reqWidth, final int reqHeight) {
        final long currentTimeMillis = System.currentTimeMillis();
        Bitmap rotateBitmap = null;
        try {
            final int exifRotation = getExifRotation(path);
            rotateBitmap = decodeSampledBitmapFromFile(path, reqWidth, reqHeight);
            // A zero rotation skips rotateBitmap and avoids copying the bitmap; if decoding
            // failed, the null result is returned as is.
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
    
    /**
     * Returns a new bitmap rotated by degrees about its origin and filtered. For 90 or 270 the
     * width and height swap, so 400x300 becomes 300x400.
     */
    public static Bitmap rotateBitmap(final int degrees, final Bitmap bitmap) {
        final long currentTimeMillis = System.currentTimeMillis();
        final Matrix matrix = new Matrix();
        matrix.postRotate((float)degrees);
        final Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return rotatedBitmap;
    }
    
    /**
     * Decodes in two passes: the first reads only the image size, the second decodes the pixels at
     * a power-of-two sample size chosen from that size.
     */
    public static Bitmap decodeSampledBitmapFromFile(final String path, final int reqWidth, final int reqHeight) {
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            final File file = new File(path);
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, decodeStream fills outWidth and outHeight but allocates
            // no pixels. A second stream is opened later because this one has already been read.
            BitmapFactory.decodeStream(new FileInputStream(file), (Rect)null, options);
            int inSampleSize;
            // The sample size doubles while half of the current sampled size still meets the
            // request on both axes, so the result never falls below the request. For example,
            // 4000x3000 with a request of 1000x1000 stops at 2, because 3000/2/2 = 750 is under
            // 1000, and decodes about 2000x1500. If the bounds are unknown, outWidth is -1 and the
            // size stays 1.
            for (inSampleSize = 1; options.outWidth / inSampleSize / 2 >= reqWidth && options.outHeight / inSampleSize / 2 >= reqHeight; inSampleSize *= 2) {}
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
    
    /**
     * Encodes the bitmap as PNG; the quality argument has no effect on PNG, since that format is
     * lossless. On any exception the stack trace is printed and null is returned.
     */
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
    
    /**
     * Returns a copy of the bitmap of the same size with its corners rounded by radius and
     * transparent outside the rounded shape; a null input returns null.
     */
    public static Bitmap makeRoundedBitmap(final Bitmap bitmap, final float radius) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (bitmap == null) {
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711434612367L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return null;
        }
        final Bitmap roundedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(roundedBitmap);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        // The new canvas starts fully transparent so that the corners outside the rounded
        // rectangle stay empty.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(-12434878);
        // The rounded rectangle is a mask: under SRC_IN only its alpha matters, because the
        // bitmap's pixels then replace its colour.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // SRC_IN keeps the source bitmap only where the mask has already been drawn, which trims
        // the corners.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return roundedBitmap;
    }
    
    /**
     * Produces a targetWidth x targetHeight bitmap showing the centred part of the source that
     * matches the target's aspect ratio, scaled to fill it and with rounded corners; a null input
     * returns null.
     */
    public static Bitmap cropToRoundedRect(final Bitmap bitmap, final float radius, final int targetWidth, final int targetHeight) {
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
        if (width != targetWidth || height != targetHeight) {
            // This is the scale that covers the target: start from height and switch to width if
            // the scaled width would be too narrow.
            float scale = targetHeight / (float)height;
            if (width * scale < targetWidth) {
                scale = targetWidth / (float)width;
            }
            // The source rectangle is inset so that only the centred region with the target's
            // aspect ratio is drawn. For example, 400x200 into 100x100 gives scale 0.5, extraWidth
            // = 400 - 100/0.5 = 200, insetX 100, insetY 0, and a source of 100,0 to 300,200.
            if (width * scale - targetWidth > 0.0f || height * scale - targetHeight > 0.0f) {
                final float extraWidth = width - targetWidth / scale;
                final int insetX = (extraWidth > 0.0f) ? ((int)extraWidth / 2) : 0;
                final float extraHeight = height - targetHeight / scale;
                final int insetY = (extraHeight > 0.0f) ? ((int)extraHeight / 2) : 0;
                rect.set(insetX, insetY, width - insetX, height - insetY);
            }
        }
        final Bitmap roundedBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(roundedBitmap);
        final Paint paint = new Paint();
        final Rect rect2 = new Rect(0, 0, roundedBitmap.getWidth(), roundedBitmap.getHeight());
        final RectF rectF = new RectF(rect2);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(-12434878);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // drawBitmap maps the inset source rectangle onto the whole target, so the scaling happens
        // here, under the same SRC_IN mask as in makeRoundedBitmap.
        canvas.drawBitmap(bitmap, rect, rect2, paint);
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return roundedBitmap;
    }
    
    /**
     * Sets the matrix to map a width x height image onto the given area. preScale applies before
     * the translate, so points are first scaled and then moved to left, top.
     */
    public static void setScaleMatrix(final Matrix matrix, final int width, final int height, final int left, final int top, final int right, final int bottom) {
        final long currentTimeMillis = System.currentTimeMillis();
        matrix.setTranslate((float)left, (float)top);
        // The 1.01 factor makes the image 1% larger than the area. For example, width 200 into an
        // area 100 wide gives 0.505 rather than 0.5; the arithmetic is in double, so integer
        // inputs are not truncated before dividing.
        matrix.preScale((float)(1.01 * (right - left) / width), (float)(1.01 * (bottom - top) / height));
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
    
    /**
     * The new size is truncated toward zero, so 101x51 at factor 0.5 becomes 50x25. A factor that
     * gives 0 makes createScaledBitmap fail, and scaleBitmap then returns null.
     */
    public static Bitmap scaleBitmapByFactor(final Bitmap bitmap, final float factor) {
        final long currentTimeMillis = System.currentTimeMillis();
        final Bitmap scaleBitmap = scaleBitmap(bitmap, (int)(bitmap.getWidth() * factor), (int)(bitmap.getHeight() * factor));
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return scaleBitmap;
    }
    
    /**
     * Returns null for a null input or a failed scale, and returns the same instance when the size
     * already matches, so a caller that recycles the result may also recycle its input.
     */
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
    
    /**
     * Scales the bitmap uniformly to cover the target size and crops the centre to exactly that
     * size; a null input or one already the target size is returned unchanged.
     */
    public static Bitmap centerCrop(final Bitmap bitmap, final int targetWidth, final int targetHeight) {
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
        if (width == targetWidth && height == targetHeight) {
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711434612367L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return bitmap;
        }
        final Matrix matrix = new Matrix();
        // Start from the height-based scale and switch to width if the scaled width would fall
        // short, so both sides end up at least the target size.
        float scale = targetHeight / (float)height;
        if (width * scale < targetWidth) {
            scale = targetWidth / (float)width;
        }
        matrix.postScale(scale, scale);
        // A crop is needed when either scaled side exceeds the target. For example, 400x200 into
        // 100x100 gives scale 0.5, a scaled size of 200x100, offsetX (200-100)/2 = 50 and offsetY
        // 0.
        if (width * scale - targetWidth > 0.0f || height * scale - targetHeight > 0.0f) {
            final Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            int offsetX = 0;
            if (width * scale - targetWidth > 0.0f) {
                offsetX = (int)(width * scale - targetWidth) / 2;
            }
            int offsetY = 0;
            if (height * scale - targetHeight > 0.0f) {
                offsetY = (int)(height * scale - targetHeight) / 2;
            }
            // This cropped bitmap is cut from the scaled copy. It relies on the scaled bitmap
            // being at least offset + target on each axis.
            final Bitmap croppedBitmap = Bitmap.createBitmap(scaledBitmap, offsetX, offsetY, targetWidth, targetHeight);
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711434612367L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return croppedBitmap;
        }
        // When nothing overhangs, the scaled bitmap is already the target size and is returned
        // without cropping.
        final Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return scaledBitmap;
    }
    
    static {
        // The log tag is set once when the class loads, before any method can use it.
        LOG_TAG = StringDecoder.decode(new byte[0], new byte[0]);
    }
}

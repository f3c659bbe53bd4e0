/*
 * Looks up and inserts rows in the shared images and downloads collections on Android 10 and
 * later, through the application's ContentResolver from AppActionHelper. Every lookup runs a query
 * with a selection decoded by StringFog and builds a content URI from the first row's id. The
 * insert methods run the same lookup first and insert only when it finds nothing, so repeated
 * calls return the existing row. deleteDownload reuses findDownloadUri and deletes only a row it
 * finds.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

/**
 * 在android10上通过MediaStore查找、插入图片和下载记录
 */
@RequiresApi(api = Build.VERSION_CODES.Q)
public class MediaStoreHelper {
    /**
     * Both collections are on the primary external volume; every URI returned here is one of these
     * with a row id appended.
     */
    private static final Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    private static final Uri downloadsUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;

    /**
     * 查找图片
     */
    public static Uri findImageUri(String hash) {
        Uri uri = null;
        ContentResolver resolver = AppActionHelper.getApplication().getContentResolver();
        Cursor cursor = resolver.query(imagesUri,
                new String[]{},
                StringFog.decrypt(new byte[]{}, new byte[]{}),
                new String[]{},
                null);       //查找返回uri
        // Only the first matching row is used; further matches are ignored. An empty cursor leaves
        // uri null.
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            uri = ContentUris.withAppendedId(imagesUri, id);
            StringFog.decrypt(new byte[]{}, new byte[]{});
            String logMessage = StringFog.decrypt(new byte[]{}, new byte[]{}) + uri;
        }
        // Closed whether or not a row matched, and before returning, so the cursor is released on
        // both the hit and the miss path.
        if (cursor != null) {
            cursor.close();
        }
        return uri;
    }

    /**
     * 查找图片，找不到时插入
     */
    public static Uri insertImage(String path, String transform, String hash) {
        ContentResolver resolver = AppActionHelper.getApplication().getContentResolver();
        Uri imageUri = null;
        Cursor cursor = resolver.query(imagesUri,
                new String[]{},
                StringFog.decrypt(new byte[]{}, new byte[]{}),
                new String[]{},
                null);       //查找返回uri
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            imageUri = ContentUris.withAppendedId(imagesUri, id);
            StringFog.decrypt(new byte[]{}, new byte[]{});
            String logMessage = StringFog.decrypt(new byte[]{}, new byte[]{}) + imageUri;
        }
        if (cursor != null) {
            cursor.close();
        }
        // Returning the found row here keeps a repeated call from inserting a duplicate entry.
        if (imageUri != null) {
            return imageUri;
        }

        // Column names are decoded by StringFog; the path, transform and hash arguments are stored
        // along with one constant value.
        ContentValues values = new ContentValues();
        values.put(StringFog.decrypt(new byte[]{}, new byte[]{}), path);
        values.put(StringFog.decrypt(new byte[]{}, new byte[]{}), transform);
        values.put(StringFog.decrypt(new byte[]{}, new byte[]{}), hash);
        values.put(StringFog.decrypt(new byte[]{}, new byte[]{}),
                StringFog.decrypt(new byte[]{}, new byte[]{}));

        // ContentResolver.insert can return null when the provider rejects the row, so callers
        // must handle a null result.
        return resolver.insert(imagesUri, values);
    }

    /**
     * 查找下载数据
     */
    public static Uri findDownloadUri(String hash) {
        ContentResolver resolver = AppActionHelper.getApplication().getContentResolver();
        Uri uri = null;
        Cursor cursor = resolver.query(downloadsUri,
                new String[]{},
                StringFog.decrypt(new byte[]{}, new byte[]{}),
                new String[]{},
                null);
        // As in the image lookup, only the first row's id is read from column 0.
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            uri = ContentUris.withAppendedId(downloadsUri, id);
            StringFog.decrypt(new byte[]{}, new byte[]{});
            String logMessage = StringFog.decrypt(new byte[]{}, new byte[]{}) + uri;
        }

        if (cursor != null) {
            cursor.close();
        }
        return uri;
    }

    /**
     * 查找下载数据，找不到时插入
     */
    public static Uri insertDownload(String path, String transform, String mimeType, String hash) {
        ContentResolver resolver = AppActionHelper.getApplication().getContentResolver();
        Uri downloadUri = null;
        Cursor cursor = resolver.query(downloadsUri,
                new String[]{},
                StringFog.decrypt(new byte[]{}, new byte[]{}),
                new String[]{},
                null);
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            downloadUri = ContentUris.withAppendedId(downloadsUri, id);
            StringFog.decrypt(new byte[]{}, new byte[]{});
            String logMessage = StringFog.decrypt(new byte[]{}, new byte[]{}) + downloadUri;
        }
        if (cursor != null) {
            cursor.close();
        }

        // An existing download row is returned as is; its stored values are not updated with the
        // new arguments.
        if (downloadUri != null) {
            return downloadUri;
        }

        ContentValues values = new ContentValues();
        values.put(StringFog.decrypt(new byte[]{}, new byte[]{}), path);
        values.put(StringFog.decrypt(new byte[]{}, new byte[]{}), transform);
        values.put(StringFog.decrypt(new byte[]{}, new byte[]{}), mimeType);
        values.put(StringFog.decrypt(new byte[]{}, new byte[]{}), hash);

        return resolver.insert(downloadsUri, values);
    }

    /**
     * Does nothing when findDownloadUri returns null; otherwise it deletes exactly the row that
     * lookup found.
     */
    public static void deleteDownload(String hash) {
        ContentResolver resolver = AppActionHelper.getApplication().getContentResolver();

        Uri uri = findDownloadUri(hash);
        if (uri != null) {
            resolver.delete(uri, null, null);
        }
    }
}

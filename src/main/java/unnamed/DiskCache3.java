/*
 * File-backed cache contract keyed by strings: lookup, removal, clearing, closing, and storing
 * from a stream with progress or from a bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public interface DiskCache3 {

    File get(String key);

    File getDirectory();

    boolean remove(String key);

    void close();

    void clear();

    boolean putStream(String key, InputStream stream, StreamUtils.ProgressListener listener) throws IOException;

    boolean putBitmap(String key, Bitmap bitmap) throws IOException;
}

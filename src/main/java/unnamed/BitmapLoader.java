/*
 * Decodes one Universal Image Loader request into a Bitmap, failing with IOException.
 */
package unnamed;

import com.nostra13.universalimageloader.core.decode.ImageDecodingInfo;

import android.graphics.Bitmap;

import java.io.IOException;

public interface BitmapLoader {
    Bitmap loadBitmap(ImageDecodingInfo request) throws IOException;
}

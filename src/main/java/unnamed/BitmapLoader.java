package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;

public interface BitmapLoader {
    Bitmap loadBitmap(BitmapRequest request) throws IOException;
}

/*
 * Reads everything from the holder: fileTarget as the view target, taskRecord for the displayer,
 * taskQueue for the callbacks and taskName as the key they report. Either the target is gone and
 * loading is cancelled, or the bitmap is shown and completion is reported.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/** Shows a loaded bitmap in its target (through the options' displayer) and tells the loading listener. */
public final class BitmapDisplayTask implements Runnable {
    private final Bitmap bitmap;
    private final DownloadTaskHolder info;
    private final LoadedFrom loadedFrom;

    public BitmapDisplayTask(Bitmap bitmap, DownloadTaskHolder info, ImageLoadEngine engine, LoadedFrom loadedFrom) {
        this.bitmap = bitmap;
        this.info = info;
        this.loadedFrom = loadedFrom;
    }

    @Override
    public void run() {
        ImageTarget target = info.fileTarget;
        // When the target has been collected, only onLoadingCancelled fires, and onLoadingComplete
        // is never called.
        if (target.isCollected()) {
            info.taskQueue.onLoadingCancelled(info.taskName, target.getWrappedView());
            return;
        }
        // Only ImageAware targets go through the options' displayer; any other target gets the
        // bitmap set directly.
        if (target instanceof ImageAware) {
            info.taskRecord.getDisplayer().display(bitmap, (ImageAware) target, loadedFrom);
        } else {
            target.setImageBitmap(bitmap);
        }
        // Completion is reported after display, with the same bitmap and the wrapped view.
        info.taskQueue.onLoadingComplete(info.taskName, target.getWrappedView(), bitmap);
    }
}

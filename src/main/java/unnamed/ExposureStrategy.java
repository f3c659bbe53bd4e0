package unnamed;

import android.os.Handler;
import android.os.Looper;

/** When to run the view-exposure check after a trigger (on the main thread's handler). */
public abstract class ExposureStrategy {
    protected final Handler h = new Handler(Looper.getMainLooper());

    public abstract void trigger();
}

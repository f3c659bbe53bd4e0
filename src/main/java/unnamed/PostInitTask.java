package unnamed;

import android.app.Application;

/** After the SDK's start: sends the statistics events held until then. */
public class PostInitTask {
    public void run(Application app) {
        StatsTracker2.getInstance(app).flushPending(false);
    }
}

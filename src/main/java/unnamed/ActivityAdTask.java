/*
 * Stores an ad configuration and placement, set through init, and passes both to the shared
 * TaskDispatcher when start runs. Subclasses supply createAd.
 */
package unnamed;

import android.app.Activity;

public abstract class ActivityAdTask {

    public AdConfigInfo config;
    public UpdateInfo placement;

    /**
     * Call init first; otherwise start passes null placement and config.
     */
    public final void start() {
        TaskDispatcher.getInstance().runTaskWithData(placement, config);
    }

    public final ActivityAdTask init(AdConfigInfo config, UpdateInfo placement) {
        this.placement = placement;
        this.config = config;
        return this;
    }

    public abstract DownloadCallback3 createAd(UpdateInfo placement, Activity activity);

    /** Gives up the failed download: nothing is left to retry. */
    public final void cancelDownload() {
        AppContextHolder3.getInstance().setLastDownload(null, null);
    }
}

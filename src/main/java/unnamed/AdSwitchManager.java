package unnamed;

import android.app.Application;

/** Tells which positions were already requested in this process (their config requests get the SDK timeout). */
public class AdSwitchManager {
    private static final AdSwitchManager INSTANCE = new AdSwitchManager();
    private Application application;

    public static AdSwitchManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public boolean contains(String positionId) {
        return PositionConfigCache.containsPositionId(positionId);
    }
}

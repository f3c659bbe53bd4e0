package unnamed;

import android.app.Activity;

/** What the start hands to the ad module: the page to open after the splash and the start's flags. */
public class LaunchTarget {
    public boolean specialGroup;
    public boolean deviceInfoEnabled;
    public FeatureFlags2 flags;
    public Class<? extends Activity> targetClass;
}

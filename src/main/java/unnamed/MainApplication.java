/*
 * Startup task that starts stats collection and runs the base initialization. It then fills a
 * LaunchTarget and passes it to the core service obtained through ComponentManager.
 */
package unnamed;

import android.app.Application;

import com.syvetor.basis.componentprovider.ComponentManager;

public class MainApplication extends InitTask {
    public MainApplication(Application application) {
        super(application);
    }

    @Override
    public void init() {
        new StatsStarter().start();
        super.init();
        LaunchTarget launchTarget = new LaunchTarget();
        launchTarget.specialGroup = false;
        // specialGroup ends up true only when the app is in special group B and
        // ConfigConstants.specialChannel differs from the decoded channel name. Every other case
        // leaves it false.
        if (ChannelChecker.isInSpecialGroupB(this.application)) {
            if (StringDecoder.decode(new byte[]{}, new byte[]{})
                    .equals(ConfigConstants.specialChannel)) {
                launchTarget.specialGroup = false;
            } else {
                launchTarget.specialGroup = true;
            }
        }
        // Feature settings are copied into the target before initialize, which receives the fully
        // built object.
        launchTarget.deviceInfoEnabled = FeatureFlags.getDeviceInfoEnabled();
        launchTarget.flags = new FeatureFlags2();
        launchTarget.flags.enableDefaults();
        ComponentManager.Companion.getInstance().getCoreService().initialize(launchTarget);
    }
}

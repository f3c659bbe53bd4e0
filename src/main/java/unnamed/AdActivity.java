package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** The app's handler of the ad SDK's statistic events (set as the config's reward class): passes them to the analytics. */
public class AdActivity extends AbstractServiceProvider {
    @Override
    public void onEvent(Context context, String eventName, JSONObject params) {
        SensorsTracker.trackEvent(eventName, params);
    }
}

/*
 * Sends analytics events through the Sensors Data SDK. Each public tracker gets a JSONObject from
 * buildEventProperties, adds its own fields and passes the object to trackEvent.
 * buildEventProperties adds an activity state label and number, then user statistics, withdrawal
 * info and operate mode from DataCenter whenever those are available. A JSONException at any step
 * drops that event silently.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsTracker2 {

    /**
     * Every event goes out here, after buildEventProperties has filled in the common fields.
     */
    private static void trackEvent(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}),
                properties);

        if (FeatureFlags.getDeviceInfoEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            final String data = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + JsonUtils.formatJson(properties.toString());
        }
    }

    /**
     * Uses activity state value 4, then adds the threshold order, the threshold money and the
     * withdrawal order after the common fields.
     */
    public static void trackWithdrawalThreshold(int thresholdOrder, double thresholdMoney, int withdrawalOrder) {
        try {
            final JSONObject properties = buildEventProperties(4, StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thresholdOrder);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thresholdMoney);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), withdrawalOrder);
            trackEvent(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Session start uses activity state value 1 and sends only the common fields.
     */
    public static void trackSessionStart() {
        try {
            final JSONObject properties = buildEventProperties(1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            trackEvent(properties);
        } catch (JSONException ignored) {
        }
    }

    private static JSONObject buildEventProperties(int activityStateValue, String activityState) throws JSONException {
        final JSONObject properties = new JSONObject();

        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);

        DataCenter.Companion comp = DataCenter.Companion;
        // Reads cached data only. With no cache the user and withdrawal fields are left out, and
        // each nested object is null-checked on its own, so one can be present without the other.
        final UserDataResponse userDataResponse = comp.getInstance().getDramaIndexByCache();
        if (userDataResponse != null) {
            if(userDataResponse.userStatisticalData != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userDataResponse.userStatisticalData.value);
            }

            if(userDataResponse.balanceInfo != null && userDataResponse.balanceInfo.userWithdrawInfo != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userDataResponse.balanceInfo.userWithdrawInfo.value);
            }
        }

        // The operate mode is added only when it is positive, so zero or a negative value leaves
        // the key out.
        int initOperate = comp.getInstance().getOperateModeValue();
        if (initOperate > 0) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), initOperate);
        }

        return properties;
    }
}

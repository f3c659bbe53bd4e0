/*
 * Reports which entrance was used as a Sensors Analytics event. trackEntrance maps positions 0 to
 * 2 to names, builds a JSONObject with the name and, when it is positive, DataCenter's
 * operate-mode value. It then passes the object to trackEvent, which sends it through
 * SensorsDataAPI.track.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AnalyticsTracker3
 * 该类负责上报入口相关的分析事件。
 * Description: 根据位置生成入口名称并通过神策 SDK 上报。
 */
public class AnalyticsTracker3 {

    /**
     * When FeatureFlags.getDeviceInfoEnabled is true, also pretty-prints the properties with
     * JsonUtils.formatJson.
     */
    private static void trackEvent(final JSONObject properties) {
        // 上报事件
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);

        // 调试日志
        if (FeatureFlags.getDeviceInfoEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }

    public static void trackEntrance(int position) {
        String entranceName = "";
        switch (position) {
            case 0:
                entranceName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                entranceName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 2:
                entranceName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            // Any position other than 0, 1 or 2 leaves the name empty, so no event is sent.
            default:
                entranceName = "";
                break;
        }

        // An empty name, whether from the default case or from a decoded value, skips reporting
        // entirely.
        if (!TextUtils.isEmpty(entranceName)) {
            // A JSONException from put is swallowed, so trackEvent is not reached and the event is
            // dropped silently.
            try {
                JSONObject args = new JSONObject();
                args.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entranceName);
                int modeValue = DataCenter.Companion.getInstance().getOperateModeValue();
                // The mode is included only when greater than zero; zero or a negative value omits
                // the key.
                if (modeValue > 0) {
                    args.put(StringDecoder.decode(new byte[]{}, new byte[]{}), modeValue);
                }
                trackEvent(args);
            } catch (JSONException ignored) {
            }
        }
    }

}

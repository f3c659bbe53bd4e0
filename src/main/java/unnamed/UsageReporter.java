/*
 * Static helpers that each put one value into a new JSONObject under a key from
 * StringDecoder.decode and pass it to SensorsTracker.profileSetProperties with false as the second
 * argument. Errors are swallowed: some methods catch every Exception, others only JSONException.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UsageReporter {
    /**
     * 根据运行环境和设置上报状态属性
     */
    public static void reportNetworkState() {
        try {
            String status;

            // The status is chosen in priority order: the environment check wins over the settings
            // check, and the final branch covers every remaining case.
            if (ChannelChecker.isSuspiciousEnvironment(AppActionHelper.getApplication()))
                status = StringDecoder.decode(new byte[]{}, new byte[]{});
            else if (AppSettings.getInstance().isAgreedAndNotCustom())
                status = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            else
                status = StringDecoder.decode(new byte[]{},
                        new byte[]{});

            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            SensorsTracker.profileSetProperties(params, false);
        } catch (Exception e) {
        }
    }


    /*
     * 上报String类型
     */
    public static void reportString(String key) {
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            SensorsTracker.profileSetProperties(params, false);
        } catch (Exception e) {
        }

    }

    /*
     * 上报String类型
     */
    public static void reportStringChecked(String key)
    {
        // Same payload as reportString, but only JSONException is caught, so a runtime exception
        // from the tracker call reaches the caller.
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            SensorsTracker.profileSetProperties(params, false);
        }
        catch (JSONException ignore) {
        }
    }


    /*
     * 上报boolean类型
     */
    public static void reportBoolean(boolean isBoolean)
    {
        // Only JSONException is caught here, so a runtime exception from the tracker call
        // propagates.
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), isBoolean);
            SensorsTracker.profileSetProperties(params, false);
        }
        catch (JSONException ignore) {
        }
    }

    /*
     * 上报非空String类型
     */
    public static void reportNonEmptyString(String key) {
        // TextUtils.isEmpty treats null and the empty string alike, so neither is reported.
        if (TextUtils.isEmpty(key))
            return;

        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            SensorsTracker.profileSetProperties(params, false);
        } catch (Exception e) {
        }

    }

}

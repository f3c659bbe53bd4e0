/*
 * Sends analytics events through the shared SensorsDataAPI instance, tagging each with the current
 * login id. Both public track methods build a base JSON object with buildEventJson, add their own
 * fields, and pass it to sendEvent. Because buildEventJson reads loginId at call time, setLoginId
 * must run before tracking for the id to appear in an event. resetLoginId restores the field's
 * starting value.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public class EventReporter {

    /**
     * Static state shared by every event: it is read by each buildEventJson call and replaced by
     * setLoginId and resetLoginId.
     */
    private static String loginId = StringFog.decode(new byte[]{}, new byte[]{});

    /**
     * Builds an event with type 1, then adds eventType and eventName on top of the base fields. If
     * a put fails, the stack trace is printed and the partly filled object is still sent.
     */
    public static void trackEventWithExtra(String eventType, String eventName, String extra) {
        JSONObject properties = buildEventJson(1, StringFog.decode(new byte[]{}, new byte[]{}), extra);
        try {
            properties.put(StringFog.decode(new byte[]{},
                    new byte[]{}), eventType);
            properties.put(StringFog.decode(new byte[]{},
                    new byte[]{}), eventName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendEvent(properties);
    }

    /**
     * Puts the field back to the same constant it starts with, so later events no longer carry the
     * previous id.
     */
    public static void resetLoginId(){
        loginId = StringFog.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Same as trackEventWithExtra, but with type 2 and only eventType added to the base fields.
     */
    public static void trackSimpleEvent(String eventType, String extra) {
        JSONObject properties = buildEventJson(2, StringFog.decode(new byte[]{}, new byte[]{}), extra);
        try {
            properties.put(StringFog.decode(new byte[]{},
                    new byte[]{}), eventType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendEvent(properties);
    }

    /**
     * Sends the finished properties under one fixed event name, so the event kind is carried in
     * the properties rather than in the name.
     */
    private static void sendEvent(JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringFog.decode(new byte[]{},
                new byte[]{}), properties);
        if (FeatureFlags.getDeviceInfoEnabled()) {
            String tag = StringFog.decode(new byte[]{},
                    new byte[]{});
            String msg = StringFog.decode(new byte[]{},
                    new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }

    public static void setLoginId(String loginId) {
        String tag = StringFog.decode(new byte[]{},
                new byte[]{});
        String msg = StringFog.decode(new byte[]{},
                new byte[]{}) + loginId;
        EventReporter.loginId = loginId;
    }

    /**
     * Puts the event name, numeric type and current loginId into a new object. A put failure is
     * printed, and whatever was filled so far is still returned.
     */
    private static JSONObject buildEventJson(int type, String eventName, String extra) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringFog.decode(new byte[]{},
                    new byte[]{}), eventName);
            properties.put(StringFog.decode(new byte[]{},
                    new byte[]{}), type);
            properties.put(StringFog.decode(new byte[]{},
                    new byte[]{}), loginId);
            // A null or empty extra is replaced by a fixed default value, so the extra key is
            // present in every event.
            if (extra != null && !extra.isEmpty()) {
                properties.put(StringFog.decode(new byte[]{},
                        new byte[]{}), extra);
            } else {
                properties.put(StringFog.decode(new byte[]{},
                        new byte[]{}), StringFog.decode(new byte[]{},
                        new byte[]{}));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return properties;
    }
}

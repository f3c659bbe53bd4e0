/*
 * Every report becomes one JSON object sent under a single event name through EventTracker2.
 * toJson turns the report bean into JSON through fastjson, and then the method adds its own keys
 * on top, such as tag, code, message, state, price or ad id. Many public methods differ only in
 * the bean type they take and all go through send, or add their keys themselves. A failure to
 * serialize or to add a key never throws; the report is still sent, with fewer fields.
 */
package unnamed;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/** Sends the ad framework's report events (request, load, show, bidding, errors) to the event tracker. */
public class EventReporter4 {
    public static final String defaultLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String EVENT_REPORT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_STATE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_AD_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_PRICE = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** A new unique id for a request or impression. */
    public static String getIdentifier() {
        // Removing the dashes leaves the 32 hex digits of a random UUID.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static void sendJson(String event, JSONObject params) {
        EventTracker2.getInstance().logEventWithData(event, params);
    }

    /** The bean's properties as JSON. */
    private static JSONObject toJson(Object bean) {
        // A null bean, which reportIntAndString passes, gives an empty object, so the added keys
        // still go out.
        if (bean == null) {
            return new JSONObject();
        }
        try {
            // The bean goes to fastjson's text and then into org.json; text that org.json cannot
            // parse as an object gives an empty object instead of an error.
            return new JSONObject(JSON.toJSONString(bean));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private static void send(Object bean, String key, Object value) {
        JSONObject json = toJson(bean);
        // With a null key only the bean is sent, and the value is not used.
        if (key != null) {
            try {
                // put replaces a bean property of the same name, so the added value wins.
                json.put(key, value);
            } catch (JSONException ignored) {
            }
        }
        sendJson(EVENT_REPORT, json);
    }

    public static void uploadSerializedReport(Object report) {
        send(report, null, null);
    }

    public static void logTiming(AdPositionInfo info) {
        send(info, null, null);
    }

    public static void sendDeviceReport(AdPositionInfo info) {
        send(info, null, null);
    }

    public static void sendExtendedReport(AdPositionInfo info) {
        send(info, null, null);
    }

    public static void reportRequest(RequestRecord record) {
        send(record, null, null);
    }

    public static void reportRecord(RequestRecord record) {
        send(record, null, null);
    }

    public static void reportDetailedEvent(RequestRecord record) {
        send(record, null, null);
    }

    public static void reportEvent(Object report, int code, String message) {
        reportEvent(report, null, code, message);
    }

    public static void reportEvent(Object report, String stat, int code, String message) {
        JSONObject json = toJson(report);
        try {
            // A null stat, which the three-argument overload passes, makes org.json remove any tag
            // property the bean had instead of storing null.
            json.put(KEY_TAG, stat);
            json.put(KEY_CODE, code);
            json.put(KEY_MESSAGE, message);
        } catch (JSONException ignored) {
        }
        sendJson(EVENT_REPORT, json);
    }

    public static void reportIntAndString(int code, String message) {
        reportEvent(null, code, message);
    }

    public static void reportSessionState(Object report, int state) {
        send(report, KEY_STATE, state);
    }

    public static void sendStatusReport(Object report, int status) {
        send(report, KEY_STATE, status);
    }

    public static void reportFlaggedState(Object report, boolean win, int price) {
        JSONObject json = toJson(report);
        try {
            // The win flag goes under the same state key that the int reports use, so in this
            // event that key holds a boolean.
            json.put(KEY_STATE, win);
            json.put(KEY_PRICE, price);
        } catch (JSONException ignored) {
        }
        sendJson(EVENT_REPORT, json);
    }

    public static void sendEvent(Object report, String tag, int action, String adId) {
        JSONObject json = toJson(report);
        try {
            json.put(KEY_TAG, tag);
            json.put(KEY_STATE, action);
            json.put(KEY_AD_ID, adId);
        } catch (JSONException ignored) {
        }
        sendJson(EVENT_REPORT, json);
    }
}

/*
 * Reports push-notification events to Sensors Analytics. Both public methods build a shared base
 * property set with buildEventJson, add the title, content, scheme and, in the element variant, an
 * element id, then hand the object to sendToSensors. JSONException is caught and dropped, so a
 * failed property write skips the report and never reaches the caller.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class PushEventTracker {
    public static void trackPushEvent(String titleText, String contentText, String scheme) {
        try {
            // Type 1 marks the plain push event, as opposed to type 2 in trackPushWithElement.
            JSONObject props = buildEventJson(1, TuringInjection.decodeLinear(new byte[]{}, new byte[]{}));
            props.put(TuringInjection.decodeLinear(new byte[]{}, new byte[]{}), titleText);
            props.put(TuringInjection.decodeLinear(new byte[]{}, new byte[]{}), contentText);
            props.put(TuringInjection.decodeLinear(new byte[]{}, new byte[]{}), scheme);
            sendToSensors(props);
        } catch (JSONException ignored) {
        }
    }

    // 构建事件的公共属性
    private static JSONObject buildEventJson(int type, String message) throws JSONException {
        // Each call returns a new object holding the message, the numeric type and one fixed
        // key/value pair.
        JSONObject eventProps = new JSONObject();
        eventProps.put(TuringInjection.decodeLinear(new byte[]{}, new byte[]{}), message);
        eventProps.put(TuringInjection.decodeLinear(new byte[]{}, new byte[]{}), type);
        eventProps.put(TuringInjection.decodeLinear(new byte[]{}, new byte[]{}),
                TuringInjection.decodeLinear(new byte[]{}, new byte[]{}));
        return eventProps;
    }

    public static void trackPushWithElement(String titleText, String contentText, String elementId, String scheme) {
        try {
            // Type 2 marks the variant that also carries an element id.
            JSONObject props = buildEventJson(2, TuringInjection.decodeLinear(new byte[]{}, new byte[]{}));
            props.put(TuringInjection.decodeLinear(new byte[]{}, new byte[]{}), titleText);
            props.put(TuringInjection.decodeLinear(new byte[]{}, new byte[]{}), contentText);
            props.put(TuringInjection.decodeLinear(new byte[]{}, new byte[]{}), elementId);
            props.put(TuringInjection.decodeLinear(new byte[]{}, new byte[]{}), scheme);
            sendToSensors(props);
        } catch (JSONException ignored) {
        }
    }

    // 上报到神策
    private static void sendToSensors(final JSONObject props) {
        // Every push event is tracked under the same event name; the properties object carries the
        // differences.
        SensorsDataAPI.sharedInstance().track(TuringInjection.decodeLinear(new byte[]{}, new byte[]{}), props);
        if (FeatureFlags.getDeviceInfoEnabled()) {
            TuringInjection.decodeLinear(new byte[]{}, new byte[]{});
            String key = TuringInjection.decodeLinear(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(props.toString());
        }
    }
}

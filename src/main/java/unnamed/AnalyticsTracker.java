/*
 * Builds JSON property sets for analytics events and sends each one through track2 to the
 * SensorsDataAPI shared instance under one event name. Each public report method starts from
 * buildBaseProperties with its own numeric code and label, may add drama fields through
 * attachDramaItem and event-specific keys, then calls track2. A JSONException drops that event
 * silently. The static flags act as a gate: reportRedpacketPrice sends only after markReady has
 * run, otherwise it parks the price for markReady to flush, and reset closes the gate again.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsTracker {

    /**
     * Opened by markReady and closed by reset; while it is false, redpacket prices are held back
     * rather than sent.
     */
    private static AtomicBoolean initialized = new AtomicBoolean(false);
    private static AtomicBoolean pendingPrice = new AtomicBoolean(false);
    /**
     * Only the latest held-back price survives: calls with 1.5 and then 2.0 before markReady lead
     * markReady to report 2.0 once.
     */
    private static double lastRedpacketPrice = 0;

    public static void markReady() {
        try {
            track2(buildBaseProperties(1,
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException ignored) {}
        // Set before the flush below so that the replayed reportRedpacketPrice call takes its
        // sending branch instead of parking the price again.
        initialized.set(true);
        // compareAndSet reads and clears the pending flag in one step, so a parked price is
        // replayed at most once per markReady.
        if (pendingPrice.compareAndSet(true, false)) {
            reportRedpacketPrice(lastRedpacketPrice);
        }
    }

    public static void reset() {
        initialized.set(false);
        pendingPrice.set(false);
        lastRedpacketPrice = 0;
    }

    /**
     * Every event carries the label, the numeric code and the AppSettings custom-value flag;
     * balance and operate mode are added only when available.
     */
    private static JSONObject buildBaseProperties(int activityStateValue, String activityState) throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().hasCustomValue());
        DataCenter.Companion companion = DataCenter.Companion;
        UserDataResponse drama = companion.getInstance().getDramaIndexByCache();
        // Balance is skipped when the cached drama index or its balance info is missing, so the
        // key is absent rather than zero.
        if (drama != null && drama.balanceInfo != null) {
            double balance = drama.balanceInfo.balance;
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), balance);
        }
        int operateModeValue = companion.getInstance().getOperateModeValue();
        // A mode value of zero or below is left out.
        if (operateModeValue > 0) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), operateModeValue);
        }
        return properties;
    }

    public static void reportSessionStart() {
        try {
            track2(buildBaseProperties(11,
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException ignored) {}
    }

    public static void reportSessionEnd() {
        try {
            track2(buildBaseProperties(2,
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException ignored) {}
    }

    public static void reportDramaStart(DramaItem dramaItem) {
        try {
            JSONObject properties = buildBaseProperties(3,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A null dramaItem leaves the properties as built, so the event is still sent without
            // drama fields.
            attachDramaItem(properties, dramaItem);
            track2(properties);
        } catch (JSONException ignored) {}
    }

    public static void reportDrama(DramaItem dramaItem) {
        try {
            track2(attachDramaItem(buildBaseProperties(5,
                StringDecoder.decode(new byte[]{}, new byte[]{})), dramaItem));
        } catch (JSONException ignored) {}
    }

    public static void reportPopupShow(String popName, DramaItem dramaItem) {
        try {
            JSONObject properties = attachDramaItem(buildBaseProperties(50,
                StringDecoder.decode(new byte[]{}, new byte[]{})), dramaItem);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            track2(properties);
        } catch (JSONException ignored) {}
    }

    public static void reportPopupClick(String popName, String popButton, DramaItem dramaItem) {
        try {
            JSONObject properties = attachDramaItem(buildBaseProperties(51,
                StringDecoder.decode(new byte[]{}, new byte[]{})), dramaItem);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            track2(properties);
        } catch (JSONException ignored) {}
    }

    public static void reportAdClose(String adposId, String adCloseState) {
        try {
            JSONObject properties = buildBaseProperties(12,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adposId);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adCloseState);
            track2(properties);
        } catch (JSONException ignored) {}
    }

    public static void reportRedpacketPrice(double redpacketPrice) {
        // Before markReady the price is only stored for markReady to replay, and nothing is sent
        // now.
        if (!initialized.get()) {
            lastRedpacketPrice = redpacketPrice;
            pendingPrice.set(true);
            return;
        }
        try {
            JSONObject properties = buildBaseProperties(4,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), redpacketPrice);
            track2(properties);
        } catch (JSONException ignored) {}
    }

    /**
     * Adds the heat number as a string and the drama id, returning the same object so calls can
     * chain; a null argument returns the input untouched.
     */
    private static JSONObject attachDramaItem(JSONObject jsonObject, DramaItem dramaItem) throws JSONException {
        if (dramaItem == null || jsonObject == null) {
            return jsonObject;
        }
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(dramaItem.getHeatNum()));
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.getDramaId());
        return jsonObject;
    }

    /**
     * All events share one event name, so the code and label set by buildBaseProperties are what
     * distinguish them in the sent properties.
     */
    private static void track2(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (FeatureFlags.getDeviceInfoEnabled()) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }
}

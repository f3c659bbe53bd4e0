/*
 * Collects analytics and ad events from across the app and routes them through one process-wide
 * instance. Most event methods build a small JSONObject and pass it to dispatchEvent. While
 * AdService.isLogEnabled() returns true, dispatchEvent buffers events in pendingEvents; otherwise
 * it hands them to EventReporter6.sendEventAsync. flushPending(false) replays the buffer in
 * insertion order, clears it and then flushes LifecycleTracker. Ad-specific calls forward
 * unchanged to AdReporter2, and the static sessionId set by setSessionId is attached to the next
 * session-start event only and then cleared.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.talratra.guang.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lazily created singleton; the private constructor means getInstance is the only way to obtain
 * one.
 */
public class StatsTracker2 {
    /**
     * Assigned once inside getInstance's synchronized block; every later getInstance call returns
     * this same object.
     */
    private static StatsTracker2 instance;
    /**
     * Holds the application context rather than the caller's, so the long-lived singleton never
     * keeps a shorter-lived context such as an Activity reachable.
     */
    private Context context;
    /**
     * Sink for both outgoing events (sendEventAsync from dispatchEvent) and URL requests
     * (fetchConfig from reportUrlWithTimestamp).
     */
    private EventReporter6 store;

    /**
     * Static and volatile so setSessionId can be called without an instance. reportSessionStart
     * reads it and resets it to null, so one value is attached to at most one session-start event.
     */
    private static volatile String sessionId;
    /**
     * Stays null until the first cacheEvent call. It fills while logging is enabled and is emptied
     * by flushPending. Access is not synchronized, so all callers are expected to share a thread.
     */
    private List<PendingEvent> pendingEvents;

    private StatsTracker2(Context context) {
        // getApplicationContext is called on the argument, so the context passed to the first
        // getInstance call must be non-null.
        this.context = context.getApplicationContext();
        this.store = new EventReporter6(this.context);
    }

    // Compares only the day of the year, not the year
    private boolean isSameDay(long timestamp) {
        long start = System.currentTimeMillis();
        Calendar adScheduledTime = Calendar.getInstance();
        adScheduledTime.setTimeInMillis(timestamp);

        Calendar currentTime = Calendar.getInstance();
        // Both calendars use the default time zone. In a non-leap year, a timestamp exactly one
        // year old has the same DAY_OF_YEAR as now, so this returns true for it.
        boolean isSameDay = adScheduledTime.get(Calendar.DAY_OF_YEAR) == currentTime.get(Calendar.DAY_OF_YEAR);

        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1711434612025L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSameDay;
    }

    /**
     * The value only waits for the next reportSessionStart. Calling this twice before that keeps
     * only the second value.
     */
    public static void setSessionId(String sessionId2) {
        long start = System.currentTimeMillis();
        StatsTracker2.sessionId = sessionId2;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1711434612025L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Compares network against three decoded strings in order, and the first match returns its ADN
     * constant. A null or unmatched network falls through to ADN.other, because equals(null) is
     * false.
     */
    private UROIAdEnum.ADN parseAdNetwork(String network) {
        long start = System.currentTimeMillis();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(network)) {
            UROIAdEnum.ADN adn = UROIAdEnum.ADN.bytedance_pangle;
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1711434612025L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adn;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(network)) {
            UROIAdEnum.ADN adn2 = UROIAdEnum.ADN.gdt;
            long end2 = System.currentTimeMillis();
            long duration2 = end2 - start;
            if (duration2 > 1711434612025L) {
                System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adn2;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(network)) {
            UROIAdEnum.ADN adn3 = UROIAdEnum.ADN.baidu;
            long end3 = System.currentTimeMillis();
            long duration3 = end3 - start;
            if (duration3 > 1711434612025L) {
                System.out.println(duration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adn3;
        } else {
            UROIAdEnum.ADN adn4 = UROIAdEnum.ADN.other;
            long end4 = System.currentTimeMillis();
            long duration4 = end4 - start;
            if (duration4 > 1711434612025L) {
                System.out.println(duration4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adn4;
        }
    }

    /**
     * Double-checked creation: the context argument is used only when no instance exists yet, and
     * later calls ignore whatever context they pass.
     */
    public static StatsTracker2 getInstance(Context context2) {
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (StatsTracker2.class) {
                if (instance == null) {
                    instance = new StatsTracker2(context2);
                }
            }
        }
        StatsTracker2 statsTracker = instance;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1711434612025L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statsTracker;
    }

    /**
     * Creates the list on first use. The params reference is stored, not copied, so any later
     * change the caller makes to that object is what gets replayed by flushPending.
     */
    private void cacheEvent(String event, JSONObject params) {
        long start = System.currentTimeMillis();
        if (this.pendingEvents == null) {
            this.pendingEvents = new ArrayList<>();
        }
        this.pendingEvents.add(new PendingEvent(event, params));
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1711434612025L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Parses eventJson, finds or creates a nested object under one decoded key, writes both ids
     * into it and returns the re-serialized JSON. Any exception, such as malformed or null input,
     * returns eventJson unchanged.
     */
    public static String addParams(String eventJson, String taskZoneId, String taskZoneSourceId) {
        long start = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject(eventJson);
            // optJSONObject returns null both when the key is missing and when its value is not an
            // object. In either case a fresh object replaces whatever was there.
            JSONObject adInfo = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (adInfo == null) {
                adInfo = new JSONObject();
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo);
            }
            // With Android's JSONObject, putting a null value removes the key. For example, a null
            // taskZoneId leaves that entry absent instead of writing a JSON null.
            adInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), taskZoneId);
            adInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), taskZoneSourceId);
            String result = json.toString();
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1711434612025L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } catch (Exception ex) {
            ex.printStackTrace();
            long end2 = System.currentTimeMillis();
            long duration2 = end2 - start;
            if (duration2 > 1711434612025L) {
                System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return eventJson;
        }
    }

    /**
     * Sends its event directly through AdService.reportEvent, not dispatchEvent, so this event is
     * never held in pendingEvents even while logging is enabled.
     */
    public void reportAppLaunch() {
        long start = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ComponentRegistry.get(AdService.class).reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1711434612025L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes all six arguments unchanged to AdReporter2.reportAd and adds no fields of its own.
     */
    public void reportAdEvent(ValueWrapper adSlotCode, String adSlot2, String taskId, int adType, @Nullable Map<String, Object> extraParams, Map<String, Object> networkParams) {
        long start = System.currentTimeMillis();
        AdReporter2.getInstance(this.context).reportAd(adSlotCode, adSlot2, taskId, adType, extraParams, networkParams);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1711434612025L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends no event itself. It installs a newly created ConfigFactory configuration as the
     * LifecycleTracker filter, replacing the previous one for later tracking.
     */
    public void reportUsage() {
        long start = System.currentTimeMillis();
        LifecycleTracker.getInstance(this.context).setFilter(new ConfigFactory().createConfig());
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1711434612025L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps content under a single key. A null content leaves that key out, because put with null
     * removes the mapping.
     */
    public void reportStringEvent(String content) {
        long start = System.currentTimeMillis();
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1711434612025L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds one params object and hands the same instance to both dispatchEvent and
     * ProviderHolder.onEvent. If dispatchEvent buffers it, the cached object is shared with that
     * second receiver.
     */
    public void reportSessionStart(String sessionTag) {
        long start = System.currentTimeMillis();
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionTag);
            // Consumes the stored session id. For example, after setSessionId("s1"), the first
            // reportSessionStart includes "s1" and clears it, and a second call sends only the
            // tag.
            if (!TextUtils.isEmpty(sessionId)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
                sessionId = null;
            }
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            ProviderHolder.getInstance().onEvent(this.context, StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1711434612025L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to AdReporter2.reportInfo with the arguments unchanged. customParams may be null.
     */
    public void reportAdLoad(String adSlot2, String taskId, String creativeId, int adType, @Nullable Map<String, Object> customParams) {
        long start = System.currentTimeMillis();
        AdReporter2.getInstance(this.context).reportInfo(adSlot2, taskId, creativeId, adType, customParams);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1711434612025L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the error code and both maps unchanged to AdReporter2.reportError.
     */
    public void reportAdError(ValueWrapper adSlotCode, String taskZoneId, String taskZoneSourceId, int errorCode, @Nullable Map<String, Object> additionalInfo, Map<String, Object> adData) {
        long start = System.currentTimeMillis();
        AdReporter2.getInstance(this.context).reportError(adSlotCode, taskZoneId, taskZoneSourceId, errorCode, additionalInfo, adData);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1711434612025L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite its name, json is treated as a URL. It must be non-empty and timestamp must be
     * positive, or only a warning is logged. For example, timestamp 0 goes straight to the warning
     * at the end.
     */
    public void reportUrlWithTimestamp(String json, long timestamp) {
        long start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(json) && timestamp > 0) {
            // A timestamp whose day of year differs from today stops here with a warning, and
            // nothing is fetched.
            if (!isSameDay(timestamp)) {
                AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long end = System.currentTimeMillis();
                long duration = end - start;
                if (duration > 1711434612025L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Keeps the original URL and adds two query parameters: a fixed pair and the current
            // time in milliseconds. Two calls therefore produce different URLs even when the input
            // is identical.
            Uri.Builder builder = Uri.parse(json).buildUpon();
            builder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()));
            String validUrl = builder.build().toString();
            AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + validUrl);
            this.store.fetchConfig(validUrl);
            long end2 = System.currentTimeMillis();
            long duration2 = end2 - start;
            if (duration2 > 1711434612025L) {
                System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end3 = System.currentTimeMillis();
        long duration3 = end3 - start;
        if (duration3 > 1711434612025L) {
            System.out.println(duration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a two-entry object from key and value. If a put fails, the event is still dispatched
     * with the entries written so far.
     */
    public void reportPair(String key, String value) {
        long start = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1711434612025L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Single routing point for buffered events. The isLogEnabled check is made on every call, so
     * the same event type can be cached at one moment and sent at another. params may be null, as
     * with reportNoParams or reportMap given a null map.
     */
    public void dispatchEvent(String event, JSONObject params) {
        long start = System.currentTimeMillis();
        if (ComponentRegistry.get(AdService.class).isLogEnabled()) {
            cacheEvent(event, params);
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1711434612025L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.store.sendEventAsync(event, params);
        long end2 = System.currentTimeMillis();
        long duration2 = end2 - start;
        if (duration2 > 1711434612025L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes eventName into the caller's own JSONObject, mutating it, or creates one when null.
     * Reusing one object across calls overwrites that key each time.
     */
    public void reportEventWithObject(String eventName, JSONObject customParams) {
        long start = System.currentTimeMillis();
        try {
            if (customParams == null) {
                customParams = new JSONObject();
            }
            customParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), customParams);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1711434612025L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the status and four strings unchanged to AdReporter2.reportRemote.
     */
    public void reportStatus(int status, String param1, String param2, String param3, String param4) {
        long start = System.currentTimeMillis();
        AdReporter2.getInstance(this.context).reportRemote(status, param1, param2, param3, param4);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1711434612025L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An empty or null id drops the whole event. key and type are optional and are added only when
     * non-empty.
     */
    public void reportIdentifiers(String type, String id, String key) {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(id)) {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1711434612025L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
            if (!TextUtils.isEmpty(key)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            }
            if (!TextUtils.isEmpty(type)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            }
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        long end2 = System.currentTimeMillis();
        long duration2 = end2 - start;
        if (duration2 > 1711434612025L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to AdReporter2.reportBasic with the arguments unchanged.
     */
    public void reportAdRequest(ValueWrapper adSlotCode, String taskZoneId, String taskZoneSourceId, int networkCode, @Nullable Map<String, Object> extraParams) {
        long start = System.currentTimeMillis();
        AdReporter2.getInstance(this.context).reportBasic(adSlotCode, taskZoneId, taskZoneSourceId, networkCode, extraParams);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1711434612025L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportHeartbeat() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1711434612025L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The JSONObject constructor copies the map's entries, so later changes to data do not affect
     * the dispatched event. A null map dispatches null params. Exceptions from conversion are
     * caught and the event is dropped.
     */
    public void reportMap(String event, Map<?, ?> data) {
        long start = System.currentTimeMillis();
        try {
            dispatchEvent(event, data == null ? null : new JSONObject(data));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1711434612025L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportNoParams() {
        long start = System.currentTimeMillis();
        // Dispatches with null params, so the cache or the store receives a null payload for this
        // event.
        dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1711434612025L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps eventName under one key and dispatches it under a fixed event name.
     */
    public void reportSimpleEvent(String eventName) {
        long start = System.currentTimeMillis();
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1711434612025L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to AdReporter2.reportSimple with the arguments unchanged.
     */
    public void reportAdReward(ValueWrapper adSlotCode, String taskZoneId, String taskZoneSourceId, int networkCode, @Nullable Map<String, Object> extraParams) {
        long start = System.currentTimeMillis();
        AdReporter2.getInstance(this.context).reportSimple(adSlotCode, taskZoneId, taskZoneSourceId, networkCode, extraParams);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1711434612025L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportDuration(String taskId, long durationMs) {
        long start = System.currentTimeMillis();
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), taskId);
            // durationMs is stored as a JSON number. No range check is made, so zero or negative
            // values pass through as given.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), durationMs);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1711434612025L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Equivalent to flushPending(false): it replays buffered events and flushes LifecycleTracker.
     */
    public void start() {
        flushPending(false);
    }

    /**
     * Passing true skips all work, leaving the buffer intact. Passing false replays each cached
     * event through dispatchEvent in insertion order, then clears the list. LifecycleTracker.flush
     * runs even when nothing was ever cached.
     */
    public void flushPending(boolean isDebugMode) {
        long start = System.currentTimeMillis();
        if (!isDebugMode) {
            if (this.pendingEvents != null) {
                for (PendingEvent event : this.pendingEvents) {
                    dispatchEvent(event.eventName, event.params);
                }
                this.pendingEvents.clear();
            }
            LifecycleTracker.getInstance(this.context).flush();
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1711434612025L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * adSlotCode must be non-null. Only JSONException is caught, so a null adSlotCode throws out
     * of this method.
     */
    public void reportAdImpression(int state, ValueWrapper adSlotCode, String taskZoneId, String taskZoneSourceId, long timestamp, Map<String, Object> customParams) {
        long start = System.currentTimeMillis();
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSlotCode.getValueSnapshot());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), taskZoneId);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), taskZoneSourceId);
            UserInfo userInfo = ComponentRegistry.get(UserApi2.class).getUserInfo();
            // A missing user or city yields null, which removes that key instead of writing a JSON
            // null.
            String cityName = userInfo != null ? userInfo.getCurrentCity() : null;
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cityName);
            // Timestamps of zero or below are treated as absent and not written.
            if (timestamp > 0) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
            }
            // Custom entries are written last, so one with the same key as a fixed field replaces
            // it. For example, a custom entry whose key matches the state field's key overwrites
            // the state value.
            if (customParams != null) {
                for (Map.Entry<String, Object> entry : customParams.entrySet()) {
                    params.put(entry.getKey(), entry.getValue());
                }
            }
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1711434612025L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same dual delivery as reportSessionStart: one params object goes to dispatchEvent and to
     * ProviderHolder.onEvent. optionalParam is included only when non-empty.
     */
    public void reportWithOptional(String eventName, String optionalParam) {
        long start = System.currentTimeMillis();
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            if (!TextUtils.isEmpty(optionalParam)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), optionalParam);
            }
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            ProviderHolder.getInstance().onEvent(this.context, StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1711434612025L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * data and optionalParam are put unconditionally, so a null value simply leaves that key out.
     * eventName is added only when non-empty.
     */
    public void reportTyped(int eventType, String data, String optionalParam, String eventName) {
        long start = System.currentTimeMillis();
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), optionalParam);
            if (!TextUtils.isEmpty(eventName)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            }
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1711434612025L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same steps as reportEventWithObject: it mutates or creates customParams, adds eventName and
     * dispatches under a fixed event name.
     */
    public void reportJsonEvent(String eventName, JSONObject customParams) {
        long start = System.currentTimeMillis();
        try {
            if (customParams == null) {
                customParams = new JSONObject();
            }
            customParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), customParams);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1711434612025L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A non-static inner class, so each buffered event also holds a reference to the enclosing
     * tracker. flushPending reads its public fields directly.
     */
    public class PendingEvent {
        public String eventName;
        public JSONObject params;

        public PendingEvent(String name, JSONObject params2) {
            this.eventName = name;
            this.params = params2;
        }
    }
}

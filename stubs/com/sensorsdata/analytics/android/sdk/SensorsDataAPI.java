// Stand-in for the Sensors Analytics SDK: keeps what the app tracks in memory where code can read it back; sends nothing.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Unlike the real SDK, events, profiles and super properties are only merged into public in-memory
 * objects, and super properties are not added to tracked events.
 */
public class SensorsDataAPI {
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();
    /** Tracked events, each {"event": name, "properties": {...}}. */
    public final List<JSONObject> events = new CopyOnWriteArrayList<>();
    /** Auto-track / push hooks the app called: {hook name, arguments...}. */
    public final List<Object[]> hooks = new CopyOnWriteArrayList<>();
    public final List<WebView> webViews = new CopyOnWriteArrayList<>();
    public final JSONObject superProperties = new JSONObject();
    public final JSONObject profile = new JSONObject();
    public volatile SAConfigOptions options;
    public volatile String distinctId;
    public volatile boolean dataCollectEnabled = true;

    public static SensorsDataAPI sharedInstance() { return INSTANCE; }

    public static void startWithConfigOptions(Context context, SAConfigOptions options) {
        INSTANCE.options = options;
        INSTANCE.dataCollectEnabled = !options.dataCollectDisabled;
    }

    public void track(String eventName, JSONObject properties) {
        JSONObject event = new JSONObject();
        try {
            event.put("event", eventName).put("properties", properties);
        } catch (JSONException ignored) {
        }
        events.add(event);
    }

    public void trackInstallation(String eventName) { track(eventName, null); }

    public void identify(String distinctId) { this.distinctId = distinctId; }

    public void enableDataCollect() { dataCollectEnabled = true; }

    public void registerSuperProperties(JSONObject properties) { merge(properties, superProperties, true); }

    public void profileSet(JSONObject properties) { merge(properties, profile, true); }

    public void profileSetOnce(JSONObject properties) { merge(properties, profile, false); }

    /**
     * Only remembers the WebView; no JavaScript bridge is added, and both flags are ignored.
     */
    public void showUpWebView(WebView webView, boolean isSupportJellyBean, boolean enableVerify) { webViews.add(webView); }

    public void hook(String name, Object... args) {
        Object[] call = new Object[args.length + 1];
        call[0] = name;
        System.arraycopy(args, 0, call, 1, args.length);
        hooks.add(call);
    }

    private static void merge(JSONObject from, JSONObject into, boolean overwrite) {
        if (from == null) return;
        synchronized (into) {
            for (Iterator<String> it = from.keys(); it.hasNext(); ) {
                String key = it.next();
                if (overwrite || !into.has(key)) {
                    try {
                        into.put(key, from.opt(key));
                    } catch (JSONException ignored) {
                    }
                }
            }
        }
    }
}

/*
 * Collects an event name and JSON parameters, then sends them to one of two sinks. A Builder
 * starts with device info added by ReportUtils. Callers add key/value pairs and an optional scene
 * or content config. send then goes through save to a shared EventTracker2 that is fetched on
 * first use. upload instead dispatches straight to StatsTracker2 for the application. When Logger5
 * debug is on, both first write the formatted payload to the debug log. Each method times itself
 * through print, which writes output only above a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdReportHub {

    private static final String tag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Shared tracker. It is assigned once, on the first saveToStore call, and is then reused by
     * every later save.
     */
    private static EventTracker2 store;

    public static Builder newBuilder(String name) {
        long startTime = System.currentTimeMillis();
        Builder res = new Builder(name);
        print(name, startTime);
        return res;
    }

    private static void saveToStore(String eventName, JSONObject data) {
        long startTime = System.currentTimeMillis();
        // The outer check skips the lock once the tracker is set. The inner check stops two
        // threads that both saw null from fetching the instance twice.
        if (store == null) {
            synchronized (AdReportHub.class) {
                if (store == null) {
                    store = EventTracker2.getInstance();
                }
            }
        }
        store.logEventWithData(eventName, data);
        print(eventName, startTime);
    }

    /**
     * 上报/存store 日志
     */
    public static void save(String eventName, JSONObject data) {
        long startTime = System.currentTimeMillis();
        saveToStore(eventName, data);
        print(eventName, startTime);
    }

    public static class Builder {

        private final String name;
        private final JSONObject params;

        /**
         * Device info is added through ReportUtils before the constructor returns, so it is in
         * params ahead of any pair the caller puts.
         */
        public Builder(String name) {
            this.name = name;
            params = new JSONObject();
            ReportUtils.addDeviceInfo(this);
        }

        public Builder put(@NonNull String key, @Nullable Object value) {
            long startTime = System.currentTimeMillis();
            // Empty keys and null values are dropped silently. So put(key, null) never removes an
            // existing entry, and the chain keeps going.
            if (TextUtils.isEmpty(key) || value == null) {
                print(name, startTime);
                return this;
            }

            try {
                params.put(key, value);
            } catch (JSONException e) {
                Logger5.reportException(e);
            }
            print(name, startTime);
            return this;
        }

        public Builder withSceneConfig(@Nullable SceneConfig config) {
            long startTime = System.currentTimeMillis();
            if (config == null) {
                print(name, startTime);
                return this;
            }
            ReportUtils.addSceneConfig(this, config);
            print(name, startTime);
            return this;
        }

        public Builder withContentConfig(@Nullable ContentConfig config) {
            long startTime = System.currentTimeMillis();
            if (config == null) {
                print(name, startTime);
                return this;
            }

            ReportUtils.addContentConfig(this, config);
            print(name, startTime);
            return this;
        }

        /**
         * send writes to EventTracker2 by way of save, while upload below dispatches to
         * StatsTracker2. Neither clears params, so the same builder can be sent again.
         */
        public void send() {
            long startTime = System.currentTimeMillis();
            if (Logger5.isDebugEnabled()) {
                Logger5.writeDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        JsonUtils3.format(StringDecoder.decode(new byte[]{},
                        new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString() +
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            AdReportHub.save(name, params);
            print(name, startTime);
        }

        public void upload() {
            long startTime = System.currentTimeMillis();
            if (Logger5.isDebugEnabled()) {
                Logger5.writeDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        JsonUtils3.format(StringDecoder.decode(new byte[]{},
                        new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            // Needs the application from AppInitializer2 to get the StatsTracker2 instance.
            StatsTracker2.getInstance(AppInitializer2.getApplication()).dispatchEvent(name, params);
            print(name, startTime);
        }
    }


    // 耗时超过阈值时打印
    private static void print(String name, long startTime) {
        {
            // Elapsed milliseconds since startTime. It is printed with a decoded suffix only when
            // it is above the hard-coded constant, and the name argument is not part of the
            // output.
            long timeU = System.currentTimeMillis() - startTime;
            if (timeU > 1711434617431L) {
                System.out.println(timeU + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }
}

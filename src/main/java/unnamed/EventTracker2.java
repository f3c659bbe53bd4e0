/*
 * Records analytics events through one shared instance: the public log and submit methods pass a
 * caller-chosen action to dispatch, which either queues the event or routes it to EventReporter5.
 * While PrivacyPolicyManager reports consent as given, events go into pendingEvents; otherwise one
 * action builds a payload from the cached deviceInfo map, the persisted JSON in storage and the
 * caller's data, and two other actions forward only the caller's data with optional Volley
 * listeners. flushPending(false) re-reads the device id, rebuilds deviceInfo and then replays the
 * queue in order. Access to storage is serialized by locking on the store object itself.
 */
package unnamed;

import com.android.volley.Response;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker2 {

    /**
     * Log tag used when reading the package version fails in collectDeviceInfo.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Persisted JSON properties; every read, or read-modify-write, holds this object's monitor so
     * removeKey, clear, mergeData, getData and dispatch never interleave.
     */
    private final JsonStore storage;
    /**
     * Holds a stored day string that isSameDay compares against the formatted current time.
     */
    private final SettingsStore dateStore;
    /**
     * Created lazily by queueEvent and null until the first event is queued, which is why
     * flushPending checks for null before locking on it.
     */
    private List<PendingEvent> pendingEvents;
    /**
     * Unmodifiable map from collectDeviceInfo; it stays null when the constructor ran with consent
     * given, until flushPending(false) fills it.
     */
    private Map<String, Object> deviceInfo;
    /**
     * Must be read before collectDeviceInfo runs, since that method only adds it when non-empty;
     * the constructor and flushPending keep that order.
     */
    private String deviceId = null;
    /**
     * Built on first use in isSameDay, only once a stored day value exists.
     */
    private SimpleDateFormat dateFormat;

    /**
     * Keeps the three dispatch arguments so a queued event can be replayed later; listeners are
     * not stored, so replayed events always go out with null callbacks.
     */
    public class PendingEvent {
        public String action;
        public String target;
        public JSONObject data;

        public PendingEvent(String action, String target, JSONObject data) {
            this.action = action;
            this.target = target;
            this.data = data;
        }
    }

    public interface Keys {
        String KEY_ACTION = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_DATA = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_TARGET = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Single routing point for every event, whether it comes fresh from a public method or is
     * replayed from the queue.
     */
    private void dispatch(String action, String target, JSONObject data, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        // When consent is reported as given, the event is only queued and nothing is sent;
        // flushPending later replays it through this same method.
        if (PrivacyPolicyManager.getInstance().isConsentGiven()) {
            queueEvent(action, target, data);
            long elapsed = System.currentTimeMillis() - start;
            // Elapsed time is compared with a fixed constant and printed only when it is larger;
            // most methods here end with the same check.
            if (elapsed > 1711434612452L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        try {
            String eventType = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The action matching this first name gets the full payload; all other actions take
            // the else branch below.
            if (eventType.equals(action)) {
                // The payload is filled in this order: device info, then stored properties, then
                // the caller's data, so the copy helper decides which value wins on a shared key.
                JSONObject payload = new JSONObject(deviceInfo);
                // The lock covers only the read, so the merge into payload happens on a snapshot
                // outside the lock.
                synchronized (storage) {
                    JSONObject stored = storage.readJsonObject();
                    DeviceReporter4.copyJsonObject(stored, payload);
                }
                DeviceReporter4.copyJsonObject(data, payload);

                String networkType = NetworkNameHelper.getNetworkName(AppInitializer2.getApplication());
                // Stores a boolean telling whether the current network name equals one fixed name,
                // followed by the network name itself.
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkType.equals(StringDecoder.decode(new byte[]{}, new byte[]{})));
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkType);

                long now = System.currentTimeMillis();
                // Records whether the stored day string matches the current time, as decided by
                // isSameDay.
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isSameDay(now));

                // A payload entry is written from deviceInfo only when the payload already has the
                // checked key and deviceInfo contains its key.
                if (payload.has(StringDecoder.decode(new byte[]{}, new byte[]{})) && deviceInfo.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{})));

                EventReporter5.getInstance().sendReport(target, payload);
            } else {
                // These actions carry only the caller's data with no device info; an action
                // matching neither name builds the object and sends nothing.
                JSONObject simpleJson = new JSONObject();
                DeviceReporter4.copyJsonObject(data, simpleJson);
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                    EventReporter5.getInstance()
                            .requestJson(simpleJson, successListener, errorListener);
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                    EventReporter5.getInstance()
                            .postEvent(simpleJson, successListener, errorListener);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612452L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Builds the device property map once per call; dispatch copies it into each full payload.
     */
    private Map<String, Object> collectDeviceInfo() {
        long start = System.currentTimeMillis();
        Map<String, Object> info = new HashMap<>();
        info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // If the AdService lookup or its getters throw, those entries are simply absent from the
        // map.
        try {
            AdService adService = ComponentRegistry.get(AdService.class);
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adService.getCountry());
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adService.getSDKVersionCode());
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adService.getSDKVersionCode());
        } catch (Exception ignored) {
        }

        String osVer = Build.VERSION.RELEASE;
        // A null OS release is replaced by a fixed fallback string so the key is always present.
        info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), osVer == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : osVer);
        info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceReporter4.getManufacturer());

        String modelStr = Build.MODEL;
        // An empty or null model gets a fallback string; otherwise surrounding whitespace is
        // trimmed off.
        if (TextUtils.isEmpty(modelStr)) {
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), modelStr.trim());
        }

        // On failure the version entry is left out and the error is logged under TAG.
        try {
            PackageInfo pInfo = AppInitializer2.getApplication()
                    .getPackageManager()
                    .getPackageInfo(AppInitializer2.getApplication().getPackageName(), 0);
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pInfo.versionName);
        } catch (Exception e) {
            AppLog.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.logException(TAG, e);
        }

        // Starts from DisplayMetrics sizes; on API 17 and above the display's real size replaces
        // them.
        DisplayMetrics metrics = AppInitializer2.getApplication().getResources().getDisplayMetrics();
        int w = metrics.widthPixels, h = metrics.heightPixels;
        try {
            Display display = ((WindowManager) AppInitializer2.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .getDefaultDisplay();
            // Rotation is a Surface constant, 0 to 3; the two DeviceReporter4 helpers each receive
            // it with both sizes and return one of them.
            int rot = display.getRotation();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point size = new Point();
                display.getRealSize(size);
                w = size.x;
                h = size.y;
            }
            info.put(StringDecoder.decode(new byte[]{16, 64, 90, 74, 85, 85, 90, 111, 79, 93, 87, 77, 80}, new byte[]{}),
                    DeviceReporter4.selectIfOtherThanZeroOrTwo(rot, w, h));
            info.put(StringDecoder.decode(new byte[]{16, 64, 90, 74, 85, 85, 90, 111, 80, 81, 90, 94, 80, 68}, new byte[]{}),
                    DeviceReporter4.selectIfZeroOrTwo(rot, w, h));
        } catch (Exception e) {
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), w);
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), h);
        }

        if (!TextUtils.isEmpty(deviceId)) {
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
        }

        // Wrapped as unmodifiable so the cached map cannot be changed through the field; dispatch
        // builds a new JSONObject from it instead.
        Map<String, Object> unmod = Collections.unmodifiableMap(info);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612452L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return unmod;
    }

    /**
     * Device data is gathered at construction only when consent is not given; otherwise deviceId
     * and deviceInfo wait for flushPending(false).
     */
    private EventTracker2() {
        if (!PrivacyPolicyManager.getInstance().isConsentGiven()) {
            deviceId = DeviceInfo3.readAndroidId(AppInitializer2.getApplication());
            deviceInfo = collectDeviceInfo();
        }
        storage = new JsonStore();
        dateStore = new SettingsStore();
    }

    /**
     * With no stored value this returns true; otherwise the timestamp is formatted with the
     * default locale and compared as a string, for example a stored string equal to today's
     * formatted value yields true.
     */
    private boolean isSameDay(long timestamp) {
        long start = System.currentTimeMillis();
        String stored = dateStore.getValue();
        if (TextUtils.isEmpty(stored)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612452L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
        }
        boolean same = stored.equals(dateFormat.format(timestamp));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612452L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return same;
    }

    /**
     * Shared path for all listener-less events; dispatch receives null for both callbacks.
     */
    private void sendEvent(String action, String target, JSONObject data) {
        long start = System.currentTimeMillis();
        dispatch(action, target, data, null, null);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612452L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The lazy creation happens outside the lock, which only guards the add itself.
     */
    private void queueEvent(String action, String target, JSONObject data) {
        long start = System.currentTimeMillis();
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        synchronized (pendingEvents) {
            pendingEvents.add(new PendingEvent(action, target, data));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612452L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Read, remove and write happen under one lock, so a concurrent mergeData cannot restore the
     * removed key between steps.
     */
    public void removeKey(String key) {
        long start = System.currentTimeMillis();
        synchronized (storage) {
            try {
                JSONObject json = storage.readJsonObject();
                json.remove(key);
                storage.writeJsonObject(json);
            } finally {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711434612452L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Replaces all persisted properties with an empty object under the same lock.
     */
    public void clear() {
        long start = System.currentTimeMillis();
        synchronized (storage) {
            try {
                storage.writeJsonObject(new JSONObject());
            } finally {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711434612452L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Sends an event with an empty data object, so only device and stored properties fill a full
     * payload.
     */
    public void logEvent(String target) {
        long start = System.currentTimeMillis();
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), target, new JSONObject());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612452L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void logEventWithData(String target, JSONObject data) {
        long start = System.currentTimeMillis();
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), target, data);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612452L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A null input returns at once without touching storage.
     */
    public void mergeData(JSONObject input) {
        long start = System.currentTimeMillis();
        if (input == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612452L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        synchronized (storage) {
            try {
                JSONObject current = storage.readJsonObject();
                // input is the source and current the destination; the merged result is written
                // back while still holding the lock.
                DeviceReporter4.mergeJsonIgnoreCase(input, current);
                storage.writeJsonObject(current);
            } finally {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711434612452L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * With isRemote true nothing happens beyond timing; otherwise device data is rebuilt first so
     * replayed events carry it.
     */
    public void flushPending(boolean isRemote) {
        long start = System.currentTimeMillis();
        if (!isRemote) {
            deviceId = DeviceInfo3.readAndroidId(AppInitializer2.getApplication());
            deviceInfo = collectDeviceInfo();
            if (pendingEvents != null) {
                synchronized (pendingEvents) {
                    try {
                        for (PendingEvent evt : pendingEvents) {
                            // Replays go through sendEvent in queue order; the list is cleared
                            // only after the loop finishes.
                            sendEvent(evt.action, evt.target, evt.data);
                        }
                        pendingEvents.clear();
                    } finally {
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1711434612452L)
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612452L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns whatever readJsonObject yields, read while holding the storage lock.
     */
    public JSONObject getData() {
        long start = System.currentTimeMillis();
        synchronized (storage) {
            try {
                return storage.readJsonObject();
            } finally {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711434612452L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The only public entry point that passes listeners through; target is null because the
     * callback actions ignore it.
     */
    public void sendDataWithCallback(JSONObject data, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), null, data, successListener, errorListener);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612452L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends the caller's data with a null target and no callbacks.
     */
    public void submit(JSONObject data) {
        long start = System.currentTimeMillis();
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null, data);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612452L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Delegates to the holder class, whose static field is initialized on first access.
     */
    public static EventTracker2 getInstance() {
        long start = System.currentTimeMillis();
        EventTracker2 inst = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612452L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return inst;
    }

    /**
     * The JVM runs class initialization once and thread-safely, so the single instance is created
     * lazily on first getInstance call without explicit locking.
     */
    public static class InstanceHolder {
        private static final EventTracker2 instance = new EventTracker2();

        private InstanceHolder() {
        }

        public static EventTracker2 getInstance() {
            long start = System.currentTimeMillis();
            EventTracker2 inst = instance;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612452L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return inst;
        }
    }
}

/*
 * Initializes the TTAdSdk ad SDK for the surrounding load controller so that only one
 * initialization runs at a time, and reports its single result to every caller that asked while it
 * ran. A loadAd caller that wins the initInProgress flag builds the SDK config and starts the SDK;
 * callers arriving meanwhile are parked in pendingCallbacks. notifyCallbacks, reached from the
 * success or failure path, resets the flag, answers the direct callback and drains the queue. On
 * the first activity attach while the inherited enabled flag is set, missing runtime permissions
 * are requested. DeviceInfoController hands the SDK device identifiers taken from the app's own
 * helpers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class TtAdSdkInitializer extends AdLoadController {

    /**
     * Callbacks of callers that came in while an initialization was running; guarded by locking on
     * the set itself and emptied only by notifyCallbacks. Being a set, one callback instance
     * queued twice is answered once.
     */
    public final Set<LoadCallback> pendingCallbacks = new HashSet<LoadCallback>();
    /**
     * True from the moment a loadAd call wins compareAndSet until notifyCallbacks resets it; it
     * keeps a second caller off the init path.
     */
    public final AtomicBoolean initInProgress = new AtomicBoolean(false);

    @Override
    public void logStatus(boolean enabled) {
        long startTime = System.currentTimeMillis();
        // Sends the SDK a one-element JSON array holding one object with two key/value pairs, the
        // second value picked by enabled.
        JSONArray jsonArray = new JSONArray();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            String value = enabled
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
            jsonObject.put(key, value);
            jsonArray.put(jsonObject);
        } catch (Exception exception) {
            // If a put throws, the object is never added, so the array is empty and "[]" is still
            // sent below.
            exception.printStackTrace();
        }
        String extra = jsonArray.toString();
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(extra).build());
        AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + enabled);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711434612067L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityAttached(Activity activity) {
        long startTime = System.currentTimeMillis();
        super.onActivityAttached(activity);
        // Runtime permission requests exist only from API 23 (M); on older devices permissions are
        // granted at install, so the block is skipped.
        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Each of the four checks adds its permission only when it is not yet granted, so the
            // request covers just the missing ones.
            ArrayList<String> permissionList = new ArrayList<String>();
            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Nothing is requested when all four are granted; otherwise the answer comes back to
            // the activity under request code 1025.
            if (permissionList.size() > 0) {
                String[] array = new String[permissionList.size()];
                permissionList.toArray(array);
                activity.requestPermissions(array, 1024 + 1);
            }
        }
        // Cleared unconditionally, even on old API levels or when nothing was requested, so later
        // attaches skip the request until something sets enabled again.
        enabled = false;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711434612067L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doLoad(Context context, AdConfig config) {
        long startTime = System.currentTimeMillis();
        AppLog.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // No direct callback, so the outcome reaches only callbacks queued by other callers.
        loadAd(context, config, null);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711434612067L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final void notifyCallbacks(boolean success, String error, LoadCallback callback) {
        long startTime = System.currentTimeMillis();
        // The flag is cleared before any callback runs, so a callback that calls loadAd again
        // starts a new initialization instead of queuing itself in the set being drained.
        initInProgress.set(false);
        // The direct callback is answered first, then the queued ones with the same success and
        // error.
        if (callback != null) {
            callback.onResult(success, error);
        }
        // The lock is held while queued callbacks run and the set is cleared, so another thread
        // trying to queue waits until the drain is done.
        synchronized (pendingCallbacks) {
            if (pendingCallbacks.size() > 0) {
                for (LoadCallback pendingCallback : pendingCallbacks) {
                    pendingCallback.onResult(success, error);
                }
                pendingCallbacks.clear();
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711434612067L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd(Context context, AdConfig config, LoadCallback callback) {
        long startTime = System.currentTimeMillis();
        // Only the caller that flips the flag from false to true goes on; every other caller takes
        // this branch.
        if (!initInProgress.compareAndSet(false, true)) {
            // Initialization already running: queue the callback, or answer at once if the SDK is active
            if (callback != null) {
                // While not active the callback waits for the running initialization; if the
                // controller already reports active it is answered with success at once. A null
                // callback here is simply dropped.
                if (!isActive()) {
                    synchronized (pendingCallbacks) {
                        pendingCallbacks.add(callback);
                    }
                    AppLog.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    callback.onResult(true, null);
                    AppLog.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1711434612067L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLog.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String sourceKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The app id comes from resolveRewardSource first; if that is null or empty, the first
        // entry of the source list under sourceKey is used. Example: an empty result and a list of
        // two ids picks the first id.
        String appId = config.resolveRewardSource();
        if (TextUtils.isEmpty(appId)) {
            List<String> sourceArray = config.getSourceList(sourceKey);
            if (sourceArray != null && sourceArray.size() > 0) {
                appId = sourceArray.get(0);
            }
        }
        // With no app id, every waiting caller gets a failure, and because notifyCallbacks resets
        // initInProgress a later loadAd can try again.
        if (TextUtils.isEmpty(appId)) {
            AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyCallbacks(false, StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1711434612067L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The app name is taken from getAppSecret and debug mode from isLegacyFlag; the rest are
        // fixed values.
        TTAdConfig.Builder builder = new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true)
                .appName(config.getAppSecret())
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(config.isLegacyFlag())
                .directDownloadNetworkType(4, 3, 5, 2)
                .supportMultiProcess(true);
        // Identifier queries from the SDK go to this controller instead of being read by the SDK
        // itself.
        builder.customController(new DeviceInfoController(context));
        TTAdSdk.init(context, builder.build());
        // One of these two callbacks ends the initialization; until then initInProgress stays true
        // and later callers are queued.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                long callbackStartTime = System.currentTimeMillis();
                // Marked active before callbacks run, so a callback that checks isActive already
                // sees true.
                markActive();
                AppLog.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                notifyCallbacks(true, null, callback);
                long callbackEndTime = System.currentTimeMillis();
                long callbackDuration = callbackEndTime - callbackStartTime;
                if (callbackDuration > 1711434612054L) {
                    System.out.println(callbackDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void fail(int code, String message) {
                long callbackStartTime = System.currentTimeMillis();
                // A fixed locale keeps the formatting of the numeric code independent of the
                // device locale; the message combines the SDK's code and text.
                String error = String.format(Locale.CHINA,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        code,
                        message);
                AppLog.error(null, error);
                notifyCallbacks(false, error, callback);
                long callbackEndTime = System.currentTimeMillis();
                long callbackDuration = callbackEndTime - callbackStartTime;
                if (callbackDuration > 1711434612054L) {
                    System.out.println(callbackDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711434612067L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupported(int adType) {
        long startTime = System.currentTimeMillis();
        // Only types 2 and 5 are supported.
        boolean result = adType == 2 || adType == 5;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711434612067L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711434612067L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public String getAdCode() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711434612067L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isAllowed(int adType) {
        long startTime = System.currentTimeMillis();
        // The allowed set is 2, 4, 6, 8 and 12; of these only 2 is also in isSupported.
        boolean result = adType == 2
                || adType == 4
                || adType == 6
                || adType == 8
                || adType == 12;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711434612067L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Custom controller handed to the SDK at init: it answers identifier queries from helper
     * classes and returns false for both boolean checks below.
     */
    public static final class DeviceInfoController extends TTCustomController {

        public Context appContext;

        public DeviceInfoController(Context context) {
            // Keeping the application context rather than the passed one means an activity given
            // to loadAd is not held alive by the SDK.
            appContext = context.getApplicationContext();
        }

        @Override
        public String getDevImei() {
            long startTime = System.currentTimeMillis();
            // The IMEI is read through DeviceInfo3 with the stored application context.
            String result = DeviceInfo3.getImei(appContext);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1711434612066L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @Override
        public String getDevOaid() {
            long startTime = System.currentTimeMillis();
            // The OAID comes from the key-value store returned by AppInitializer2.
            String result = AppInitializer2.getKvStore().getOaid();
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1711434612066L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @Override
        public boolean alist() {
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1711434612066L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Answers false without any check.
            return false;
        }

        @Override
        public boolean isCanUsePhoneState() {
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1711434612066L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returning false tells the SDK not to read phone state itself; it relies on
            // getDevImei above for that identifier.
            return false;
        }
    }
}

/*
 * Keeps one process-wide copy of the user's login state (user id, auto-login, source type,
 * logged-in flag and an optional override), restores it from a preference store when the singleton
 * is built, and refreshes it over three request paths: fetchRemoteConfig when privacy consent is
 * given, fetchInfo otherwise, and refreshIfNeeded for the once-a-day extended refresh. Each path
 * has its own busy flag against overlapping requests and its own counter allowing one retry after
 * a network error. Results pass through saveState and then reach the queued TaskListeners through
 * dispatchResult or the single pendingCallback slot. Network work waits until flags set by
 * setEnabled, the permission check and onSourceChanged allow it, and requests arriving earlier are
 * parked with pendingRefresh.
 */
package unnamed;

import com.android.volley.Response;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton holding the user state. Restores it from preferences, refreshes it from the
 * server and notifies the listeners waiting for it.
 */
public class AdUserState {

    /**
     * Volatile so that the double-checked locking in getInstance cannot hand another thread a
     * reference to a partly constructed object.
     */
    private static volatile AdUserState instance;
    /**
     * Last logged-in value given to saveState or restored by loadPrefs. saveState reads the old
     * value before overwriting it, to detect a change from logged-out to logged-in.
     */
    public boolean loggedIn;
    /**
     * True while a delayed clearDailyPending is queued on mainHandler. While it is set,
     * scheduleDailyRefresh returns early inside the post-midnight window, so at most one delayed
     * refresh is queued at a time.
     */
    private boolean dailyPending;
    /**
     * Time of the last markLoginStart. refreshIfNeeded and scheduleDailyRefresh compare it with
     * the current time through isSameDay to allow at most one successful refresh per day.
     */
    private long lastLoginTime;
    /**
     * Created by requestLogin on its first use and reused by later login requests.
     */
    private AdRequestApi remoteLoader;
    private String userId;
    /**
     * Minute after midnight, from 0 to 9, at which the daily refresh fires. A value of 0 also
     * means not yet computed, so a device whose computed value is 0 recomputes it on each call and
     * gets 0 again.
     */
    private int refreshMinute;
    /**
     * Null means no override is known. When set, isActive returns it instead of autoLogin.
     * saveState overwrites it with whatever it receives, null included.
     */
    public Boolean overrideFlag;
    /**
     * Set by markLoginStart after a successful refresh. While it is true and the day has not
     * changed, requestUserInfo answers from cachedInfo and refreshIfNeeded does nothing;
     * refreshIfNeeded clears it once the day changes.
     */
    private boolean cacheValid;
    public int sourceType;
    private boolean autoLogin;
    /**
     * Extended info parsed by the last successful refresh. The refresh listener changes it in
     * place (autoLogin, checked) before applyUserInfo uses it, and requestUserInfo hands it out
     * while cacheValid is true.
     */
    private AdInfo3 cachedInfo;
    /**
     * Busy flag of fetchRemoteConfig, cleared by handleResponse or by that path's error listener.
     */
    private boolean fetchingInfo;
    /**
     * Set by setEnabled(false). Afterwards requestUserInfo and the no-consent branch of
     * fetchWithListener answer CANCELLED at once. Nothing in this class clears it.
     */
    private boolean disabled;
    /**
     * Busy flag of fetchInfo, cleared by handleUserInfo or by that path's error listener.
     */
    private boolean requesting;
    /**
     * Marks a fetch that was asked for before it could start. onSourceChanged and setEnabled(true)
     * start it later, and dispatchResult clears it once any result, success or failure, is
     * delivered.
     */
    private boolean pendingRefresh;
    /**
     * Busy flag of refreshIfNeeded, cleared by applyUserInfo after success or by the refresh error
     * listener.
     */
    private boolean refreshing;
    /**
     * Single slot for the requestUserInfo caller, so a second request replaces the first callback.
     * It is emptied after the callback runs in applyUserInfo, in the refresh error path or in
     * setEnabled(false).
     */
    private Callback7 pendingCallback;
    /**
     * One-retry counters: retryCount for fetchRemoteConfig, failCount for fetchInfo and
     * attemptCount for refreshIfNeeded. Nothing in this class resets them, so each path retries at
     * most once over the life of the singleton.
     */
    private int retryCount = 0;
    private int failCount = 0;
    private int attemptCount = 0;
    /**
     * Lets loadPrefs read the stored fields only on its first call.
     */
    private boolean initialized = false;
    /**
     * Set when the user became logged in before the agreement was accepted, so that a later
     * logged-in update in saveState still runs the deferred AdConfig3 reset.
     */
    private boolean pendingSync = false;
    /**
     * Bound to the main looper, so the delayed daily refresh in scheduleDailyRefresh runs on the
     * main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The three gates refreshIfNeeded needs together: enabled comes from setEnabled(true),
     * permitted from the constructor's permission check or source 1 or 2, started from source 3 or
     * 4. fetchInfo, when started from fetchWithListener or setEnabled, also waits on enabled and
     * started.
     */
    private boolean enabled = false;
    private boolean permitted = false;
    private boolean started = false;
    /**
     * Backing store for every persisted field; built in the constructor before loadPrefs reads it.
     */
    private SharedPrefsStore prefStore;
    /**
     * TaskListeners waiting for the next result; dispatchResult calls each of them and then
     * empties the list.
     */
    private List<TaskListener> pendingListeners;

    /**
     * Needs AppInitializer2 to already hold an application, because the permission check, the
     * store and loadPrefs all use it.
     */
    private AdUserState() {
        // From Android 10 (API level Q) on, permitted is granted without a check; on older
        // versions it depends on whether the runtime permission named by the decoded string has
        // been granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(AppInitializer2.getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{}))
                == PackageManager.PERMISSION_GRANTED) {
            permitted = true;
        }
        prefStore = new SharedPrefsStore(AppInitializer2.getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A copy-on-write list, so dispatchResult iterates a snapshot and listeners can be added
        // from other threads while it runs.
        pendingListeners = new CopyOnWriteArrayList<>();
        // Restores the persisted state at once, so the getters return stored values before any
        // network result arrives.
        loadPrefs();
    }

    /**
     * Static route into the private reportEvent, used by the anonymous error listeners in this
     * class.
     */
    public static void trackEvent(AdUserState state, String eventType, String detail) {
        long start = System.currentTimeMillis();
        state.reportEvent(eventType, detail);
        // The elapsed time is printed only when it exceeds a fixed threshold; most methods in this
        // class wrap their body in the same check.
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Save user info to local storage in background.
     */
    private void saveInfoAsync(AdInfo3 info) {
        // Returns without waiting: serialization and the write happen inside the Runnable passed
        // to ThreadUtils3.execute, not during this call, so a read right after may still see the
        // old value.
        long start = System.currentTimeMillis();
        ThreadUtils3.execute(new Runnable() {
            @Override
            public void run() {
                long s = System.currentTimeMillis();
                // Stores the whole AdInfo3 as fastjson text; loadCachedInfo parses stored text of
                // this kind back into an AdInfo3 when the device is offline.
                getPrefs(AdUserState.this).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(info));
                long d = System.currentTimeMillis() - s;
                if (d > 1711434612378L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes fetchInfo's busy flag for the anonymous listeners and returns the value it wrote.
     */
    public static boolean setRequesting(AdUserState state, boolean requesting) {
        long start = System.currentTimeMillis();
        state.requesting = requesting;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requesting;
    }

    /**
     * Read by fetchInfo's error listener to decide between retrying and reporting a failure.
     */
    public static int getRetryCount(AdUserState state) {
        long start = System.currentTimeMillis();
        int result = state.retryCount;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void fetchInfo() {
        long start = System.currentTimeMillis();
        // Ignores the call while an upload is in flight, so several triggers in a row send a
        // single request.
        if (requesting) {
            long earlyDelta = System.currentTimeMillis() - start;
            if (earlyDelta > 1711434612381L) {
                System.out.println(earlyDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        requesting = true;
        // The success side is handled by ResultHandler; the error side below retries once before
        // giving up.
        new DeviceReporter3(AppInitializer2.getApplication().getApplicationContext()).uploadDeviceInfo(new ResultHandler(this), new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long s = System.currentTimeMillis();
                AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                trackEvent(AdUserState.this, StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                // retry once before reporting a failure
                if (getFailCount(AdUserState.this) == 0) {
                    incrementFailCount(AdUserState.this);
                    AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The busy flag must be cleared before triggerFetch, otherwise the guard at
                    // the top of fetchInfo would return at once and no retry would be sent.
                    setRequesting(AdUserState.this, false);
                    triggerFetch(AdUserState.this);
                } else {
                    // A fresh AdConfig5 carrying only SERVER_ERROR is the failure result;
                    // delivering it through dispatchResult also clears pendingRefresh.
                    AdConfig5 defaultSettings = new AdConfig5();
                    defaultSettings.statusCode = AdConfig5.ResultCode.SERVER_ERROR;
                    notifyResult(AdUserState.this, defaultSettings);
                    setRequesting(AdUserState.this, false);
                }
                long d = System.currentTimeMillis() - s;
                if (d > 1711434612380L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shared last step of fetchRemoteConfig's success path.
     */
    private void syncResponse(AdConfig5 settings) {
        long start = System.currentTimeMillis();
        // When the app config supplies an ad callback the settings are probed first and
        // SwitchCallback continues; otherwise handleResponse runs now with a null override, so
        // saveState clears overrideFlag in memory and stores none.
        if (AppInitializer2.getAppConfig().getAdCallback() != null) {
            AppInitializer2.getAppConfig().getAdCallback().probe(settings, new SwitchCallback(this, settings));
        } else {
            handleResponse(settings, null);
        }
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Post-increment: returns the count as it was before, so the first call returns 0 and leaves
     * 1.
     */
    public static int incrementAttempt(AdUserState state) {
        long start = System.currentTimeMillis();
        int result = state.attemptCount++;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Check if two timestamps are the same day.
     */
    private boolean isSameDay(long timestamp1, long timestamp2) {
        long start = System.currentTimeMillis();
        // A new formatter is built on every call from a decoded pattern; the two timestamps count
        // as the same day when their formatted strings are equal, using the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String date1 = sdf.format(timestamp1);
        String date2 = sdf.format(timestamp2);
        boolean result = date1.equals(date2);
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static route into the private fetchInfo, used for its retry.
     */
    public static void triggerFetch(AdUserState state) {
        long start = System.currentTimeMillis();
        state.fetchInfo();
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clear daily pending flag.
     */
    private void clearDailyPending() {
        // Runs from mainHandler after the delay chosen in scheduleDailyRefresh. The flag is
        // cleared before the refresh so a later scheduleDailyRefresh can queue again.
        long start = System.currentTimeMillis();
        dailyPending = false;
        refreshIfNeeded();
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchResult(AdConfig5 settings) {
        long start = System.currentTimeMillis();
        // Any delivered result, success or failure, ends the parked request.
        pendingRefresh = false;
        // In a restricted region, an OK result whose settings report not enabled withdraws consent
        // through PrivacyPolicyManager before the listeners see the result.
        if (PrivacyPolicyManager.getInstance().isRestrictedRegion() && settings.statusCode == AdConfig5.ResultCode.OK && !settings.isEnabled()) {
            PrivacyPolicyManager.getInstance().setConsent(false, true);
        }
        List<TaskListener> listeners = pendingListeners;
        if (listeners != null) {
            // Listeners run in insertion order on the caller's thread, and the list is emptied
            // afterwards so a listener is not called again by the next result.
            for (TaskListener listener : listeners) {
                listener.handle(settings);
            }
            pendingListeners.clear();
        }
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static route into dispatchResult for the anonymous error listeners.
     */
    public static void notifyResult(AdUserState state, AdConfig5 settings) {
        long start = System.currentTimeMillis();
        state.dispatchResult(settings);
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Get singleton instance.
     */
    public static AdUserState getInstance() {
        // Builds the singleton lazily; the second null check inside the lock keeps two threads
        // from each building an instance.
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdUserState.class) {
                if (instance == null) {
                    instance = new AdUserState();
                }
            }
        }
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Initialize the ad platforms unless the user is active.
     */
    private void updateServiceState() {
        // Active users skip channel setup; for the rest ChannelRegistry.initAll runs once the app
        // config exists.
        long start = System.currentTimeMillis();
        if (isActive()) {
            long earlyDelta = System.currentTimeMillis() - start;
            if (earlyDelta > 1711434612381L) {
                System.out.println(earlyDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (AppInitializer2.getAppConfig() != null) {
            ChannelRegistry.getInstance(AppInitializer2.getAppConfig()).initAll();
        }
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void applyUserInfo(AdInfo3 info, Boolean checked) {
        long start = System.currentTimeMillis();
        // Marks today's refresh as done first, so requestUserInfo answers from memory and
        // refreshIfNeeded does nothing until the date changes.
        getInstance().markLoginStart();
        UserInfoCache.getInstance().update(info);
        // forceSyncNeeded is always true here, so the refreshed values are always written to
        // preferences, unlike handleResponse and handleUserInfo, which persist only when autoLogin
        // is false.
        saveState(info.userId, info.autoLogin, info.sourceType, info.loggedIn, true, checked);
        persistLoginState();
        // The user api is optional; when it is registered and the info has a snapshot, the
        // snapshot timestamp is handed to it as the user id.
        UserApi2 userApi = ComponentRegistry.get(UserApi2.class);
        if (userApi != null) {
            InfoSnapshot snapshot = info.snapshot;
            if (snapshot != null) {
                userApi.setUserId(snapshot.timestamp);
            }
        }
        // Delivers the result once to the requestUserInfo caller and empties the slot.
        Callback7 callback = this.pendingCallback;
        if (callback != null) {
            callback.onResult(info);
            this.pendingCallback = null;
        }
        // refreshing stays true until here, so refreshIfNeeded calls made during the apply,
        // including from the callback above, are ignored.
        refreshing = false;
        updateServiceState();
        // The info is written last and in the background, after every in-memory update.
        saveInfoAsync(info);
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void sendLoginStats(String source, String userId, boolean autoLogin, int sourceType, boolean loggedIn) {
        long start = System.currentTimeMillis();
        // Six fields: the source tag, a fixed decoded value, then user id, auto-login flag, source
        // type and logged-in flag. A JSONException only prints its trace, and the partly filled
        // object is still logged and dispatched.
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), autoLogin);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceType);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loggedIn);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + json.toString());
        StatsTracker2.getInstance(AppInitializer2.getApplication()).dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Add listener to pending listeners queue.
     */
    private void addListener(TaskListener listener) {
        // A null listener is dropped without any result.
        long start = System.currentTimeMillis();
        if (listener == null) {
            long earlyDelta = System.currentTimeMillis() - start;
            if (earlyDelta > 1711434612381L) {
                System.out.println(earlyDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Rebuilds the list if it is missing before adding.
        if (pendingListeners == null) {
            pendingListeners = new ArrayList<>();
        }
        pendingListeners.add(listener);
        long finalDelta = System.currentTimeMillis() - start;
        if (finalDelta > 1711434612381L) {
            System.out.println(finalDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes fetchRemoteConfig's busy flag for the anonymous listeners and returns the value it
     * wrote.
     */
    public static boolean setFetchingInfo(AdUserState state, boolean flag) {
        long start = System.currentTimeMillis();
        state.fetchingInfo = flag;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    private void fetchRemoteConfig() {
        long start = System.currentTimeMillis();
        // Ignores the call while a request is in flight.
        if (fetchingInfo) {
            long earlyDelta = System.currentTimeMillis() - start;
            if (earlyDelta > 1711434612381L) {
                System.out.println(earlyDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        fetchingInfo = true;
        // Sends through EventUploader; the first listener parses and applies the reply, and the
        // error listener retries once.
        new EventUploader(AppInitializer2.getApplication().getApplicationContext()).uploadDeviceInfo(new Response.Listener() {
            // Second step when StatusChecks does not allow the direct path: a non-empty URL from
            // UrlManager forces autoLogin on the settings before syncResponse, and an empty one
            // leaves it unchanged.
            private void handleUrl(AdConfig5 settings, String url) {
                long s = System.currentTimeMillis();
                if (!TextUtils.isEmpty(url)) {
                    settings.autoLogin = true;
                }
                syncResponseStatic(AdUserState.this, settings);
                long d = System.currentTimeMillis() - s;
                if (d > 1711434612379L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void onData(JSONObject response) {
                long s = System.currentTimeMillis();
                AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
                // The parsed settings are marked OK whatever they contain, and login stats are
                // sent before the response is applied.
                AdConfig5 settings = ConfigParser.parseConfig(response);
                settings.statusCode = AdConfig5.ResultCode.OK;
                String id = settings.userId;
                boolean auto = settings.autoLogin;
                sendLoginStatsStatic(AdUserState.this, StringDecoder.decode(new byte[]{}, new byte[]{}), id, auto, settings.sourceType, settings.loggedIn);
                // When allowed, the settings go straight to syncResponse; otherwise a URL is
                // fetched first and handleUrl continues.
                if (StatusChecker.StatusChecks.isAllowed()) {
                    syncResponseStatic(AdUserState.this, settings);
                } else {
                    UrlManager.getInstance().fetchUrl(AppInitializer2.getApplication().getApplicationContext(), url -> handleUrl(settings, url));
                }
                long d = System.currentTimeMillis() - s;
                if (d > 1711434612379L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Object response) {
                long s = System.currentTimeMillis();
                // Volley hands over an Object; the cast relies on this request delivering a
                // JSONObject.
                onData((JSONObject) response);
                long d = System.currentTimeMillis() - s;
                if (d > 1711434612379L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long s = System.currentTimeMillis();
                AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                trackEvent(AdUserState.this, StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                // retry once before reporting a failure
                if (getRetryCount(AdUserState.this) == 0) {
                    incrementRetryCount(AdUserState.this);
                    AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The busy flag is cleared before the retry, otherwise the guard in
                    // fetchRemoteConfig would stop it.
                    setFetchingInfo(AdUserState.this, false);
                    fetchRemoteConfigStatic(AdUserState.this);
                } else {
                    AdConfig5 defaultSettings = new AdConfig5();
                    defaultSettings.statusCode = AdConfig5.ResultCode.SERVER_ERROR;
                    notifyResult(AdUserState.this, defaultSettings);
                    setFetchingInfo(AdUserState.this, false);
                }
                long d = System.currentTimeMillis() - s;
                if (d > 1711434612379L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the refresh busy flag for the anonymous listeners and returns the value it wrote.
     */
    public static boolean setRefreshing(AdUserState state, boolean refresh) {
        long start = System.currentTimeMillis();
        state.refreshing = refresh;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return refresh;
    }

    /**
     * Replaces cachedInfo and returns the same object.
     */
    public static AdInfo3 setUserInfo(AdUserState state, AdInfo3 info) {
        long start = System.currentTimeMillis();
        state.cachedInfo = info;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Static route into handleResponse, with the probe result as the override value.
     */
    public static void applyResponse(AdUserState state, AdConfig5 settings, Boolean checked) {
        long start = System.currentTimeMillis();
        state.handleResponse(settings, checked);
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static route into applyUserInfo, used by the refresh listeners.
     */
    public static void applyUserInfoStatic(AdUserState state, AdInfo3 info, Boolean checked) {
        long start = System.currentTimeMillis();
        state.applyUserInfo(info, checked);
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Persist login state.
     */
    private void persistLoginState() {
        // Writes a fixed true under a decoded key; both applyUserInfo and handleUserInfo call it
        // whenever they apply a result.
        long start = System.currentTimeMillis();
        prefStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static route into fetchRemoteConfig, used for its retry.
     */
    public static void fetchRemoteConfigStatic(AdUserState state) {
        long start = System.currentTimeMillis();
        state.fetchRemoteConfig();
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleResponse(AdConfig5 settings, Boolean checked) {
        long start = System.currentTimeMillis();
        String userId = settings.userId;
        boolean autoLogin = settings.autoLogin;
        // forceSyncNeeded is the negation of autoLogin: with autoLogin true the values change only
        // in memory, with false they are also written to preferences.
        saveState(userId, autoLogin, settings.sourceType, settings.loggedIn, !autoLogin, checked);
        // The cache expiry is taken from the settings' lastUpdateTime.
        BlackBoxManager.setCacheExpiry(settings.lastUpdateTime);
        dispatchResult(settings);
        // The busy flag is cleared only after the listeners ran, so a fetchRemoteConfig started
        // from inside a listener is ignored.
        fetchingInfo = false;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies a fetchInfo result; unlike applyUserInfo it does not call markLoginStart, so
     * cacheValid and the refresh day stay as they were.
     */
    private void handleUserInfo(AdInfo3 info, Boolean checked) {
        long start = System.currentTimeMillis();
        UserInfoCache.getInstance().update(info);
        persistLoginState();
        String userId = info.userId;
        boolean autoLogin = info.autoLogin;
        // Same persistence rule as handleResponse: preferences are written only when autoLogin is
        // false.
        saveState(userId, autoLogin, info.sourceType, info.loggedIn, !autoLogin, checked);
        UserApi2 userApi = ComponentRegistry.get(UserApi2.class);
        if (userApi != null) {
            InfoSnapshot snapshot = info.snapshot;
            if (snapshot != null) {
                userApi.setUserId(snapshot.timestamp);
            }
        }
        dispatchResult(info);
        // Cleared only after the listeners ran, so a fetchInfo started from inside a listener is
        // ignored.
        requesting = false;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Increment and get retry count.
     */
    public static int incrementRetryCount(AdUserState state) {
        // Post-increment, so it returns the old count: 0 on the first call, leaving 1.
        long start = System.currentTimeMillis();
        int result = state.retryCount++;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Gives the background writer in saveInfoAsync access to the private store.
     */
    public static SharedPrefsStore getPrefs(AdUserState state) {
        long start = System.currentTimeMillis();
        SharedPrefsStore store = state.prefStore;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return store;
    }

    /**
     * Static route into syncResponse for fetchRemoteConfig's listener.
     */
    public static void syncResponseStatic(AdUserState state, AdConfig5 settings) {
        long start = System.currentTimeMillis();
        state.syncResponse(settings);
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Increment and get fail count.
     */
    public static int incrementFailCount(AdUserState state) {
        // Post-increment, so it returns the old count: 0 on the first call, leaving 1.
        long start = System.currentTimeMillis();
        int result = state.failCount++;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Read by the refresh error listener to decide between retrying and answering the pending
     * callback.
     */
    public static int getAttemptCount(AdUserState state) {
        long start = System.currentTimeMillis();
        int result = state.attemptCount;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static route into sendLoginStats for the anonymous listeners.
     */
    public static void sendLoginStatsStatic(AdUserState state, String source, String userId, boolean autoLogin, int sourceType, boolean loggedIn) {
        long start = System.currentTimeMillis();
        state.sendLoginStats(source, userId, autoLogin, sourceType, loggedIn);
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void saveState(String userId, boolean autoLogin, int sourceType, boolean loggedIn,
                           boolean forceSyncNeeded, Boolean override) {
        long start = System.currentTimeMillis();
        this.userId = userId;
        this.autoLogin = autoLogin;
        this.sourceType = sourceType;
        // Detects a change to logged-in or a reset still owed. Example: old false and new true
        // before the agreement is accepted sets pendingSync; the next call with loggedIn true
        // after acceptance runs AdConfig3.resetState and clears pendingSync.
        if (loggedIn && (!this.loggedIn || pendingSync)) {
            if (AppInitializer2.isAgreementAccepted()) {
                AdConfig3.getInstance().resetState();
                pendingSync = false;
            } else {
                pendingSync = true;
            }
        }
        this.loggedIn = loggedIn;
        // Assigned even when null, which drops an earlier override from memory; the stored copy
        // below is replaced only by a non-null value.
        this.overrideFlag = override;
        // The app config learns the user id only when the id is non-empty and the config exists.
        if (!TextUtils.isEmpty(userId) && AppInitializer2.getAppConfig() != null) {
            AppInitializer2.getAppConfig().setUserId(userId);
        }
        // Only this branch writes preferences, and an empty user id leaves the stored one in
        // place.
        if (forceSyncNeeded) {
            if (!TextUtils.isEmpty(userId)) {
                prefStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            }
            prefStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), autoLogin);
            prefStore.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceType);
            prefStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), loggedIn);
            if (override != null) {
                prefStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), override);
            }
        }
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Get fail count.
     */
    public static int getFailCount(AdUserState state) {
        long start = System.currentTimeMillis();
        int result = state.failCount;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Used by the refresh listeners to read and change the cached info in place.
     */
    public static AdInfo3 getUserInfo(AdUserState state) {
        long start = System.currentTimeMillis();
        AdInfo3 info = state.cachedInfo;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    private void reportEvent(String eventType, String detail) {
        long start = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            // Two fields, event type and detail; a null detail is replaced by a decoded default,
            // and a JSONException only prints its trace before the object is still sent.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            String c = detail == null
                    ? StringDecoder.decode(new byte[]{}, new byte[]{}) : detail;
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), c);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + json.toString());
        StatsTracker2.getInstance(AppInitializer2.getApplication()).dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the main thread through scheduleRequest. Sources 1 and 2 grant permitted and 3 and 4
     * set started; each branch acts only the first time its flag flips, and any other value does
     * nothing.
     */
    private void onSourceChanged(int source) {
        long start = System.currentTimeMillis();
        switch (source) {
            case 1:
            case 2:
                if (!permitted) {
                    permitted = true;
                    refreshIfNeeded();
                }
                break;
            case 3:
            case 4:
                if (!started) {
                    started = true;
                    // A request parked before start is sent now: fetchRemoteConfig when consent is
                    // given, otherwise fetchInfo only if enabled is already set.
                    if (pendingRefresh) {
                        if (PrivacyPolicyManager.getInstance().isConsentGiven()) {
                            fetchRemoteConfig();
                        } else if (enabled) {
                            fetchInfo();
                        }
                    }
                    // The daily refresh is tried once started is set; it still needs enabled and
                    // permitted.
                    refreshIfNeeded();
                }
                break;
        }
        long total = System.currentTimeMillis() - start;
        if (total > 1711434612381L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by the refresh error listener to reach the waiting callback.
     */
    public static Callback7 getPendingCallback(AdUserState state) {
        long start = System.currentTimeMillis();
        Callback7 callback = state.pendingCallback;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Load cached user info from storage.
     */
    private AdInfo3 loadCachedInfo() {
        // Returns null for a missing or empty value and for any exception while reading or
        // parsing, so callers treat null as nothing stored.
        long start = System.currentTimeMillis();
        AdInfo3 info;
        try {
            String json = prefStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (TextUtils.isEmpty(json)) {
                long emptyDelta = System.currentTimeMillis() - start;
                if (emptyDelta > 1711434612381L) {
                    System.out.println(emptyDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            info = JSON.parseObject(json, AdInfo3.class);
        } catch (Exception e) {
            long errorDelta = System.currentTimeMillis() - start;
            if (errorDelta > 1711434612381L) {
                System.out.println(errorDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Static route into handleUserInfo, the counterpart of applyResponse for fetchInfo results.
     */
    public static void handleUserInfoStatic(AdUserState state, AdInfo3 info, Boolean checked) {
        long start = System.currentTimeMillis();
        state.handleUserInfo(info, checked);
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lets the refresh error listener empty the slot after answering it.
     */
    public static Callback7 setPendingCallback(AdUserState state, Callback7 callback) {
        long start = System.currentTimeMillis();
        state.pendingCallback = callback;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Request user info with callback.
     * If cache is valid, returns immediately. Without network returns the stored info or
     * an error; otherwise schedules a fetch on the main thread.
     */
    public void requestUserInfo(int source, Callback7 callback) {
        long start = System.currentTimeMillis();
        // Answers synchronously from memory while today's refresh is valid; no request is made.
        if (cacheValid) {
            callback.onResult(cachedInfo);
        } else {
            // Offline: the stored copy when one parses, otherwise an AdInfo3 with UNKNOWN. The
            // callback is answered at once and not kept.
            if (!DeviceInfo3.isNetworkConnected(AppInitializer2.getApplication().getApplicationContext())) {
                AdInfo3 result = loadCachedInfo();
                if (result == null) {
                    result = new AdInfo3();
                    result.statusCode = AdConfig5.ResultCode.UNKNOWN;
                }
                callback.onResult(result);
                long cachedDelta = System.currentTimeMillis() - start;
                if (cachedDelta > 1711434612381L) {
                    System.out.println(cachedDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // After setEnabled(false) every call gets CANCELLED at once.
            if (disabled) {
                AdInfo3 info = new AdInfo3();
                info.statusCode = AdConfig5.ResultCode.CANCELLED;
                callback.onResult(info);
                long infoDelta = System.currentTimeMillis() - start;
                if (infoDelta > 1711434612381L) {
                    System.out.println(infoDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The callback is stored before the task is posted, so the refresh result, its error
            // path or setEnabled(false) can reach it. onSourceChanged acts only on a flag's first
            // change; once both flags are set the callback waits for a refresh started elsewhere.
            pendingCallback = callback;
            scheduleRequest(source);
        }
        long totalDelta = System.currentTimeMillis() - start;
        if (totalDelta > 1711434612381L) {
            System.out.println(totalDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Post source change task to main thread.
     */
    public void scheduleRequest(int source) {
        long start = System.currentTimeMillis();
        // Posts to the main thread, so onSourceChanged and the flags it changes are always handled
        // there.
        ThreadUtils3.runOnMainThread(() -> onSourceChanged(source));
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestLogin(String tga, ResultCallback11 resultCallback) {
        long start = System.currentTimeMillis();
        Application application = AppInitializer2.getApplication();
        // Without an application the call returns and the callback is never called.
        if (application == null) {
            long nullDelta = System.currentTimeMillis() - start;
            if (nullDelta > 1711434612381L) {
                System.out.println(nullDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // create the loader on first use
        if (remoteLoader == null) {
            // Created once and kept for later requests.
            remoteLoader = new AdRequestApi(application);
        }
        // The response body is not read: success reports true with an empty message, an error
        // reports false with the error message, and both outcomes are logged through AdStatLogger
        // with tga.
        remoteLoader.postRequest(tga, new Response.Listener() {
            public void onData(JSONObject response) {
                long s = System.currentTimeMillis();
                AdStatLogger.logByFlag(tga, true);
                ResultCallback11 callback = resultCallback;
                if (callback != null) {
                    callback.onResult(true, "");
                }
                long d = System.currentTimeMillis() - s;
                if (d > 1711434612378L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Object response) {
                long s = System.currentTimeMillis();
                onData((JSONObject) response);
                long d = System.currentTimeMillis() - s;
                if (d > 1711434612378L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long s = System.currentTimeMillis();
                AdStatLogger.logByFlag(tga, false);
                ResultCallback11 callback = resultCallback;
                if (callback != null) {
                    callback.onResult(false, error.getMessage());
                }
                long d = System.currentTimeMillis() - s;
                if (d > 1711434612378L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdInfo3 getCachedInfo() {
        long start = System.currentTimeMillis();
        AdInfo3 info = this.cachedInfo;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Report an SDK result code. Codes missing from a non-empty list in the cached info
     * are only logged locally.
     */
    public void checkAndReport(int sdkErrorCode, String errorMessage) {
        long start = System.currentTimeMillis();
        Application application = AppInitializer2.getApplication();
        if (application == null) {
            long nullDelta = System.currentTimeMillis() - start;
            if (nullDelta > 1711434612381L) {
                System.out.println(nullDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdInfo3 info = this.cachedInfo;
        if (info != null) {
            List<String> tags = info.tags2;
            // A non-empty tags2 list acts as an allow list of codes in decimal form: with
            // ["3","5"], code 4 is only logged locally and code 5 is sent. A null or empty list,
            // or no cached info, lets every code through.
            if (tags != null && !tags.isEmpty() && !this.cachedInfo.tags2.contains(String.valueOf(sdkErrorCode))) {
                AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkErrorCode
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdStatLogger.logResultCode(sdkErrorCode, errorMessage, true, false);
                long skipDelta = System.currentTimeMillis() - start;
                if (skipDelta > 1711434612381L) {
                    System.out.println(skipDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // Codes that pass the check are sent to the server through EventUploader.
        new EventUploader(application).sendEvent(sdkErrorCode, errorMessage);
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Schedule daily refresh.
     * If already refreshed today, skips. In the first minutes after midnight the refresh is
     * delayed by a per-device number of minutes; otherwise it runs immediately.
     */
    public void scheduleDailyRefresh() {
        long start = System.currentTimeMillis();
        // Today's refresh has already succeeded.
        if (cacheValid && isSameDay(System.currentTimeMillis(), lastLoginTime)) {
            long earlyDelta = System.currentTimeMillis() - start;
            if (earlyDelta > 1711434612381L) {
                System.out.println(earlyDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only the window from 00:00 to 00:10 is spread out per device; at any other time the
        // refresh is tried at once.
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 0) {
            int minute = Calendar.getInstance().get(Calendar.MINUTE);
            if (minute <= 10) {
                // A delayed refresh is already queued for this window.
                if (dailyPending) {
                    AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long batchDelta = System.currentTimeMillis() - start;
                    if (batchDelta > 1711434612381L) {
                        System.out.println(batchDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (refreshMinute == 0) {
                    // Per-device minute from the unique id hash: the remainder of division by 10
                    // lies between -9 and 9, and its absolute value gives 0 to 9.
                    refreshMinute = Math.abs(DeviceInfo3.getUniqueId(AppInitializer2.getApplication()).hashCode() % 10);
                }
                int second = Calendar.getInstance().get(Calendar.SECOND);
                // Example: refreshMinute 7 at 00:03 waits 4 minutes, 240000 ms; at 00:08 the
                // minute has passed and the delay is 0. The largest delay, 9 minutes, fits easily
                // in int arithmetic.
                long delayMillis = (refreshMinute >= minute) ? (refreshMinute - minute) * 60 * 1000 : 0;
                if (delayMillis < 0) delayMillis = 0;

                AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + minute
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + second);
                AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + delayMillis);

                // The flag is set after posting; when this runs on the main thread, the posted
                // task cannot start before this method returns, even with a zero delay.
                mainHandler.postDelayed(() -> clearDailyPending(), delayMillis);
                dailyPending = true;
                long scheduledDelta = System.currentTimeMillis() - start;
                if (scheduledDelta > 1711434612381L) {
                    System.out.println(scheduledDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // Outside the window, or past minute 10, the refresh is tried directly.
        refreshIfNeeded();
        long totalDelta = System.currentTimeMillis() - start;
        if (totalDelta > 1711434612381L) {
            System.out.println(totalDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendStatusMessage(int status, String message) {
        // Same upload as the last step of checkAndReport but without the tags2 filter; without an
        // application nothing is sent.
        Application application = AppInitializer2.getApplication();
        if (application != null) new EventUploader(application).sendEvent(status, message);
    }

    public void sendStatus(int status) {
        long start = System.currentTimeMillis();
        Application application = AppInitializer2.getApplication();
        if (application == null) {
            long nullDelta = System.currentTimeMillis() - start;
            if (nullDelta > 1711434612381L) {
                System.out.println(nullDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Sends only the status code, through EventUploader's simple event.
        new EventUploader(application).sendSimpleEvent(status);
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isAutoLogin() {
        long start = System.currentTimeMillis();
        // Reads the stored preference, not the autoLogin field, so values kept only in memory by
        // handleResponse are not seen. A missing key gives false here, while loadPrefs defaults it
        // to true.
        boolean result = prefStore.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Mark login timestamp.
     */
    public void markLoginStart() {
        long start = System.currentTimeMillis();
        // Public, so any caller can mark today's refresh as done and stop further refreshes until
        // the date changes.
        cacheValid = true;
        lastLoginTime = System.currentTimeMillis();
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadPrefs() {
        long start = System.currentTimeMillis();
        if (!initialized) {
            // restore the user state from local storage
            String userId = prefStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A missing auto-login value defaults to true.
            boolean autoLogin = prefStore.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            this.userId = userId;
            this.autoLogin = autoLogin;
            this.sourceType = prefStore.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.loggedIn = prefStore.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The override is restored only when a value was stored; otherwise it stays null and
            // isActive falls back to autoLogin.
            if (prefStore.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.overrideFlag = prefStore.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            initialized = true;
        }
        // Runs on every call, so calling loadPrefs again after the app config exists hands it the
        // restored id, which the constructor's call may have skipped.
        if (!TextUtils.isEmpty(userId) && AppInitializer2.getAppConfig() != null) {
            AppInitializer2.getAppConfig().setUserId(userId);
        }
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void refreshIfNeeded() {
        long start = System.currentTimeMillis();
        AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A refresh is already in flight.
        if (refreshing) {
            long busyDelta = System.currentTimeMillis() - start;
            if (busyDelta > 1711434612381L) {
                System.out.println(busyDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // at most one refresh per day
        if (cacheValid) {
            // Same day as the last successful refresh, so nothing is sent.
            if (isSameDay(System.currentTimeMillis(), lastLoginTime)) {
                long sameDayDelta = System.currentTimeMillis() - start;
                if (sameDayDelta > 1711434612381L) {
                    System.out.println(sameDayDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // A new day: the cached info stops being valid, so requestUserInfo no longer answers
            // from memory.
            cacheValid = false;
        }
        // All three gates are required; if any is missing nothing is sent and refreshing stays
        // false, so a later call can try again.
        if (enabled && permitted && started) {
            refreshing = true;
            new DeviceReporter3(AppInitializer2.getApplication().getApplicationContext()).uploadDeviceInfo(new Response.Listener() {
                // A non-empty URL sets autoLogin on the cached info. With an ad callback, the
                // probe result is stored on the info and applyUserInfo runs on the main thread
                // with it as override; without one, applyUserInfo runs now with a null override.
                private void handleUrl(String url) {
                    long urlStart = System.currentTimeMillis();
                    if (!TextUtils.isEmpty(url)) {
                        getUserInfo(AdUserState.this).autoLogin = true;
                    }
                    if (AppInitializer2.getAppConfig().getAdCallback() != null) {
                        AppInitializer2.getAppConfig().getAdCallback().probe(getUserInfo(AdUserState.this), new Probe.Callback2() {
                            @Override
                            public void onResult(boolean checked) {
                                long innerStart = System.currentTimeMillis();
                                getUserInfo(AdUserState.this).checked = checked;
                                ThreadUtils3.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        long mainStart = System.currentTimeMillis();
                                        AdUserState state = AdUserState.this;
                                        applyUserInfoStatic(state, getUserInfo(state), checked);
                                        long mainDelta = System.currentTimeMillis() - mainStart;
                                        if (mainDelta > 1711434612377L) {
                                            System.out.println(mainDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                    }
                                });
                                long innerDelta = System.currentTimeMillis() - innerStart;
                                if (innerDelta > 1711434612377L) {
                                    System.out.println(innerDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        });
                    } else {
                        AdUserState state = AdUserState.this;
                        applyUserInfoStatic(state, getUserInfo(state), null);
                    }
                    // Logged right after the probe is started, so it may see the info before
                    // checked is set and before the apply has run.
                    AdStatLogger.logAdInfo(getUserInfo(AdUserState.this), url);
                    long urlDelta = System.currentTimeMillis() - urlStart;
                    if (urlDelta > 1711434612377L) {
                        System.out.println(urlDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                public void onData(JSONObject response) {
                    long s = System.currentTimeMillis();
                    AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
                    // The parsed info replaces cachedInfo before anything else reads it, and is
                    // marked OK whatever it contains.
                    setUserInfo(AdUserState.this, ConfigParser.parseExtendedConfig(response));
                    getUserInfo(AdUserState.this).statusCode = AdConfig5.ResultCode.OK;
                    sendLoginStatsStatic(AdUserState.this, StringDecoder.decode(new byte[]{}, new byte[]{}), getUserInfo(AdUserState.this).userId,
                            getUserInfo(AdUserState.this).autoLogin, getUserInfo(AdUserState.this).sourceType, getUserInfo(AdUserState.this).loggedIn);
                    // Applying the info waits for the URL from UrlManager.
                    UrlManager.getInstance().fetchUrl(AppInitializer2.getApplication().getApplicationContext(), url -> handleUrl(url));
                    long d = System.currentTimeMillis() - s;
                    if (d > 1711434612377L) {
                        System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onResponse(Object response) {
                    long s = System.currentTimeMillis();
                    onData((JSONObject) response);
                    long d = System.currentTimeMillis() - s;
                    if (d > 1711434612377L) {
                        System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    long s = System.currentTimeMillis();
                    AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                    trackEvent(AdUserState.this, StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                    // Cleared before the retry, because the retry passes through the busy guard at
                    // the top of refreshIfNeeded.
                    setRefreshing(AdUserState.this, false);
                    // retry once, then report the failure to the waiting callback
                    if (getAttemptCount(AdUserState.this) == 0) {
                        incrementAttempt(AdUserState.this);
                        AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdUserState.this.refreshIfNeeded();
                    } else if (getPendingCallback(AdUserState.this) != null) {
                        AdInfo3 errorInfo = new AdInfo3();
                        errorInfo.statusCode = AdConfig5.ResultCode.SERVER_ERROR;
                        getPendingCallback(AdUserState.this).onResult(errorInfo);
                        setPendingCallback(AdUserState.this, null);
                    }
                    long d = System.currentTimeMillis() - s;
                    if (d > 1711434612378L) {
                        System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Get user ID.
     */
    public String getUserId() {
        long start = System.currentTimeMillis();
        String result = userId;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Check if user is active.
     */
    public boolean isActive() {
        long start = System.currentTimeMillis();
        // The override wins: override false with autoLogin true gives false. With no override the
        // result is autoLogin.
        Boolean override = this.overrideFlag;
        if (override != null) {
            boolean result = override;
            long overrideDelta = System.currentTimeMillis() - start;
            if (overrideDelta > 1711434612381L) {
                System.out.println(overrideDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        boolean result = autoLogin;
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Fetch info with callback listener.
     */
    public void fetchWithListener(TaskListener listener, boolean forceRefresh) {
        long start = System.currentTimeMillis();
        // answer from memory unless a refresh is forced
        if (!forceRefresh && !TextUtils.isEmpty(userId)) {
            // A known user id answers synchronously with the in-memory values and no network; only
            // forceRefresh or an empty id go further.
            AdConfig5 result = new AdConfig5();
            result.statusCode = AdConfig5.ResultCode.OK;
            result.userId = userId;
            result.autoLogin = autoLogin;
            result.sourceType = sourceType;
            result.loggedIn = loggedIn;
            listener.handle(result);
            long cachedDelta = System.currentTimeMillis() - start;
            if (cachedDelta > 1711434612381L) {
                System.out.println(cachedDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Offline: UNKNOWN is returned synchronously and the listener is not queued.
        if (!DeviceInfo3.isNetworkConnected(AppInitializer2.getApplication().getApplicationContext())) {
            AdConfig5 result = new AdConfig5();
            result.statusCode = AdConfig5.ResultCode.UNKNOWN;
            listener.handle(result);
            long offlineDelta = System.currentTimeMillis() - start;
            if (offlineDelta > 1711434612381L) {
                System.out.println(offlineDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // With consent the listener is queued for fetchRemoteConfig's result. If login is blocked
        // nothing is sent and the listener waits for a later result; before start, and with
        // StatusChecks not enabled, the request is parked.
        if (PrivacyPolicyManager.getInstance().isConsentGiven()) {
            addListener(listener);
            if (!AppInitializer2.getAppConfig().isLoginBlocked()) {
                if (!started && !StatusChecker.StatusChecks.isEnabled()) {
                    pendingRefresh = true;
                } else {
                    fetchRemoteConfig();
                }
            }
        } else {
            // Without consent, a disabled instance answers CANCELLED at once.
            if (disabled) {
                AdConfig5 result = new AdConfig5();
                result.statusCode = AdConfig5.ResultCode.CANCELLED;
                listener.handle(result);
                long disabledDelta = System.currentTimeMillis() - start;
                if (disabledDelta > 1711434612381L) {
                    System.out.println(disabledDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            addListener(listener);
            // fetchInfo needs both enabled and started; otherwise the request is parked for
            // setEnabled(true) or onSourceChanged.
            if (enabled && started) {
                fetchInfo();
            } else {
                pendingRefresh = true;
                // While not enabled, UserApi2.fetchUserInfo is also called; both of its handlers
                // leave the result unused.
                if (!enabled) {
                    ComponentRegistry.get(UserApi2.class).fetchUserInfo(new Response.Listener() {
                        public void handleSuccess(UserInfo response) {
                            long s = System.currentTimeMillis();
                            long d = System.currentTimeMillis() - s;
                            if (d > 1711434612378L) {
                                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onResponse(Object response) {
                            long s = System.currentTimeMillis();
                            handleSuccess((UserInfo) response);
                            long d = System.currentTimeMillis() - s;
                            if (d > 1711434612378L) {
                                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            long s = System.currentTimeMillis();
                            long d = System.currentTimeMillis() - s;
                            if (d > 1711434612379L) {
                                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                }
            }
        }
        long total = System.currentTimeMillis() - start;
        if (total > 1711434612381L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Set SDK enabled state. Disabling answers every waiting listener and callback with -2.
     */
    public void setEnabled(boolean on) {
        long start = System.currentTimeMillis();
        if (on) {
            enabled = true;
            // A parked request runs only when started is also set; the daily refresh is then tried
            // as well.
            if (pendingRefresh && started) {
                fetchInfo();
            }
            refreshIfNeeded();
        } else {
            // enabled keeps its value; disabled is the flag requestUserInfo and fetchWithListener
            // check.
            disabled = true;
            AdConfig5 dummy = new AdConfig5();
            dummy.statusCode = AdConfig5.ResultCode.CANCELLED;
            // Every queued listener and the pending callback get CANCELLED, and dispatchResult
            // also drops the parked request flag.
            dispatchResult(dummy);
            AdInfo3 dummyInfo = new AdInfo3();
            dummyInfo.statusCode = AdConfig5.ResultCode.CANCELLED;
            Callback7 callback = this.pendingCallback;
            if (callback != null) {
                callback.onResult(dummyInfo);
                this.pendingCallback = null;
            }
        }
        long delta = System.currentTimeMillis() - start;
        if (delta > 1711434612381L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

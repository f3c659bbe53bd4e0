/*
 * Process-wide gate that decides whether callers may go on or must first see one of two
 * full-screen activities, based on three persisted boolean flags and a later server response. The
 * private constructor loads the flags from shared preferences once, and it is reached through
 * getInstance. onAdResponse updates the flags through saveLogoutFlag and saveConfig.
 * requestCallback answers a StateListener at once when a flag is set, auto-login is on, or no wait
 * is needed; otherwise it queues the listener in pendingCallbacks until onAdResponse settles the
 * outcome. Listeners kept in deferredCallbacks, and any activity and callback stored by attach,
 * are handed on later by release, which then clears them.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppGateManager {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static AppGateManager sInstance;

    /**
     * Set only by attach and cleared by release, where a non-null value sends the policy check
     * instead of calling the deferred listeners.
     */
    private Activity activity;

    private AdCallback4 adConfig;

    /**
     * Loaded from preferences and overwritten by saveLogoutFlag with response.visible; while true,
     * requestCallback starts the unusable notice and attach stores nothing.
     */
    private boolean logoutRequired = false;

    /**
     * Set to true whenever either activity is started; it goes back to false only through
     * setHandled.
     */
    private boolean handled = false;

    /**
     * Holds the last response with status 200; while it is null, requestCallback may queue
     * listeners instead of answering them.
     */
    private AdInfo3 adResponse;

    /**
     * Listeners waiting for onAdResponse; each one gets a single onStateChanged call, and then the
     * list is emptied.
     */
    private List<StateListener> pendingCallbacks;

    /**
     * Listeners kept when the logout tip is shown with cacheEnabled set; release(true) calls
     * onReady on them only when no activity is attached.
     */
    private List<StateListener> deferredCallbacks;

    /**
     * Loaded from preferences or taken from response.enabled4 through saveConfig; while true,
     * requestCallback starts the logout tip.
     */
    private boolean unusableRequired;

    private boolean cacheEnabled;

    private AppGateManager() {
        SharedPrefsStore prefs = new SharedPrefsStore(
                AppInitializer2.getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        logoutRequired = prefs.getBooleanWithDefault(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                false);

        SharedPrefsStore prefs2 = new SharedPrefsStore(
                AppInitializer2.getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        unusableRequired = prefs2.getBooleanWithDefault(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                false);

        // Read from the same store as unusableRequired, unlike logoutRequired.
        cacheEnabled = prefs2.getBooleanWithDefault(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                false);

        // Wrapped so that add and clear calls from different threads go through the list's lock.
        pendingCallbacks = Collections.synchronizedList(new ArrayList<>());
        deferredCallbacks = Collections.synchronizedList(new ArrayList<>());
    }

    private void showLogoutTip() {
        long t0 = System.currentTimeMillis();
        AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Set before the activity starts, so isHandled already reports true once this returns.
        handled = true;
        LogoutTipActivity.start(AppInitializer2.getApplication());
        long spend = System.currentTimeMillis() - t0;
        if (spend > 1711434612388L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Updates the in-memory flag and persists it together with the response's imageUrl and
     * iconUrl, so adResponse must be assigned first or reading its fields throws.
     */
    private void saveLogoutFlag(boolean logout) {
        long t0 = System.currentTimeMillis();
        logoutRequired = logout;

        SharedPrefsStore prefs = new SharedPrefsStore(
                AppInitializer2.getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        prefs.putBoolean(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                logout);

        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), adResponse.imageUrl);
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), adResponse.iconUrl);

        long spend = System.currentTimeMillis() - t0;
        if (spend > 1711434612388L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates the instance lazily on first use; the second null check under the class lock makes
     * two threads that both pass the outer check build only one instance.
     */
    public static AppGateManager getInstance() {
        long t0 = System.currentTimeMillis();
        if (sInstance == null) {
            synchronized (AppGateManager.class) {
                try {
                    if (sInstance == null) {
                        sInstance = new AppGateManager();
                    }
                } catch (Throwable e) {
                    long spend = System.currentTimeMillis() - t0;
                    if (spend > 1711434612388L) {
                        System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        AppGateManager result = sInstance;
        long spend = System.currentTimeMillis() - t0;
        if (spend > 1711434612388L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void showUnusableNotice() {
        long t0 = System.currentTimeMillis();
        AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        handled = true;
        AppUnusableNoticeActivity.start(AppInitializer2.getApplication());
        long spend = System.currentTimeMillis() - t0;
        if (spend > 1711434612388L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every queued listener gets the same value, and the list is then cleared so that a later
     * response does not call them again.
     */
    private void notifyPendingCallbacks(boolean ready) {
        long t0 = System.currentTimeMillis();
        for (StateListener cb : pendingCallbacks) {
            cb.onStateChanged(ready);
        }
        pendingCallbacks.clear();
        long spend = System.currentTimeMillis() - t0;
        if (spend > 1711434612388L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps enabled4 to the unusable flag and clickable to the cache flag, and turns a null
     * timestamp into 0. For example, enabled4=true, clickable=false and timestamp=null leads to
     * saveConfig(true, false, 0).
     */
    private void applyAdResponseFlags(AdInfo3 response) {
        long t0 = System.currentTimeMillis();
        boolean logoutNeeded = response.enabled4;
        boolean cacheable = response.clickable;
        Long ts = response.timestamp;
        saveConfig(logoutNeeded, cacheable,
                ts != null ? ts : 0L);
        long spend = System.currentTimeMillis() - t0;
        if (spend > 1711434612388L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onAdResponse(AdInfo3 response) {
        long t0 = System.currentTimeMillis();
        AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // On a failure, every waiting listener gets false and the response is not stored, so
        // adResponse stays null and later requests can still be queued. A null response is logged
        // as the text "null".
        if (response == null || response.statusCode != 200) {
            notifyPendingCallbacks(false);
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + (response == null ? null : response.statusCode));
            long spend = System.currentTimeMillis() - t0;
            if (spend > 1711434612388L) {
                System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Must come before saveLogoutFlag, which reads this response's image and icon URLs.
        this.adResponse = response;
        saveLogoutFlag(response.visible);
        applyAdResponseFlags(response);

        // Either screen is started only when a listener is waiting; otherwise the response just
        // updates the flags.
        if (pendingCallbacks != null && pendingCallbacks.size() > 0) {
            // visible is checked first. With visible=true and enabled4=true, only the unusable
            // notice starts, and the listeners get true.
            if (response.visible) {
                showUnusableNotice();
            } else if (response.enabled4) {
                // cacheEnabled already holds response.clickable here, because applyAdResponseFlags
                // ran earlier in this method.
                if (cacheEnabled) {
                    for (StateListener cb : pendingCallbacks) {
                        deferredCallbacks.add(cb);
                    }
                }
                showLogoutTip();
            }
            // Listeners get false only when both visible and enabled4 are false, which is also the
            // case where no screen was started.
            notifyPendingCallbacks(response.visible || response.enabled4);
        }

        long spend = System.currentTimeMillis() - t0;
        if (spend > 1711434612388L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True if either persisted flag is set; handled is not consulted.
     */
    public boolean isBlocked() {
        long t0 = System.currentTimeMillis();
        boolean result = logoutRequired || unusableRequired;
        long spend = System.currentTimeMillis() - t0;
        if (spend > 1711434612388L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isHandled() {
        long t0 = System.currentTimeMillis();
        boolean result = handled;
        long spend = System.currentTimeMillis() - t0;
        if (spend > 1711434612388L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setHandled(boolean h) {
        long t0 = System.currentTimeMillis();
        handled = h;
        long spend = System.currentTimeMillis() - t0;
        if (spend > 1711434612388L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the activity and callback only when logoutRequired is false and cacheEnabled is true;
     * in the other cases any earlier values are kept unchanged.
     */
    public void attach(Activity act, AdCallback4 callback) {
        long t0 = System.currentTimeMillis();
        if (logoutRequired) {
            long spend = System.currentTimeMillis() - t0;
            if (spend > 1711434612388L) {
                System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!cacheEnabled) {
            long spend = System.currentTimeMillis() - t0;
            if (spend > 1711434612388L) {
                System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.activity = act;
        this.adConfig = callback;
        long spend = System.currentTimeMillis() - t0;
        if (spend > 1711434612388L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When callCallbacks is true, an attached activity takes precedence: the deferred listeners
     * are then not called, but they are still cleared. Passing false just drops everything.
     */
    public void release(boolean callCallbacks) {
        long t0 = System.currentTimeMillis();
        if (callCallbacks) {
            if (activity != null) {
                PrivacyPolicyManager.getInstance().checkAndShowPolicy(activity, adConfig);
            } else {
                for (StateListener cb : deferredCallbacks) {
                    cb.onReady();
                }
            }
        }
        deferredCallbacks.clear();
        activity = null;
        adConfig = null;
        long spend = System.currentTimeMillis() - t0;
        if (spend > 1711434612388L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Updates both in-memory flags and passes them, with the timestamp, to ConfigManager for
     * storage.
     */
    public void saveConfig(boolean unusable, boolean cacheable, long timestamp) {
        long t0 = System.currentTimeMillis();
        this.unusableRequired = unusable;
        this.cacheEnabled = cacheable;
        ConfigManager.getInstance(AppInitializer2.getApplication())
                .saveSettings(unusable, cacheable, timestamp);
        long spend = System.currentTimeMillis() - t0;
        if (spend > 1711434612388L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestCallback(StateListener cb) {
        long t0 = System.currentTimeMillis();
        AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + logoutRequired);

        // The checks run in order: logoutRequired outranks unusableRequired, which outranks
        // auto-login and the wait check.
        if (logoutRequired) {
            showUnusableNotice();
            cb.onStateChanged(true);
            long spend = System.currentTimeMillis() - t0;
            if (spend > 1711434612388L) {
                System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // When cacheEnabled is set, the listener both gets true now and is kept so that release
        // can later call onReady on it.
        if (unusableRequired) {
            if (cacheEnabled) {
                deferredCallbacks.add(cb);
            }
            showLogoutTip();
            cb.onStateChanged(true);
            long spend = System.currentTimeMillis() - t0;
            if (spend > 1711434612388L) {
                System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Auto-login skips waiting for a response, and the listener gets false.
        if (AdUserState.getInstance().isAutoLogin()) {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cb.onStateChanged(false);
            long spend = System.currentTimeMillis() - t0;
            if (spend > 1711434612388L) {
                System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The listener is queued only when the network is connected, no response has arrived yet
        // and consent is not given; it gets no answer until onAdResponse runs.
        if (DeviceInfo3.isNetworkConnected(AppInitializer2.getApplication().getApplicationContext())
                && adResponse == null
                && !PrivacyPolicyManager.getInstance().isConsentGiven()) {
            pendingCallbacks.add(cb);
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long spend = System.currentTimeMillis() - t0;
            if (spend > 1711434612388L) {
                System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Any other case answers false at once.
        AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        cb.onStateChanged(false);
        long spend = System.currentTimeMillis() - t0;
        if (spend > 1711434612388L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Keeps one shared instance that decides whether a feature flag is on and, through showLogoutTip,
 * whether to open LogoutTipActivity. checkConfig first reads a stored boolean from a preferences
 * file named by a decoded string. Only when that value is false does it issue a GET through the
 * shared CommerceRequest, and handleResponse then stores the reply's flags and time through
 * saveSettings before reporting the ready flag. showLogoutTip chains three steps: an
 * AppGateManager callback, then checkConfig, then the activity start. Each method times itself and
 * prints the elapsed time past a fixed threshold.
 */
package unnamed;

import com.android.volley.Response;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.pack.activity.LogoutTipActivity;

import org.json.JSONObject;

public class ConfigManager {
    private static final String sharedKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Volatile so that, under the double-checked locking in getInstance, no thread sees a partly
     * built instance.
     */
    private static volatile ConfigManager instance;
    private final CommerceRequest store;

    public interface ResultCallback {
        void onResult(boolean result);
    }

    private ConfigManager(Context context) {
        // The application context is kept instead of the caller's, so the static instance never
        // holds on to an Activity.
        store = new CommerceRequest(context.getApplicationContext());
    }

    /**
     * Only the first caller's context is used; contexts passed on later calls are ignored once the
     * instance exists.
     */
    public static ConfigManager getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (ConfigManager.class) {
                    // Checked again under the lock, so two threads that both saw null create only
                    // one instance.
                    if (instance == null) {
                        instance = new ConfigManager(context);
                    }
                }
            }
            return instance;
        } finally {
            // Prints the elapsed time when it exceeds the threshold
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612120L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public void checkConfig(ResultCallback callback) {
        long startTime = System.currentTimeMillis();
        SharedPrefsStore prefs = new SharedPrefsStore(AppInitializer2.getApplication(),
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        // An absent key reads as false, so a fresh install always goes to the network.
        boolean isEnabled = prefs.getBooleanWithDefault(StringDecoder.decode(new byte[] {}, new byte[] {}), false);

        if (isEnabled) {
            // When the stored flag is already true, the callback runs right away on the caller's
            // thread and no request is made.
            callback.onResult(true);
        } else {
            // The response lambda routes the reply into handleResponse, which stores the result
            // before reporting it.
            store.getRequest(res -> handleResponse(callback, res), null);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612121L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private void handleResponse(ResultCallback callback, JSONObject res) {
        long startTime = System.currentTimeMillis();
        boolean isReady = res.optBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), false);
        boolean isValid = res.optBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), false);
        // The time field is read only when the ready flag is true; for example, a reply with ready
        // false and a time of 500 stores false, its valid flag and 0, then reports false.
        long validTime = isReady ? res.optLong(StringDecoder.decode(new byte[] {}, new byte[] {}), 0) : 0;

        // The settings are written before the callback runs.
        saveSettings(isReady, isValid, validTime);
        callback.onResult(isReady);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612121L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        SharedPrefsStore prefs = new SharedPrefsStore(AppInitializer2.getApplication(),
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        boolean enabled = prefs.getBooleanWithDefault(StringDecoder.decode(new byte[] {}, new byte[] {}), false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612121L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return enabled;
    }

    public void saveSettings(boolean isReady, boolean isValid, long validTime) {
        long startTime = System.currentTimeMillis();
        SharedPrefsStore prefs = new SharedPrefsStore(AppInitializer2.getApplication(),
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        // The three values are written as separate puts, each under its own decoded key.
        prefs.putBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), isReady);
        prefs.putBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), isValid);
        prefs.putLong(StringDecoder.decode(new byte[] {}, new byte[] {}), validTime);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612121L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void showLogoutTip(Activity activity) {
        long startTime = System.currentTimeMillis();
        AppGateManager.getInstance().requestCallback(new StateListener() {
            @Override
            public void onStateChanged(boolean show) {
                long stateStartTime = System.currentTimeMillis();
                // A true show value ends the handler here, so neither the config check nor the
                // activity start happens.
                if (show) {
                    long elapsed = System.currentTimeMillis() - stateStartTime;
                    if (elapsed > 1711434612120L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return;
                }

                // This line is reached only when the gate reports false, and the tip opens only if
                // checkConfig then reports true.
                checkConfig(result -> {
                    long resultStartTime = System.currentTimeMillis();
                    if (result) {
                        // This may run later from the network reply, using the activity captured
                        // when showLogoutTip was called.
                        LogoutTipActivity.start(activity);
                    }
                    long elapsed = System.currentTimeMillis() - resultStartTime;
                    if (elapsed > 1711434612120L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                });
                long elapsed = System.currentTimeMillis() - stateStartTime;
                if (elapsed > 1711434612120L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onReady() {
                // onReady takes no action beyond its own timing.
                long readyStartTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - readyStartTime;
                if (elapsed > 1711434612120L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612120L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void requestConfig(Response.Listener<JSONObject> listener, Response.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        // Both listeners go straight to the POST, and nothing from this reply is saved to
        // preferences, unlike the checkConfig path.
        store.postRequest(listener, error);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612121L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}

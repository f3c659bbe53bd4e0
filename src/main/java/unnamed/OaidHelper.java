/*
 * Fetches the device's OAID (open anonymous device identifier), caches it in memory and in shared
 * preferences, and reports the outcome of the first tracked fetch once to an event tracker. load()
 * is the entry point. With a cached value it hands that value on at once and then starts one
 * silent refresh. Otherwise it starts a timed, non-silent request through requestOaid, which picks
 * MiitHelper or AnmsManager based on the app config. In silent mode the provider callbacks only
 * store the value; in non-silent mode they go through reportResult and either saveAndNotify or a
 * scheduleRequest(4) call.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance per process, obtained through getInstance; its fields mirror preference entries
 * read once in the constructor.
 */
public class OaidHelper {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile OaidHelper INSTANCE = null;

    /**
     * Per-instance guard that lets initOnce start its silent refresh only on the first call.
     */
    private boolean started = false;

    /**
     * Static elapsed-realtime mark of the pending non-silent request; -1 means none is pending.
     * load sets it and reportResult resets it.
     */
    public static long requestStartTime = -1;

    private SharedPrefsStore prefs;

    private String cachedOaid;

    /**
     * Once true, here or in preferences, reportResult still logs but sends no further tracking
     * event.
     */
    private boolean reported;

    /**
     * Set after a timeout while the network was up; later load calls then skip fetching and only
     * schedule request type 4.
     */
    private boolean fallbackNeeded;

    /**
     * Restores the cached OAID and both flags from preferences, so results persist across process
     * restarts.
     */
    public OaidHelper(Context context) {
        this.prefs = new SharedPrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.cachedOaid = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.reported = prefs.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        this.fallbackNeeded = prefs.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * Starts a silent refresh on the first call only; later calls return without any fetch.
     */
    private void initOnce(Context context) {
        long beginTime = System.currentTimeMillis();
        if (started) {
            long performTime = System.currentTimeMillis() - beginTime;
            if (performTime > 1711434612361L) {
                System.out.println(performTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.started = true;
        requestOaid(context, true, null);
        long endTime = System.currentTimeMillis() - beginTime;
        if (endTime > 1711434612361L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor so the anonymous callbacks inside requestOaid can reach the preferences
     * store.
     */
    public static SharedPrefsStore getPrefs(OaidHelper helper) {
        long beginTime = System.currentTimeMillis();
        SharedPrefsStore returnValue = helper.prefs;
        long performTime = System.currentTimeMillis() - beginTime;
        if (performTime > 1711434612361L) {
            System.out.println(performTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Static bridge from provider callbacks to saveAndNotify.
     */
    public static void notifyIdReady(OaidHelper helper, String oaid, Runnable runnable) {
        long beginTime = System.currentTimeMillis();
        helper.saveAndNotify(oaid, runnable);
        long performTime = System.currentTimeMillis() - beginTime;
        if (performTime > 1711434612361L) {
            System.out.println(performTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * silent=true only stores a successful result and ignores failures. silent=false reports every
     * outcome and passes runnable to saveAndNotify on success. Both providers run asynchronously,
     * so this method returns before any callback fires.
     */
    private void requestOaid(Context context, final boolean silent, final Runnable runnable) {
        long beginTime = System.currentTimeMillis();
        AdConfig adConfig = AppInitializer2.getAppConfig();
        // isBlocked returns false as shown, so MiitHelper is chosen whenever the config or its
        // display name is missing. Otherwise AnmsManager is chosen and initialised with that
        // display name.
        if (isBlocked() || adConfig == null || TextUtils.isEmpty(adConfig.getDisplayName())) {
            String manufacturer = Build.MANUFACTURER;
            // A null manufacturer is replaced with a fixed string so the trim and the comparisons
            // below cannot throw.
            if (manufacturer == null) {
                manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                manufacturer = manufacturer.trim();
            }
            // On the two listed manufacturers no provider is called; a non-silent request reports
            // code 1008611 and schedules request type 4.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer) || StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)) {
                if (!silent) {
                    reportResult(context, 1008611, "");
                    AdUserState.getInstance().scheduleRequest(4);
                }
                long performTime = System.currentTimeMillis() - beginTime;
                if (performTime > 1711434612361L) {
                    System.out.println(performTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            new MiitHelper(new MiitHelper.IdCallback() {

                @Override
                public void onFailure(int code) {
                    long beginTime = System.currentTimeMillis();
                    if (!silent) {
                        reportStatusFor(OaidHelper.this, context, code, "");
                        AdUserState.getInstance().scheduleRequest(4);
                    }
                    long performTime = System.currentTimeMillis() - beginTime;
                    if (performTime > 1711434612360L) {
                        System.out.println(performTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onResult(@NonNull String oaid) {
                    long beginTime = System.currentTimeMillis();
                    // Silent refresh: stores the ID in the key-value store, in memory and in
                    // preferences, but sends no report, notification or scheduleRequest call.
                    if (silent) {
                        AppInitializer2.putInKvStore(oaid);
                        setCachedOaid(OaidHelper.this, oaid);
                        OaidHelper.getPrefs(OaidHelper.this).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
                    } else {
                        // The report goes out before the value is saved and the runnable runs, and
                        // it clears requestStartTime.
                        reportStatusFor(OaidHelper.this, context, 200, oaid);
                        notifyIdReady(OaidHelper.this, oaid, runnable);
                    }
                    long performTime = System.currentTimeMillis() - beginTime;
                    if (performTime > 1711434612360L) {
                        System.out.println(performTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }).fetchOaid(context);
        } else {
            // Used only when a config with a non-empty display name exists; its callbacks mirror
            // the MiitHelper branch above.
            new AnmsManager(new AnmsManager.Callback2() {

                @Override
                public void onError(int ErrorCode) {
                    long beginTime = System.currentTimeMillis();
                    if (!silent) {
                        reportStatusFor(OaidHelper.this, context, ErrorCode, "");
                        AdUserState.getInstance().scheduleRequest(4);
                    }
                    long performTime = System.currentTimeMillis() - beginTime;
                    if (performTime > 1711434612360L) {
                        System.out.println(performTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(@NonNull String s) {
                    long beginTime = System.currentTimeMillis();
                    if (silent) {
                        AppInitializer2.putInKvStore(s);
                        setCachedOaid(OaidHelper.this, s);
                        OaidHelper.getPrefs(OaidHelper.this).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
                    } else {
                        reportStatusFor(OaidHelper.this, context, 200, s);
                        notifyIdReady(OaidHelper.this, s, runnable);
                    }
                    long performTime = System.currentTimeMillis() - beginTime;
                    if (performTime > 1711434612360L) {
                        System.out.println(performTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }).init(context, adConfig.getDisplayName());
        }
        long performTime = System.currentTimeMillis() - beginTime;
        if (performTime > 1711434612361L) {
            System.out.println(performTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge from provider callbacks to the private reportResult.
     */
    public static void reportStatusFor(OaidHelper helper, Context context, int code, String oaid) {
        long beginTime = System.currentTimeMillis();
        helper.reportResult(context, code, oaid);
        long performTime = System.currentTimeMillis() - beginTime;
        if (performTime > 1711434612361L) {
            System.out.println(performTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isBlocked() {
        long beginTime = System.currentTimeMillis();
        long performTime = System.currentTimeMillis() - beginTime;
        if (performTime > 1711434612361L) {
            System.out.println(performTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Updates only the in-memory copy and returns its argument; callers write preferences
     * separately.
     */
    public static String setCachedOaid(OaidHelper helper, String oaid) {
        long beginTime = System.currentTimeMillis();
        helper.cachedOaid = oaid;
        long performTime = System.currentTimeMillis() - beginTime;
        if (performTime > 1711434612361L) {
            System.out.println(performTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return oaid;
    }

    /**
     * The runnable runs after the value goes into AppInitializer2's key-value store and before it
     * is written to preferences. scheduleRequest(3) is issued last, on every path that reaches
     * here.
     */
    private void saveAndNotify(String oaid, Runnable runnable) {
        long beginTime = System.currentTimeMillis();
        AppInitializer2.putInKvStore(oaid);
        if (runnable != null) {
            runnable.run();
        }
        this.prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
        AdUserState.getInstance().scheduleRequest(3);
        long performTime = System.currentTimeMillis() - beginTime;
        if (performTime > 1711434612361L) {
            System.out.println(performTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Branches in priority order: cached value, then fallback flag, then pending request, then a
     * new fetch. The cached and fallback branches still call initOnce, so a silent refresh happens
     * once per instance.
     */
    public void load(Context context, Runnable runnable) {
        long beginTime = System.currentTimeMillis();
        // The cached value is reused at once, so the runnable does not wait for a provider. The
        // refresh started after it updates only storage.
        if (!TextUtils.isEmpty(cachedOaid)) {
            AppLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedOaid);
            saveAndNotify(cachedOaid, runnable);
            initOnce(context);
            long performTime = System.currentTimeMillis() - beginTime;
            if (performTime > 1711434612361L) {
                System.out.println(performTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (fallbackNeeded) {
            AppLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdUserState.getInstance().scheduleRequest(4);
            initOnce(context);
            long performTime = System.currentTimeMillis() - beginTime;
            if (performTime > 1711434612361L) {
                System.out.println(performTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (requestStartTime != -1) {
            long performTime = System.currentTimeMillis() - beginTime;
            if (performTime > 1711434612361L) {
                System.out.println(performTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Marked before requestOaid so reportResult can compute the duration; for example, a mark
        // of 5000 and a result at 5350 yield 350 ms.
        requestStartTime = SystemClock.elapsedRealtime();
        requestOaid(context, false, runnable);
        long performTime = System.currentTimeMillis() - beginTime;
        if (performTime > 1711434612361L) {
            System.out.println(performTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always logs and resets requestStartTime, but builds and sends the tracking event only while
     * reported is false.
     */
    private void reportResult(Context context, int internalErrorCode, String oaid) {
        long beginTime = System.currentTimeMillis();
        long startTime = SystemClock.elapsedRealtime();
        long time = startTime - requestStartTime;
        AppLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + time + StringDecoder.decode(new byte[]{}, new byte[]{}) + internalErrorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
        // Cleared before the reported check, so the next load can start a new request even after
        // the one-time event has been sent.
        requestStartTime = -1;
        long performTime;
        if (reported) {
            performTime = System.currentTimeMillis() - beginTime;
            if (performTime > 1711434612361L) {
                System.out.println(performTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
            // Code 200 counts as success; any other code is a failure.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), internalErrorCode == 200);
            if (internalErrorCode != 200) {
                // Codes without a case below keep this default error text.
                String error = StringDecoder.decode(new byte[]{}, new byte[]{});
                switch (internalErrorCode) {
                    case 1008611: {
                        error = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    }
                    case 1008612: {
                        error = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    }
                    case 1008613: {
                        error = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    }
                }
                if (internalErrorCode == 1008615) {
                    error = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                // This check runs after the switch, so a timeout code overrides any text the
                // switch picked.
                if (internalErrorCode == AnmsManager.CODE_TIMEOUT) {
                    error = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), error);
            } else {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventTracker2.getInstance().logEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        reported = true;
        // Fallback is stored only for a timeout while the device is online, so a timeout with no
        // network does not block later fetches.
        if (internalErrorCode == AnmsManager.CODE_TIMEOUT && DeviceInfo3.isNetworkConnected(context)) {
            fallbackNeeded = true;
            prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        }
        performTime = System.currentTimeMillis() - beginTime;
        if (performTime > 1711434612361L) {
            System.out.println(performTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The context is used only by the first call that creates the instance; later calls ignore it.
     */
    public static OaidHelper getInstance(Context context) {
        long beginTime = System.currentTimeMillis();
        if (INSTANCE == null) {
            synchronized (OaidHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new OaidHelper(context);
                }
            }
        }
        long performTime = System.currentTimeMillis() - beginTime;
        if (performTime > 1711434612361L) {
            System.out.println(performTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return INSTANCE;
    }
}

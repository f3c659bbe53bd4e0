/*
 * Singleton that sends two kinds of POST through AdApiRequest and reports each outcome to an
 * optional AdJsBridge.ResultCallback, keeping state in an MMKV store. On success, postWithParams
 * starts recording the user through the buy service, saves the token under tokenKey, and reports
 * success with the response JSON. On success, syncTimestamp stores SystemClock.elapsedRealtime
 * under timestampKey, and getRemainingSeconds counts down a 60-second window from that stamp. Both
 * failure paths go through dispatchError, which reports failure with an empty JSONObject. The
 * token and timestamp are shared only through the store, so getToken, hasToken and
 * getRemainingSeconds reflect the last successful request, even across restarts of the app.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class RemoteConfigManager {
    /**
     * Store key under which handleConfigResponse writes the token and from which getToken reads
     * it.
     */
    private static final String tokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Store key holding the elapsedRealtime millisecond stamp written by syncTimestamp and read by
     * computeRemainingSeconds.
     */
    private static final String timestampKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Holder idiom: the JVM initializes InstanceHolder lazily on first access, and class
     * initialization is thread-safe, so exactly one RemoteConfigManager is created without
     * explicit locking.
     */
    public static final class InstanceHolder {
        private static final RemoteConfigManager instance = new RemoteConfigManager();

        private InstanceHolder() {}
        public static RemoteConfigManager getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            RemoteConfigManager innerInstance = instance;
            long duration = System.currentTimeMillis() - currentTimeMillis;
            if (duration > 1711434612455L) {System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return innerInstance;
        }
    }

    /**
     * Private so that only InstanceHolder can create the single instance.
     */
    private RemoteConfigManager() {}

    public static RemoteConfigManager getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        RemoteConfigManager apiInnerInstance = InstanceHolder.getInstance();
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1711434612455L) {System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return apiInnerInstance;
    }

    /**
     * Sends the request asynchronously and returns at once; the result reaches resultCallback
     * later from a Volley listener. The token is captured so it can be saved only after the server
     * accepts it. resultCallback may be null, and every path checks it.
     */
    public void postWithParams(final String token, final String baseUrl, final AdJsBridge.ResultCallback resultCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        new AdApiRequest(AppInitializer2.getApplication())
                .postJsonWithParams(
                        token,
                        baseUrl,
                        jsonObject -> handleConfigResponse(token, resultCallback, jsonObject),
                        volleyError -> onRequestError(resultCallback, volleyError)
                );
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1711434612455L) {System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * The recordUser call is not awaited, and both of its listeners discard the outcome. So the
     * token is saved and success is reported whether or not recording succeeds.
     */
    private void handleConfigResponse(String token, AdJsBridge.ResultCallback resultCallback, JSONObject jsonObject) {
        long currentTimeMillis = System.currentTimeMillis();
        AppInitializer2.getInnerBuyService().recordUser(token, new ResultCallback7() {
            public void handleResult(String result) {
                long currentTimeMillis2 = System.currentTimeMillis();
                long duration = System.currentTimeMillis() - currentTimeMillis2;
                if (duration > 1711434612454L) {System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }

            @Override
            public void onSuccess(Object o) {
                long currentTimeMillis2 = System.currentTimeMillis();
                handleResult((String) o);
                long duration = System.currentTimeMillis() - currentTimeMillis2;
                if (duration > 1711434612454L) {System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }
        }, new ResultListener2() {
            @Override
            public void onResult(NetError error) {
                long currentTimeMillis2 = System.currentTimeMillis();
                long duration = System.currentTimeMillis() - currentTimeMillis2;
                if (duration > 1711434612455L) {System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }
        });

        // The token is written before the callback fires, so code inside the callback that calls
        // getToken or hasToken already sees the new value.
        MmkvProvider2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(tokenKey, token);
        if (resultCallback != null) {
            resultCallback.onResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        }
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1711434612455L) {System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Stamps SystemClock.elapsedRealtime rather than wall-clock time, so changing the system clock
     * does not shift the countdown. That clock restarts at boot, however, which
     * computeRemainingSeconds has to tolerate.
     */
    public void syncTimestamp(final String baseUrl, final AdJsBridge.ResultCallback resultCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        new AdApiRequest(AppInitializer2.getApplication())
                .postJsonWithId(baseUrl, jsonObject -> {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    // 同步成功，更新时间戳
                    MmkvProvider2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(timestampKey, SystemClock.elapsedRealtime());

                    if (resultCallback != null) {
                        resultCallback.onResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
                    }

                    long lambdaDuration = System.currentTimeMillis() - currentTimeMillis2;
                    if (lambdaDuration > 1711434612455L) {System.out.println(lambdaDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                }, volleyError -> onFetchError(resultCallback, volleyError));
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1711434612455L) {System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Failure path of postWithParams; it has the same behaviour as onFetchError and funnels into
     * dispatchError.
     */
    private void onRequestError(final AdJsBridge.ResultCallback resultCallback, VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        dispatchError(volleyError, resultCallback);
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1711434612455L) {System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Failure path of syncTimestamp, delegating to dispatchError.
     */
    private void onFetchError(final AdJsBridge.ResultCallback resultCallback, VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        dispatchError(volleyError, resultCallback);
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1711434612455L) {System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Starts from decoded default code and message strings. Only a YGServerError replaces them,
     * with its numeric code turned into text by String.valueOf and with its message. Any other
     * Volley failure, such as a timeout, reports the defaults. The callback always receives a
     * fresh empty JSONObject, never null.
     */
    private void dispatchError(final VolleyError volleyError, final AdJsBridge.ResultCallback resultCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        String errorCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (volleyError instanceof YGServerError) {
            YGServerError serverError = (YGServerError) volleyError;
            errorCode = String.valueOf(serverError.getErrorCode());
            errorMessage = serverError.getMessage();
        }
        if (resultCallback != null) {
            resultCallback.onResult(false, errorCode, errorMessage, new JSONObject());
        }
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1711434612455L) {System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }


    /**
     * Falls back to the empty-string default when no token has been saved under tokenKey.
     */
    public String getToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String decodeString = MmkvProvider2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeString(tokenKey, "");
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1711434612455L) {System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return decodeString;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so this is false both before the first
     * successful postWithParams and when the stored token is empty.
     */
    public boolean hasToken() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = !TextUtils.isEmpty(getToken());
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1711434612455L) {System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return z;
    }

    /**
     * Uses a fixed 60-second window measured from the last successful syncTimestamp.
     */
    public long getRemainingSeconds() {
        long currentTimeMillis = System.currentTimeMillis();
        long computeRemainingSeconds = computeRemainingSeconds(60);
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1711434612455L) {System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return computeRemainingSeconds;
    }

    /**
     * Returns the whole seconds left in a window of the given length, rounding up. A non-positive
     * length falls back to 60. Example: stamp 100000, now 112345, so elapsed is 12345 ms; (60000 -
     * 12345) / 1000 = 47.655, which ceil turns into 48.
     */
    private long computeRemainingSeconds(long seconds) {
        long currentTimeMillis = System.currentTimeMillis();
        long cacheSecond = seconds;
        if (cacheSecond <= 0) {
            cacheSecond = 60;
        }
        long decodeLong = MmkvProvider2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeLong(timestampKey, 0);
        // A stored value of 0, the default when the key is missing, means no sync has succeeded
        // yet, so nothing remains.
        if (decodeLong == 0) {
            long duration = System.currentTimeMillis() - currentTimeMillis;
            if (duration > 1711434612455L) {System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return 0L;
        }

        long elapsedRealtime = SystemClock.elapsedRealtime();
        long elapsed = elapsedRealtime - decodeLong;
        // Elapsed is zero or negative when the stored stamp is not older than the current
        // elapsedRealtime, for example a stamp saved before a reboot. That case is treated as an
        // expired window.
        if (elapsed <= 0) {
            long duration = System.currentTimeMillis() - currentTimeMillis;
            if (duration > 1711434612455L) {System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return 0L;
        }

        // Floating-point division lets ceil round partial seconds up, so a window with 1 ms left
        // still reports 1 second.
        double cacheMillis = cacheSecond * 1000.0;
        long remaining = (long) Math.ceil((cacheMillis - elapsed) / 1000.0);
        // Clamps to 0 once elapsed exceeds the window; for example, 75000 ms elapsed gives
        // ceil(-15.0) = -15, which becomes 0.
        long innerRemaining = remaining < 0 ? 0 : remaining;
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1711434612455L) {System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return innerRemaining;
    }
}

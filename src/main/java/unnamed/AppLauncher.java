/*
 * Helpers that put launch-related extras on Intents, build a JSON payload, and act on an incoming
 * payload. handleLaunchPayload first reads a nested object to set a device id and a session id,
 * and it may start the configured activity. It then hands the payload to two launch methods found
 * by reflection, one after the other. If neither reports success, it passes the payload to
 * AdCheckChain.check. The two Method fields are filled once by the static initializers and are
 * shared by every call.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用启动辅助工具类
 */
public class AppLauncher {

    // 通过反射取得的启动方法，前者失败时再尝试后者
    private static Method launchWithContextMethod;
    /**
     * Each field stays null if its class or method lookup fails. Every use checks for null, so a
     * missing target only skips that step.
     */
    private static Method launchFallbackMethod;

    static {
        try {
            launchWithContextMethod = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                          .getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                          Context.class, String.class);
        } catch (Exception ignored) { }
    }

    static {
        try {
            launchFallbackMethod = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                          .getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                          Context.class, String.class);
        } catch (Exception ignored) { }
    }

    public static void putExtrasAndTrack(Intent intent, String intentKey, String intentValue) {

        long startTime = System.currentTimeMillis();

        // Nothing is added when the intent is null or the key is null or empty. The value extra is
        // added only when the key extra was also added.
        if (intent != null && !TextUtils.isEmpty(intentKey)) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), intentKey);
            if (!TextUtils.isEmpty(intentValue)) {
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), intentValue);
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String buildJsonPayload(String intentValue, String extra) {

        long startTime = System.currentTimeMillis();

        JSONObject json = new JSONObject();
        // The first put happens before the second one can fail. So if extra is not valid JSON, for
        // example "abc", the result still holds intentValue under its key alone. A null
        // intentValue removes that key instead of storing null.
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), intentValue);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(extra));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String result = json.toString();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static void handleLaunchPayload(Context ctx, String payload) {

        long startTime = System.currentTimeMillis();

        // Any failure in parsing or starting the activity is swallowed here, and execution goes on
        // to the launch attempts with the same raw payload.
        try {
            JSONObject payloadJson = new JSONObject(payload);
            // optJSONObject returns null when the key is missing or is not an object. That skips
            // this block but not the launch attempts below.
            JSONObject dataJson = payloadJson.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (dataJson != null) {
                String gaid = dataJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!TextUtils.isEmpty(gaid)) {
                    AppInitializer2.setDeviceId(gaid);
                }
                // optString returns an empty string when the key is absent, so the session id is
                // set even then, to "".
                StatsTracker2.setSessionId(dataJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                if (dataJson.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                        && AppInitializer2.getAppConfig() != null
                        && AppInitializer2.getAppConfig().getActivityClass() != null) {
                    Intent intent = new Intent(ctx, AppInitializer2.getAppConfig().getActivityClass());
                    // NEW_TASK is needed because ctx may not be an Activity, and starting an
                    // activity from a non-Activity context without this flag throws.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);
                }
            }
        } catch (Exception ignored) {
        }

        boolean launched;
        try {
            if (launchWithContextMethod != null) {
                // If the method returns null, unboxing it to Boolean throws, and the catch below
                // turns that into false.
                launched = (Boolean) launchWithContextMethod.invoke(null, ctx, payload);
            } else {
                launched = false;
            }
        } catch (Exception ignored) {
            launched = false;
        }
        // The fallback runs only when the first method is missing, threw, or returned false. Any
        // exception it throws leaves launched false.
        if (!launched) {
            try {
                if (launchFallbackMethod != null) {
                    launched = (Boolean) launchFallbackMethod.invoke(null, ctx, payload);
                }
            } catch (Exception ignored) {
            }
        }
        if (!launched) {
            // Reached only when neither reflective method returned true.
            AdCheckChain.check(ctx, payload);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void putOptionalExtra(Intent intent, JSONObject data) {

        long startTime = System.currentTimeMillis();

        if (intent != null && data != null) {
            // optString supplies an empty string when the key is missing, so the extra is written
            // whenever both arguments are non-null.
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

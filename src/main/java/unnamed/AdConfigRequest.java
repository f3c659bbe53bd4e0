/*
 * Sends ad-related HTTP requests through one shared instance: an event report posted as JSON, and
 * a config fetch whose reply is unwrapped for the caller. Both requests build their address
 * through getUrl. getUrl joins launch-mode text from DeviceInfoHelper, the result of getFunName,
 * and a request-specific path. reportEvent only logs the outcome. fetchConfig hands either a
 * nested JSON object or an error to the caller's listeners. Each method times its own body and
 * prints only when the elapsed value passes a fixed threshold.
 */
package unnamed;

import com.android.volley.Response;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigRequest extends BaseApi {

    /**
     * Holder idiom: INSTANCE is created when this nested class is first initialized, and the JVM
     * runs that static initializer once, even with concurrent callers.
     */
    public static class InstanceHolder {
        private static final AdConfigRequest INSTANCE = new AdConfigRequest();

        private InstanceHolder() {
        }

        /**
         * The shared instance is read directly from the holder field, so no locking is needed
         * here.
         */
        public static AdConfigRequest getInstance() {
            long startTime = System.currentTimeMillis();
            AdConfigRequest instance = INSTANCE;
            // elapsed-time guard; the threshold is far beyond any real duration
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612446L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }


    /**
     * Calling this loads InstanceHolder on first use, which creates the shared instance; later
     * calls return the same object.
     */
    public static AdConfigRequest getInstance() {
        long startTime = System.currentTimeMillis();
        AdConfigRequest instance = AdConfigRequest.InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612447L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * The constructor is public, so other instances can be made besides the shared one; each gets
     * the application object from AppInitializer2 for BaseApi.
     */
    public AdConfigRequest() {
        super(AppInitializer2.getApplication());
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        // The returned value becomes the middle argument of every URL built by getUrl.
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612447L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getUrl(String pathSegment) {
        long startTime = System.currentTimeMillis();
        // Both request methods route their path through here, so every address carries the same
        // launch-mode text and function name ahead of the request-specific segment.
        String url = DeviceInfoHelper.concatWithTimestamp(DeviceInfoHelper.getLaunchModeText(), getFunName(), pathSegment);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612447L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }


    public void reportEvent(String event, String remark, String interval) {
        long startTime = System.currentTimeMillis();
        // When clearCache() returns true, nothing is built or sent and the method returns at once.
        if (AppInitializer2.getAppConfig().clearCache()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612447L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            // TextUtils.isEmpty is true for null and for "", so in either case the remark key is
            // left out of the body.
            if (!TextUtils.isEmpty(remark)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), remark);
            }
            // Unlike remark, interval is always put; with a null interval, JSONObject.put removes
            // the key, so the body then carries only the event.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), interval);
            // The report is sent as a POST with the JSON body; both callbacks only write a debug
            // log, so callers never learn the outcome.
            requestBuilder()
                    .setUrl(url)
                    .setParams(jsonObject)
                    .setSuccessCallback(response -> {
                        long callbackStart = System.currentTimeMillis();
                        // 处理响应
                        AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1711434612447L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .setErrorCallback(error -> {
                        long callbackStart = System.currentTimeMillis();
                        // 处理错误
                        AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1711434612447L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .setMethod(Request.Method.POST)
                    .build()
                    .sendPlain();
        } catch (Exception e) {
            // Catches failures from put and from building or sending the request; they are printed
            // and swallowed, so reportEvent never throws to its caller.
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612447L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void fetchConfig(String configKey,
                            Response.Listener<JSONObject> listener,
                            Response.ErrorListener errorListener
    ) {
        long startTime = System.currentTimeMillis();
        // Falls back to the device serial when the user id is null or empty, so the path always
        // has an identifier segment.
        String userId = TextUtils.isEmpty(AppInitializer2.getUserId()) ? AppInitializer2.getDeviceSerial() : AppInitializer2.getUserId();
        // The path is prefix, channel, separator, then user id; for example, channel "abc" and
        // user "42" give prefix + "abc" + separator + "42".
        String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + AppInitializer2.getAppConfig().getChannel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + userId;
        // The config key and its separator are appended only when the key is non-empty, so a null
        // key asks for the unfiltered config.
        if (!TextUtils.isEmpty(configKey)) {
            url = url +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    configKey;
        }
        AdRequestChain.newBuilder(AppInitializer2.getApplication())
                .setUrl(getUrl(url))
                .setSuccessListener(response -> {
                    long callbackStart = System.currentTimeMillis();
                    try {
                        // optJSONObject returns null when the key is missing or holds a
                        // non-object, which sends control to the error call below.
                        JSONObject jsonObject = new JSONObject(response).optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (jsonObject != null) {
                            // Success path: the listener gets only the nested object, and the
                            // early return keeps errorListener from also firing.
                            listener.onResponse(jsonObject);
                            long callbackElapsed = System.currentTimeMillis() - callbackStart;
                            if (callbackElapsed > 1711434612447L) {
                                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                    } catch (JSONException e) {
                        // unparsable response is reported as the same error as a missing object
                    }
                    // Reached both when the nested object is absent and when the body is not valid
                    // JSON, so the caller sees one fixed-message VolleyError for either case.
                    errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1711434612447L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(error -> {
                    long callbackStart = System.currentTimeMillis();
                    // Transport-level failures are forwarded unchanged, so errorListener must
                    // handle both these and the parse errors above.
                    errorListener.onErrorResponse(error);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1711434612447L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build().send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612447L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}

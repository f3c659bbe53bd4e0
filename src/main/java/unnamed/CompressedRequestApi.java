/*
 * Sends compressed JSON payloads over HTTPS through the application Volley queue, using a lazily
 * created singleton. Each post method builds a signed URL and starts from a lite device-info
 * object. It embeds the caller's body after encodeRequestBody adds the app id, device identifier
 * and current time under decoded keys, then compresses and Base64-encodes it. The whole object is
 * wrapped before being queued. postRequest also stamps a stored int into the caller's body, while
 * postRequestWithTimeout instead sets a 5-second timeout with no retries.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;

import com.android.volley.Response;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class CompressedRequestApi extends BaseApi2 {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile CompressedRequestApi INSTANCE = null;

    @Override
    public String getServiceName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private CompressedRequestApi() {
        super(AppActionHelper.getApplication());
    }

    private String encodeRequestBody(JSONObject jSONObject) {
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigConstants.appId);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getDeviceIdentifier(this.context));
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            byte[] compress = Compressor.compress(jSONObject.toString().getBytes(), 3);
            // Base64 flag 2 is Base64.NO_WRAP, so the encoded text has no line breaks. If any step
            // in the try fails, the plain JSON text is returned instead, so the server can receive
            // an uncompressed body.
            return new String(Base64.encode(compress, 2), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return jSONObject.toString();
        }
    }

    public static CompressedRequestApi getInstance() {
        if (INSTANCE == null) {
            synchronized (CompressedRequestApi.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CompressedRequestApi();
                }
            }
        }
        return INSTANCE;
    }

    public RequestHandle postRequest(JSONObject signedBody, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String signedUrl = DeviceInfo.buildSignatureFromSource(StringDecoder.decode(new byte[]{}, new byte[]{}), getClientId(), FeatureFlags.getDeviceInfoEnabled());
        JSONObject requestBody = DeviceInfo.getDeviceInfoLite(this.context);
        int leadManifestVersion = AppSettings.getInstance().getStoredInt();
        // The caller's JSONObject is changed in place before encoding, so this extra entry stays
        // on it after the call returns.
        signedBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), leadManifestVersion);
        requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodeRequestBody(signedBody));
        JsonPostRequest jsonPostRequest = new JsonPostRequest(signedUrl, DeviceInfo.wrapPayload(requestBody, FeatureFlags.getDeviceInfoEnabled()), listener, errorListener);
        jsonPostRequest.setUseHttps(true);
        VolleyQueues.getApplicationQueue().add(jsonPostRequest);
        return RequestHandle.fromRequest(jsonPostRequest);
    }

    public RequestHandle postRequestWithTimeout(JSONObject signedBody, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String signedUrl = DeviceInfo.buildSignatureFromSource(StringDecoder.decode(new byte[]{}, new byte[]{}), getClientId(), FeatureFlags.getDeviceInfoEnabled());
        JSONObject wrappedRequest = DeviceInfo.getDeviceInfoLite(this.context);
        wrappedRequest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodeRequestBody(signedBody));
        JsonPostRequest jsonPostRequest = new JsonPostRequest(signedUrl, DeviceInfo.wrapPayload(wrappedRequest, FeatureFlags.getDeviceInfoEnabled()), listener, errorListener);
        jsonPostRequest.setUseHttps(true);
        // The request uses a 5000 ms initial timeout, zero retries and a zero backoff multiplier,
        // so a slow server fails once instead of being retried.
        jsonPostRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 0.0f));
        VolleyQueues.getApplicationQueue().add(jsonPostRequest);
        return RequestHandle.fromRequest(jsonPostRequest);
    }
}

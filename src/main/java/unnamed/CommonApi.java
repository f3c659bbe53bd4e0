/*
 * Singleton client that sends POST requests with JSON bodies. Each request method builds a value
 * named sign through DeviceInfo from a decoded string and getServiceName(). It then builds a body
 * of device info plus fields specific to that method and wraps the body with
 * DeviceInfo.wrapPayload. Most methods add a JsonPostRequest, set to HTTPS, to the inherited
 * requestQueue and return a RequestHandle for it. requestSetting instead posts through
 * JsonRequestHelper with sign as the URL and returns nothing. Results arrive only through the
 * listener callbacks.
 */
package unnamed;

import com.android.volley.Response;

import android.text.TextUtils;
import android.util.Base64;

import com.syvetor.basis.componentprovider.ComponentManager;

import okhttp3.Call;

import org.json.JSONObject;

public class CommonApi extends BaseApi2 {

    /**
     * Private, so getInstance is the only way to create it; the application context is passed to
     * BaseApi2.
     */
    private CommonApi() {
        super(AppActionHelper.getApplication());
    }

    /**
     * The returned Call is discarded by requestSetting, its only caller.
     */
    private Call doRequest(String url, JSONObject content,
                           Response.Listener<JSONObject> listener,
                           Response.ErrorListener errorListener) {
        return JsonRequestHelper.postJson(url, content, listener, errorListener);
    }

    /**
     * Double-checked locking: the unsynchronized check avoids locking once created, and the second
     * check inside the lock stops two threads from both constructing.
     */
    public static CommonApi getInstance() {
        if (instance == null) {
            synchronized (CommonApi.class) {
                if (instance == null) {
                    instance = new CommonApi();
                }
            }
        }
        return instance;
    }

    /**
     * volatile is required for the double-checked locking, so a thread never sees a partly
     * constructed instance.
     */
    private static volatile CommonApi instance;

    public RequestHandle requestSign(Response.Listener<JSONObject> listener,
                                     Response.ErrorListener errorListener) throws Exception {

        String sign = DeviceInfo.buildSignatureFromSource(StringDecoder.decode(new byte[]{}, new byte[]{}), getServiceName(),
                FeatureFlags.getDeviceInfoEnabled());
        // The false argument selects a variant of the device info; this body is the base that
        // other methods extend.
        JSONObject postBody = DeviceInfo.wrapDeviceInfo(context, false);
        JsonPostRequest request = new JsonPostRequest(
                sign,
                DeviceInfo.wrapPayload(postBody, FeatureFlags.getDeviceInfoEnabled()), listener, errorListener);
        // HTTPS is set before the request is queued, since the queue may start it at once.
        request.setUseHttps(true);
        requestQueue.add(request);
        return RequestHandle.create(request);
    }

    public RequestHandle requestPage(int pageNo,
                                     Response.Listener<JSONObject> listener,
                                     Response.ErrorListener errorListener) throws Exception {

        // Returns the stored id, creating one on first use, so repeated calls send the same value.
        String vid = AppActionHelper.getOrCreateStoredId();
        String sign = DeviceInfo.buildSignatureFromSource(StringDecoder.decode(new byte[]{}, new byte[]{}), getServiceName(),
                FeatureFlags.getDeviceInfoEnabled());
        JSONObject postBody = DeviceInfo.wrapDeviceInfo(context, false);
        // Added after the device info, so put() replaces any device-info key of the same name.
        postBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), vid);
        postBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pageNo);
        JsonPostRequest request = new JsonPostRequest(
                sign,
                DeviceInfo.wrapPayload(postBody, FeatureFlags.getDeviceInfoEnabled()), listener, errorListener);
        request.setUseHttps(true);
        requestQueue.add(request);
        return RequestHandle.create(request);
    }

    public void requestSetting(boolean display, int count,
                               Response.Listener<JSONObject> listener,
                               Response.ErrorListener errorListener) throws Exception {
        // Unlike the other methods, this builds sign with buildKeyString over resolveSource rather
        // than buildSignatureFromSource.
        String sign = DeviceInfo.buildKeyString(DeviceInfo.resolveSource(FeatureFlags.getDeviceInfoEnabled()),
                StringDecoder.decode(new byte[]{}, new byte[]{}), getServiceName(), FeatureFlags.getDeviceInfoEnabled());
        JSONObject postBody = DeviceInfo.getDeviceInfoLite(context);
        // The boolean is sent as 1 or 0, not as a JSON boolean.
        postBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), display ? 1 : 0);
        postBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
        // The Call is dropped, so callers cannot cancel this request.
        doRequest(sign, DeviceInfo.wrapPayload(postBody, FeatureFlags.getDeviceInfoEnabled()), listener, errorListener);
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public RequestHandle requestByKey(String remoteKey,
                                      Response.Listener<JSONObject> listener,
                                      Response.ErrorListener errorListener) throws Exception {
        String sign = DeviceInfo.buildSignatureFromSource(StringDecoder.decode(new byte[]{}, new byte[]{}), getServiceName(),
                FeatureFlags.getDeviceInfoEnabled());
        JSONObject postBody = DeviceInfo.getDeviceInfoLite(context);
        // org.json's put() with a null value removes the key, so a null remoteKey leaves the field
        // out.
        postBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), remoteKey);
        JsonPostRequest request = new JsonPostRequest(
                sign,
                DeviceInfo.wrapPayload(postBody, FeatureFlags.getDeviceInfoEnabled()), listener, errorListener);
        request.setUseHttps(true);
        requestQueue.add(request);
        return RequestHandle.create(request);
    }

    public RequestHandle requestDefault(Response.Listener<JSONObject> listener,
                                        Response.ErrorListener errorListener) throws Exception {
        // The device identifier is placed between two decoded segments before signing, so sign
        // differs per device.
        String sign = DeviceInfo.buildSignatureFromSource(StringDecoder.decode(new byte[]{}, new byte[]{})
                + DeviceInfo.getDeviceIdentifier(AppActionHelper.getApplication()) + StringDecoder.decode(new byte[]{}, new byte[]{}),
                getServiceName(), FeatureFlags.getDeviceInfoEnabled());
        // Sent with a null body; only sign carries data.
        JsonPostRequest request = new JsonPostRequest(
                sign,
                null, listener, errorListener);
        request.setUseHttps(true);
        requestQueue.add(request);
        return RequestHandle.create(request);
    }

    public RequestHandle requestWithDeviceInfo(Response.Listener<JSONObject> listener,
                                               Response.ErrorListener errorListener) throws Exception {
        String sign = DeviceInfo.buildSignatureFromSource(StringDecoder.decode(new byte[]{}, new byte[]{}), getServiceName(),
                FeatureFlags.getDeviceInfoEnabled());
        JSONObject json = DeviceInfo.getDeviceInfoLite(context);
        // All optional fields share one try: an exception skips the remaining fields, but the
        // request is still sent with those added before it.
        try {
            // 添加设备标识（压缩）
            String deviceId = DeviceInfoUtil.getDeviceId(context);
            if (!TextUtils.isEmpty(deviceId)) {
                // Level-3 compression then Base64 with NO_WRAP, so the value has no line breaks;
                // an empty or null id adds no field.
                byte[] compressed = Compressor.compress(deviceId.getBytes(), 3);
                // Decoding with a named charset can throw, which the catch below absorbs.
                String encoded = new String(Base64.encode(compressed, Base64.NO_WRAP),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encoded);
            }
            ComponentManager.Companion companion = ComponentManager.Companion;
            String openId = companion.getInstance().getUserProvider().getOpenId();
            // A null openId removes the key rather than sending null.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), openId);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    FeatureFlags.getDeviceInfoFlag());
            // prepare() runs before the AppSettings values are read.
            companion.getInstance().getSdkProvider().prepare();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    AppSettings.getInstance().getStoredString());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().getMmkvString());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().getMmkvText());
        } catch (Exception e) {
            e.printStackTrace();
        }
        JsonPostRequest request = new JsonPostRequest(
                sign,
                DeviceInfo.wrapPayload(json, FeatureFlags.getDeviceInfoEnabled()), listener, errorListener);
        request.setUseHttps(true);
        requestQueue.add(request);
        return RequestHandle.create(request);
    }
}

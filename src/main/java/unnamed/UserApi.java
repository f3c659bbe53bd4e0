/*
 * Lazily created singleton that sends Volley JSON POST requests for user, session, status, Alipay
 * binding, config and info calls. Each call builds its request path through DeviceInfo, either as
 * a signature over a decoded source and the base URL or as a key string over the resolved source
 * and the client id. It starts from a lite device-info JSON object, adds call-specific fields,
 * wraps the payload according to FeatureFlags, forces HTTPS, adds the request to the inherited
 * requestQueue and returns a RequestHandle. Responses reach the caller's listeners directly,
 * except in postSessionInfo, which first adds the resolved source to the response.
 */
package unnamed;

import com.android.volley.Response;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import org.json.JSONException;
import org.json.JSONObject;

public class UserApi extends BaseApi2 {

    /**
     * Created on first use inside the synchronized getInstance. The constructor is public, so
     * separate instances are still possible.
     */
    private static UserApi instance;

    /**
     * Hands BaseApi2 the application object from AppActionHelper rather than a caller-supplied
     * context.
     */
    public UserApi() {
        super(AppActionHelper.getApplication());
    }

    public static synchronized UserApi getInstance() {
        if (instance == null) {
            instance = new UserApi();
        }
        return instance;
    }

    @Override
    public String getRequestPath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    /**
     * Signs the path over a decoded source and getBaseUrl. The body is device info plus seven
     * fields from the LoadRequest bean; org.json's put with a null value removes the key, so null
     * bean fields are left out. A JSON or path failure throws before anything is queued.
     */
    public RequestHandle postUserInfo(LoadRequest bean, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String requestPath = DeviceInfo.buildSignatureFromSource(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), FeatureFlags.getDeviceInfoEnabled());
        JSONObject data = DeviceInfo.getDeviceInfoLite(context);

        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.openId);
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.unionId);
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.nickname);
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.accessToken);
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.headImgUrl);
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.gender);
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.city);

        JsonPostRequest request = new JsonPostRequest(
                requestPath,
                DeviceInfo.wrapPayload(data, FeatureFlags.getDeviceInfoEnabled()),
                listener,
                errorListener
        );

        // HTTPS is set before the request is added to the queue, as in every method here.
        request.setUseHttps(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }
    
    /**
     * Same flow with no extra fields: a key-string path from the resolved source, a decoded name
     * and the client id, with the lite device info as the whole body.
     */
    public RequestHandle postSignedRequest(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String requestPath = DeviceInfo.buildKeyString(DeviceInfo.resolveSource(FeatureFlags.getDeviceInfoEnabled()), StringDecoder.decode(new byte[]{}, new byte[]{}),
                getClientId(), FeatureFlags.getDeviceInfoEnabled()
        );
        JSONObject data = DeviceInfo.getDeviceInfoLite(context);

        JsonPostRequest request = new JsonPostRequest(
                requestPath,
                DeviceInfo.wrapPayload(data, FeatureFlags.getDeviceInfoEnabled()),
                listener,
                errorListener
        );

        request.setUseHttps(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    /**
     * The stored int is added only when positive and the OAID only when non-empty, while the
     * AppSettings flag is always added. The resolved source is kept in flavor so the success
     * callback can add it to the response.
     */
    public RequestHandle postSessionInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String flavor = DeviceInfo.resolveSource(FeatureFlags.getDeviceInfoEnabled());
        String requestPath = DeviceInfo.buildKeyString(flavor, StringDecoder.decode(new byte[]{},
                new byte[]{}), getClientId(), FeatureFlags.getDeviceInfoEnabled()
        );
        JSONObject data = DeviceInfo.getDeviceInfoLite(context);
        int deviceActive = AppSettings.getInstance().getStoredInt();
        if (deviceActive>0){
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}),deviceActive);
        }
        String oaid = ComponentManager.Companion.getInstance().getDeviceService().getOaid();
        if (!TextUtils.isEmpty(oaid)){
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}),oaid);
        }
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}),AppSettings.getInstance().isFlagEnabled());
        JsonPostRequest request = new JsonPostRequest(
                requestPath,
                DeviceInfo.wrapPayload(data, FeatureFlags.getDeviceInfoEnabled()),
                response -> {
                    try {
                        // A JSONException here is ignored, and the listener still receives the
                        // response.
                        response.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flavor);
                    } catch (JSONException e) {

                    }
                    listener.onResponse(response);
                },
                errorListener
        );

        request.setUseHttps(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    /**
     * Uses a signed path like postUserInfo, but the body adds only the bean's access token.
     */
    public RequestHandle postLoadRequest(LoadRequest bean, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String requestPath = DeviceInfo.buildSignatureFromSource(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), FeatureFlags.getDeviceInfoEnabled());
        JSONObject data = DeviceInfo.getDeviceInfoLite(context);
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.accessToken);
        JsonPostRequest request = new JsonPostRequest(
                requestPath,
                DeviceInfo.wrapPayload(data, FeatureFlags.getDeviceInfoEnabled()),
                listener,
                errorListener
        );

        request.setUseHttps(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    /**
     * Uses a key-string path as in postSessionInfo and puts the status as an int field with no
     * range check.
     */
    public RequestHandle postStatus(int status, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String flavor = DeviceInfo.resolveSource(FeatureFlags.getDeviceInfoEnabled());
        String requestPath = DeviceInfo.buildKeyString(flavor, StringDecoder.decode(new byte[]{},
                new byte[]{}), getClientId(), FeatureFlags.getDeviceInfoEnabled()
        );
        JSONObject data = DeviceInfo.getDeviceInfoLite(context);
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);

        JsonPostRequest request = new JsonPostRequest(
                requestPath,
                DeviceInfo.wrapPayload(data, FeatureFlags.getDeviceInfoEnabled()),
                listener,
                errorListener
        );

        request.setUseHttps(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    /**
     * Sends the Alipay open id and user id from the bean to a path signed over getBaseUrl.
     */
    public RequestHandle bindAlipay(AlipayAuthBean bean, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String requestPath = DeviceInfo.buildSignatureFromSource(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), FeatureFlags.getDeviceInfoEnabled());
        JSONObject data = DeviceInfo.getDeviceInfoLite(context);
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.aliOpenId);
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.aliUserId);
        JsonPostRequest request = new JsonPostRequest(
                requestPath,
                DeviceInfo.wrapPayload(data, FeatureFlags.getDeviceInfoEnabled()),
                listener,
                errorListener
        );

        request.setUseHttps(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }


    /**
     * Sends only the lite device info to a signed path and passes the listeners through unchanged.
     */
    public RequestHandle fetchConfig(final Response.Listener<JSONObject> listener,
                                     final Response.ErrorListener errorListener) throws Exception {
        String requestPath = DeviceInfo.buildSignatureFromSource(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), FeatureFlags.getDeviceInfoEnabled());
        JSONObject data = DeviceInfo.getDeviceInfoLite(context);
        JsonPostRequest request = new JsonPostRequest(
                requestPath,
                DeviceInfo.wrapPayload(data, FeatureFlags.getDeviceInfoEnabled()),
                listener,
                errorListener
        );
        request.setUseHttps(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    /**
     * Supplies the base URL that every signed path in this class is built over.
     */
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Same shape as fetchConfig; only the decoded source string used for the path differs.
     */
    public RequestHandle fetchInfo(final Response.Listener<JSONObject> listener, 
                                           final Response.ErrorListener errorListener) throws Exception {
        String requestPath = DeviceInfo.buildSignatureFromSource(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), FeatureFlags.getDeviceInfoEnabled());
        JSONObject data = DeviceInfo.getDeviceInfoLite(context);

        JsonPostRequest request = new JsonPostRequest(
                requestPath,
                DeviceInfo.wrapPayload(data, FeatureFlags.getDeviceInfoEnabled()),
                listener,
                errorListener
        );
        request.setUseHttps(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

}

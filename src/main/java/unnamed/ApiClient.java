/*
 * Builds a device-info JSON payload from a TestResult, posts it over HTTPS as a JsonPostRequest
 * and returns a handle, all through one lazily created shared client. getInstance creates the
 * client on first use, and the constructor hands the application object to BaseApi2. submitRequest
 * builds a signed URL from a decoded string and the client id, then adds three TestResult fields
 * to the payload. It wraps the payload and queues the request on the inherited requestQueue.
 * FeatureFlags.getDeviceInfoEnabled() is read once for the URL and once for the wrapping.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Singleton API client.
 */
public class ApiClient extends BaseApi2 {

    /**
     * Declared volatile so that a thread which sees a non-null value in the unlocked check also
     * sees a fully constructed object.
     */
    private static volatile ApiClient instance;

    public ApiClient() {
        super(AppActionHelper.getApplication());
    }

    /**
     * Get singleton instance.
     * Thread-safe double-check locking.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                // Checked again under the lock, so two threads that both passed the first check
                // still create only one instance.
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * Builds a signed JSON request from the given parameters and queues it.
     */
    public RequestHandle submitRequest(TestResult params,
                                       Response.Listener<JSONObject> listener,
                                       Response.ErrorListener errorListener) throws Exception {

        String url = DeviceInfo.buildSignatureFromSource(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ), getClientId(), FeatureFlags.getDeviceInfoEnabled()
        );

        JSONObject payload = DeviceInfo.getDeviceInfoLite(context);
        // Each of the three params fields goes in under its own decoded key. JSONObject.put
        // replaces an earlier value with the same key, so if two keys were equal only the last
        // value would remain.
        payload.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), params.paramOne);
        payload.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), params.paramTwo);
        payload.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), params.paramThree);

        JsonPostRequest request = new JsonPostRequest(
                url,
                DeviceInfo.wrapPayload(payload, FeatureFlags.getDeviceInfoEnabled()),
                listener,
                errorListener
        );
        request.setUseHttps(true);
        // The request is only queued here. Its result arrives later through listener or
        // errorListener, and the returned handle is built from this same request object.
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    @Override
    public String getConfigString() {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }
}

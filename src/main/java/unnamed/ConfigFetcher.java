/*
 * Sends a single configuration request and hands back a handle to it. The lazily created singleton
 * uses the application context. postRequest builds a signed URL for the host and adds name,
 * channel and code to a lite device-info JSON object. It wraps the payload according to the
 * device-info feature flag and queues it as an HTTPS JSON POST on the inherited request queue.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

public class ConfigFetcher extends BaseApi2
{
    /**
     * Volatile makes double-checked locking publish a fully constructed instance to threads that
     * skip the lock.
     */
    private static volatile ConfigFetcher instance;

    private ConfigFetcher()
    {
        super(AppActionHelper.getApplication());
    }

    public static ConfigFetcher getInstance()
    {
        if (instance == null)
        {
            synchronized (ConfigFetcher.class)
            {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null)
                {
                    instance = new ConfigFetcher();
                }
            }
        }
        return instance;
    }

    /**
     * Declares Exception because JSONObject.put declares JSONException and the DeviceInfo helpers
     * are called unguarded.
     */
    public RequestHandle postRequest(String name, String channel, int code,
                                     Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception
    {
        String url = DeviceInfo.buildSignatureFromSource(StringDecoder.decode(new byte[]{}, new byte[]{}),
                getHost(), FeatureFlags.getDeviceInfoEnabled());

        JSONObject object = DeviceInfo.getDeviceInfoLite(context);
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);

        JsonPostRequest request = new JsonPostRequest(url,
                DeviceInfo.wrapPayload(object, FeatureFlags.getDeviceInfoEnabled()),
                listener, errorListener);
        request.setUseHttps(true);

        // Volley sends the request asynchronously. The outcome arrives at listener or
        // errorListener, not at this method's return.
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    @Override
    public String getApiName()
    {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}

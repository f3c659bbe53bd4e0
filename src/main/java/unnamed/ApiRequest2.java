/*
 * Sends one JSON request to a URL that the inherited getUrl builds from a decoded path, and
 * reports the outcome to the caller's Volley listeners. getFunName and getHost override BaseApi's
 * methods, and request builds and executes a JsonClient with an empty JSONObject body and a retry
 * policy. Any exception thrown while building or starting the request is logged and handed to the
 * error listener as a VolleyError.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;

import com.android.volley.Response;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class ApiRequest2 extends BaseApi {

    public ApiRequest2(Context context) {

        super(context);
    }

    @Override
    public String getFunName() {

        long startTime = System.currentTimeMillis();
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    @Override
    public String getHost() {

        long startTime = System.currentTimeMillis();
        // The host is read from DeviceInfoHelper.getLaunchModeText() on every call instead of
        // being fixed.
        String host = DeviceInfoHelper.getLaunchModeText();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public void request(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {

        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {

            // The body is an empty JSON object, and no parameters are added to it.
            JSONObject obj = new JSONObject();

            // 1 is Volley's Request.Method.POST value; DefaultRetryPolicy(30 000, 1, 1.0F) allows
            // one retry, and because Volley adds timeout × multiplier on each retry, the first
            // attempt waits 30 s and the retry 60 s.
            JsonClient request = JsonClient.newBuilder(AppInitializer2.getApplication())
                    .setUrl(url)
                    .setParams(obj)
                    .setSuccessListener(successListener)
                    .setErrorListener(errorListener)
                    .setMethod(1)
                    .setRequestConfig(new DefaultRetryPolicy(30 * 1000, 1, 1.0F))
                    .build();
            request.execute();

        } catch (Exception e) {
            AppLog.logException(TAG, e);
            e.printStackTrace();
            // The listener is optional; when one is given it receives the failure as a
            // VolleyError, so setup errors arrive through the same callback as network errors.
            if (null != errorListener) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Builds JSON POST bodies for one endpoint path resolved through getHostCommerceNew and sends them
 * through the inherited request builder. postEventWithParams wraps an event name plus params,
 * encodes the params string with StringCipher and adds a flag when params are present. postObject
 * always sets the flag and nests data unencoded. postData nests data alone. Each method times
 * itself and prints the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;

import com.android.volley.Response;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequester extends BaseApi {

    /**
     * Log tag shared by the log output of all three send methods.
     */
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ApiRequester(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612451L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    public void postEventWithParams(final String event, final JSONObject params, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            // With null params only the event field is sent; neither the encoded params nor the
            // flag is added.
            if (params != null) {
                String jsonStr = params.toString();
                jsonStr = StringCipher.encode(jsonStr);
                jsonParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonStr);
                jsonParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                jsonParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }

        // Debug output shows the plain params, not the encoded string, and any formatting failure
        // is swallowed so it cannot stop the send below.
        if (AppInitializer2.isDebugEnabled() && null != params) {
            try {
                JSONObject data = new JSONObject();
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
                AppLog.debug(cacheKey, JsonUtils3.format(data.toString()));
            } catch (Exception e) {
            }
        }

        // 15000 ms initial timeout, 1 retry and backoff multiplier 1; Volley adds timeout times
        // multiplier before the retry, so the retry gets 30000 ms.
        RetryPolicy retryPolicy = new DefaultRetryPolicy(1000 * 15, 1, 1f);
        // Method 1 is Volley's POST constant.
        requestBuilder().setUrl(url).setParams(jsonParams).setRetryPolicy(retryPolicy).setSuccessCallback(success).setErrorCallback(error).setMethod(1).build().sendPlain();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612451L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postObject(JSONObject data, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final JSONObject jsonParams = new JSONObject();
        try {
            // Unlike postEventWithParams, the flag is set regardless of input and data is nested
            // as-is, without StringCipher encoding.
            jsonParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            jsonParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // No isDebugEnabled check is made here, unlike postEventWithParams, so the whole body
        // including data is passed to the log call on every send.
        AppLog.debug(cacheKey, JsonUtils3.format(jsonParams.toString()));
        RetryPolicy retryPolicy = new DefaultRetryPolicy(1000 * 15, 1, 1f);
        requestBuilder().setUrl(url).setParams(jsonParams).setRetryPolicy(retryPolicy).setSuccessCallback(success).setErrorCallback(error).setMethod(1).build().sendPlain();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612451L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postData( JSONObject data, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final JSONObject jsonParams = new JSONObject();
        try {
            // Only the data object is wrapped, with no flag and no encoding; org.json's put
            // removes the key when data is null, so the body can be empty.
            jsonParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLog.debug(cacheKey, JsonUtils3.format(jsonParams.toString()));
        RetryPolicy retryPolicy = new DefaultRetryPolicy(1000 * 15, 1, 1f);
        requestBuilder().setUrl(url).setParams(jsonParams).setRetryPolicy(retryPolicy).setSuccessCallback(success).setErrorCallback(error).setMethod(1).build().sendPlain();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434612451L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * A Volley JSON request with a 10 s timeout and no retries that checks the server's error object
 * before it reports success. In onResponse, a reply whose error code is 1 and sub code is 0 goes
 * to the superclass success path. Any other reply becomes a CommonServerError on the superclass
 * error path, and missing or malformed JSON becomes a ParseError. getUrl builds the address from
 * one of two prefixes, chosen by prefixEnabled, plus the request path. Extra logging runs only
 * while FeatureFlags reports device info enabled.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

import com.android.volley.Response;

import android.util.Log;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerJsonRequest extends BidRequestTask {

    public static final int DEFAULT_MODE = 1;
    private String url;
    private String requestBody;
    /**
     * Only createWithPrefix sets this. It selects the prefix that getUrl uses.
     */
    private boolean prefixEnabled = false;

    public static ServerJsonRequest createWithPrefix(
            String requestPath,
            JSONObject jsonRequest,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        ServerJsonRequest req = new ServerJsonRequest(requestPath, jsonRequest, listener, errorListener);
        req.setPrefixEnabled(true);
        return req;
    }

    /**
     * The body must be non-null here. Only the four-argument constructor substitutes an empty
     * object.
     */
    public ServerJsonRequest(int method, String r, JSONObject jsonObject, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, r, jsonObject, listener, errorListener);
        url = r;
        requestBody = jsonObject.toString();
        applyRetryPolicy();
    }

    /**
     * With zero retries, the backoff multiplier has no effect.
     */
    private void applyRetryPolicy() {
        // 超时限制为10S, 不重试
        setRetryPolicy(new DefaultRetryPolicy(10000, 0, 0.0F));
    }

    public ServerJsonRequest(String r, JSONObject jsonObject,
                             Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(r, jsonObject, listener, errorListener);
        url = r;
        // The superclass has already received the original, possibly null, object. Only
        // requestBody and the log see the substituted empty object.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        requestBody = jsonObject.toString();

        // 打印请求信息
        DebugLog2.logWarning(jsonObject.toString());

        applyRetryPolicy();
    }

    public void setPrefixEnabled(boolean enable) {
        this.prefixEnabled = enable;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            DebugLog2.logWarning(response.toString());
            if (FeatureFlags.getDeviceInfoEnabled()) {
                String s = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        url, requestBody, response.toString());
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String s2 = "\n" + s;
            }

            // getJSONObject throws when the key is missing or is not an object. The catch block
            // then reports a ParseError.
            JSONObject errorInfo = response.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // optInt gives 0 when the field is missing, so a reply without a code fails the "== 1"
            // test. Code 1 with sub code 0 succeeds, while code 1 with sub code 4 is an error.
            int errorCode = errorInfo.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int subErrorCode = errorInfo.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

            if (errorCode != 1 || subErrorCode != 0) {
                // Calls the superclass directly, so this class's onErrorResponse logging is
                // skipped for server errors.
                super.onErrorResponse(buildServerError(url, requestBody, response, errorInfo, errorCode));
            } else {
                super.onResponse(response);
            }

            if (FeatureFlags.getDeviceInfoEnabled()) {
                int responseDelay = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (responseDelay > 500) {
                    Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                            + responseDelay + "   "
                            + getUrl());
                }
            }

            // Runs for both success and server-error replies, which buildServerError has already
            // logged once. It is skipped when a JSONException is thrown.
            FileLogger2.getInstance().logLargeJson(url, requestBody, response);
        } catch (JSONException e) {
            e.printStackTrace();
            // Also bypasses this class's onErrorResponse override.
            super.onErrorResponse(new ParseError(e));
        }
    }

    @Override
    public String getUrl() {
        // Both branches append getRequestPath() to a decoded prefix. Only the choice of prefix
        // depends on prefixEnabled.
        return prefixEnabled ? StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestPath() :
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestPath();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error is delivered before any logging, so a logging failure cannot block delivery.
        super.onErrorResponse(error);
        if (FeatureFlags.getDeviceInfoEnabled()) {
            String logMsg = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    url, requestBody, error.toString());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String s2 = "\n" + logMsg;
            FileLogger2.getInstance().logInfo(url, logMsg);
        }
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decodes the body as UTF-8 whatever charset the headers declare. Any exception, such
            // as invalid JSON, becomes a ParseError.
            final String requestBody = new String(response.data, java.nio.charset.StandardCharsets.UTF_8);
            return Response.success(new JSONObject(requestBody),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception je) {
            return Response.error(new ParseError(je));
        }
    }

    /**
     * Maps the reply's code to the error's status and the sub code to the error's errorCode. The
     * sub code is read here again, again defaulting to 0.
     */
    public static CommonServerError buildServerError(String url, String requestBody,
                                                      JSONObject response, JSONObject errorInfo,
                                                      int errorCode) {
        int subErrorCode = errorInfo.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String msg = errorInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Only sub code 4 shows the server message to the user, through an asynchronous toast on
        // the application context.
        if (subErrorCode == 4) {
            ToastUtils3.showTextAsync(AppActionHelper.getApplication(), msg);
        }

        CommonServerError error = new CommonServerError(
                StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo.toString());
        error.setStatus(errorCode);
        error.setErrorCode(subErrorCode);
        error.setMessage(msg);

        if (FeatureFlags.getDeviceInfoEnabled()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + subErrorCode
                    + "   " + msg + "   " + url);
        }

        FileLogger2.getInstance().logJson(url, requestBody, response);
        return error;
    }
}

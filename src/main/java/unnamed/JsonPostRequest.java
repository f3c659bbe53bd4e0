/*
 * Volley request that posts a JSON object in encoded form and turns the encoded reply into a
 * JSONObject or an error. The constructor encodes the body once with GZEncodeUtils.aEn3. On
 * Volley's worker thread, parseNetworkResponse Base64-decodes the reply and decodes it with aDe3.
 * deliverResponse then reads the reply's meta object and either forwards the string to the
 * listener lambda, which parses it, or builds a CommonServerError. getUrl adds a scheme prefix
 * chosen by useHttps. deliverError wraps errors into a CommonServerError whose response is a small
 * JSON object.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

import com.android.volley.DefaultRetryPolicy;

import com.android.volley.Response;

import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON 请求
 */
public class JsonPostRequest extends ByteBodyRequest<String> {

    private static final String LOG_TAG = StringFog.decode(new byte[]{},
            new byte[]{});

    public static final int API_VERSION = 1;
    private String url;
    private String jsonBody;
    /**
     * Read by getUrl each time Volley asks for the URL, so set it before the request is queued.
     */
    private boolean useHttps = true;

    /**
     * 构造JSON请求
     * @param method 请求方法
     * @param url 请求地址
     * @param jsonRequest 请求参数
     * @param listener 请求成功Listener
     * @param errorListener 请求失败Listener
     */
    public JsonPostRequest(int method, String url, JSONObject jsonRequest,
                           final Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // jsonRequest must be non-null. It is encoded here, so later changes to it do not change
        // the body. If the decoded reply is not valid JSON, the lambda calls errorListener
        // directly, which then must be non-null.
        super(method, url, GZEncodeUtils.aEn3(jsonRequest.toString()), jsonStr -> {
            if (listener != null) {
                try {
                    JSONObject json = new JSONObject(jsonStr);
                    listener.onResponse(json);
                } catch (JSONException e) {
                    errorListener.onErrorResponse(new VolleyError(e));
                }
            }
        }, errorListener);
        this.url = url;
        this.jsonBody = jsonRequest.toString();
        applyRetryPolicy();
    }

    public JsonPostRequest(String url, JSONObject jsonRequest,
                           final Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Passes -1, the value Volley uses for its deprecated GET-or-POST method.
        this(-1, url, jsonRequest, listener, errorListener);
    }

    private void applyRetryPolicy() {
        // 10 000 ms timeout with 0 retries and a 0 backoff multiplier gives one attempt only.
        setRetryPolicy(new DefaultRetryPolicy(10000, 0, 0.0F));
    }

    /**
     * optInt and optString give 0 and "" when the fields are missing. The meta JSON is logged
     * before the error is returned.
     */
    public static CommonServerError buildServerError(String url, String jsonBody, JSONObject jsonResponseData, String jsonResponseString, int responseStatus) {
        int code = jsonResponseData.optInt(StringFog.decode(new byte[]{},
                new byte[]{}));
        String message = jsonResponseData.optString(StringFog.decode(new byte[]{},
                new byte[]{}));

        CommonServerError serverError = new CommonServerError(StringFog.decode(new byte[]{},
                new byte[]{}) + jsonResponseData);
        serverError.setStatus(responseStatus);
        serverError.setErrorCode(code);
        serverError.setMessage(message);
        serverError.setResponse(jsonResponseString);

        FileLogger2.getInstance().logJson(url, jsonBody, jsonResponseData);

        return serverError;
    }

    /**
     * 是否使用https协议
     */
    public void setUseHttps(boolean useHttps) {
        this.useHttps = useHttps;
    }

    @Override
    public void deliverResponse(String responseString) {
        try {
            if (responseString == null) {
                deliverError(new VolleyError(StringFog.decode(new byte[]{}, new byte[]{})));
                return;
            }

            // Runs on the delivery thread, after parseNetworkResponse has produced the decoded
            // string.
            JSONObject response = new JSONObject(responseString);
            if (FeatureFlags.getDeviceInfoEnabled()) {
                String msg = "\n" + String.format(StringFog.decode(new byte[]{},
                        new byte[]{}), url, jsonBody, response.toString());
            }

            // getJSONObject throws if the meta object is missing, and that ends in the ParseError
            // below.
            JSONObject metaJson = response.getJSONObject(StringFog.decode(new byte[]{},
                    new byte[]{}));

            int status = metaJson.optInt(StringFog.decode(new byte[]{},
                    new byte[]{}));
            // A missing status reads as 0 and counts as failure. Example: status 1 with errorCode
            // 0 succeeds, while status 1 with errorCode 5 yields a server error whose status is 1.
            int errorCode = metaJson.optInt(StringFog.decode(new byte[]{},
                    new byte[]{}), 0);

            if (status == 1 && errorCode == 0) {
                super.deliverResponse(responseString);
            } else {
                CommonServerError serverError = buildServerError(url, jsonBody, metaJson, responseString, status);
                // Calls the superclass directly, so the detailed server error skips the wrapping
                // in this class's deliverError.
                super.deliverError(serverError);
            }

            // Runs after either outcome, so failed replies are logged twice, here and in
            // buildServerError.
            FileLogger2.getInstance().logLargeJson(url, jsonBody, metaJson);

        } catch (JSONException e) {
            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            byte[] jsonBuff = android.util.Base64.decode(response.data, android.util.Base64.DEFAULT);
            // Any decoding failure becomes a ParseError result, which Volley then passes to
            // deliverError.
            return Response.success(GZEncodeUtils.aDe3(jsonBuff), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public String getUrl() {
        if (useHttps) {
            return StringFog.decode(new byte[]{},
                    new byte[]{}) + getOriginUrl();
        } else {
            return StringFog.decode(new byte[]{},
                    new byte[]{}) + getOriginUrl();
        }
    }

    /**
     * 请求数据错误回调
     */
    @Override
    public void deliverError(VolleyError error) {
        // Reached for Volley-level errors and for the null-response case, not for the errors sent
        // straight to the superclass above.
        JSONObject newError = new JSONObject();
        try {
            newError.put(StringFog.decode(new byte[]{},
                    new byte[]{}), 1);
        } catch (Exception e1) {
        }
        NetworkResponse networkResponse = error.networkResponse;
        if (networkResponse != null && networkResponse.data != null) {
            try {
                // The HTTP error body is nested only if it parses as JSON. Otherwise it is dropped
                // silently, and the wrapper keeps just the marker field.
                newError.put(StringFog.decode(new byte[]{},
                        new byte[]{}), new JSONObject(
                        new String(error.networkResponse.data)));
            } catch (Exception e) {
            }
        }
        CommonServerError serverError = new CommonServerError();
        serverError.setResponse(newError.toString());
        super.deliverError(serverError);
        if (FeatureFlags.getDeviceInfoEnabled()) {
            String msg = String.format(StringFog.decode(new byte[]{},
                    new byte[]{}), url, jsonBody, error.toString());
            String logLine = "\n" + msg;
            FileLogger2.getInstance().logInfo(url, msg);
        }
    }
}

/*
 * A Volley request built on BidRequestTask. parseNetworkResponse gunzips the body into a
 * JSONObject, and deliverResponse passes that object to parseResponse. parseResponse compares the
 * body's result code with successCode and delivers either a nested object through the base class
 * or a YGServerError. When authToken is non-empty, getHeaders sends only that token under one
 * header; the constructor first removes one key from the token if the token parses as JSON. Each
 * override times its own work and prints when the duration passes a fixed threshold.
 */
package unnamed;

import com.android.volley.toolbox.HttpHeaderParser;

import com.android.volley.NetworkResponse;

import com.android.volley.Response;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.talratra.guang.base.net.YGServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectRequest extends BidRequestTask {
    /**
     * Only CODE_SUCCESS is used here, as the default successCode.
     */
    public static final int CODE_SERVER_ERROR  = -1;
    public static final int CODE_AUTH_ERROR    = -2;
    public static final int CODE_PARSE_ERROR   = -3;
    public static final int CODE_NETWORK_ERROR = -4;
    public static final int CODE_SUCCESS       = 0;

    /**
     * The body's result code that counts as success; the second constructor can set another value.
     */
    private int    successCode = CODE_SUCCESS;
    private String authToken;

    @Override
    public byte[] getBody() {
        long start = System.currentTimeMillis();
        byte[] body = super.getBody();
        long end = System.currentTimeMillis();
        long processTime = end - start;

        if (processTime > 1711434612578L) {
            System.out.println(processTime + ValueBridge.decode(new byte[]{}, new byte[]{}));
        }

        return body;
    }

    public void parseResponse(JSONObject response) {
        long start = System.currentTimeMillis();

        if (AppLog.isEnabled()) {
            AppLog.info(ValueBridge.decode(new byte[]{}, new byte[]{}), ValueBridge.decode(new byte[]{}, new byte[]{}) + response);
        }

        try {
            // optInt returns 0 when the key is missing or not numeric, so with the default
            // successCode of 0 a body with no code is treated as success.
            int code = response.optInt(ValueBridge.decode(new byte[]{}, new byte[]{}));

            if (code == successCode) {
                String data = response.optString(ValueBridge.decode(new byte[]{}, new byte[]{}));

                // optString returns "" for a missing key, so a missing data field also delivers an
                // empty JSONObject.
                if (ValueBridge.decode(new byte[]{}, new byte[]{}).equals(data) || "".equals(data)) {
                    // This calls the base method directly because this class's own deliverResponse
                    // would run parseResponse again.
                    super.deliverResponse(new JSONObject());
                } else {
                    // optJSONObject returns null when the value is not an object, so the listener
                    // may receive null.
                    super.deliverResponse(response.optJSONObject(ValueBridge.decode(new byte[]{}, new byte[]{})));
                }
            } else {
                String message = response.optString(ValueBridge.decode(new byte[]{}, new byte[]{}));

                YGServerError error = new YGServerError();
                error.setErrorCode(code);
                error.setMessage(message);
                // A non-success code goes to the error listener with the server's code and
                // message.
                deliverError(error);
            }
        } catch (Exception e) {
            if (AppLog.isEnabled()) {
                e.printStackTrace();
            }

            // Any exception inside the try, including one thrown during delivery, is turned into a
            // ParseError that keeps the original stack trace.
            ParseError error = new ParseError(e);
            error.setStackTrace(e.getStackTrace());
            deliverError(error);
        }

        long end = System.currentTimeMillis();
        long processTime = end - start;

        if (processTime > 1711434612578L) {
            System.out.println(processTime + ValueBridge.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBodyContentType() {
        long start = System.currentTimeMillis();
        String contentType = ValueBridge.decode(new byte[]{}, new byte[]{});
        long end = System.currentTimeMillis();
        long processTime = end - start;

        if (processTime > 1711434612578L) {
            System.out.println(processTime + ValueBridge.decode(new byte[]{}, new byte[]{}));
        }

        return contentType;
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        long start = System.currentTimeMillis();
        Response result;

        try {
            // The body is always gunzipped. A decompression failure or a JSON failure returns an
            // error response instead of throwing.
            String json = FileUtils5.gunzipToString(response.data);
            // Cache headers from the network response are kept with the parsed object.
            result = Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            result = Response.error(new ParseError(e));
            long end = System.currentTimeMillis();
            long processTime = end - start;

            if (processTime > 1711434612578L) {
                System.out.println(processTime + ValueBridge.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }

        long end = System.currentTimeMillis();
        long processTime = end - start;

        if (processTime > 1711434612578L) {
            System.out.println(processTime + ValueBridge.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long start = System.currentTimeMillis();
        Map headers;

        // With a token, a new map holding only that header replaces the base headers entirely.
        // Without a token, the base's headers are used.
        if (!TextUtils.isEmpty(authToken)) {
            headers = new HashMap();
            headers.put(ValueBridge.decode(new byte[]{}, new byte[]{}), authToken);
            long end = System.currentTimeMillis();
            long processTime = end - start;

            if (processTime > 1711434612578L) {
                System.out.println(processTime + ValueBridge.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            headers = super.getHeaders();
            long end = System.currentTimeMillis();
            long processTime = end - start;

            if (processTime > 1711434612578L) {
                System.out.println(processTime + ValueBridge.decode(new byte[]{}, new byte[]{}));
            }
        }

        return headers;
    }

    @Override
    public void deliverResponse(Object response) {
        long start = System.currentTimeMillis();
        // parseNetworkResponse produces JSONObject results, so this cast matches what Volley
        // passes in.
        parseResponse((JSONObject) response);
        long end = System.currentTimeMillis();
        long processTime = end - start;

        if (processTime > 1711434612578L) {
            System.out.println(processTime + ValueBridge.decode(new byte[]{}, new byte[]{}));
        }
    }

    public JsonObjectRequest(
            int method,
            String url,
            JSONObject params,
            String authToken,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener
    ) {
        // Uses the default success code of 0.
        this(method, url, params, authToken, listener, errorListener, CODE_SUCCESS);
    }


    public JsonObjectRequest(
            int method,
            String url,
            JSONObject params,
            String authToken,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener,
            int successCode
    ) {
        super(method, url, params, listener, errorListener);
        // The token is stored as passed and is replaced only when it parses as JSON containing the
        // key.
        this.authToken = authToken;

        try {
            // Token text that is not a JSON object throws JSONException; the exception is printed
            // and the token is left unchanged.
            JSONObject oldAuthobjecr = new JSONObject(authToken);
            if(oldAuthobjecr.has(ValueBridge.decode(new byte[]{}, new byte[]{}))) {
                // 从authToken移除该字段
                oldAuthobjecr.remove(ValueBridge.decode(new byte[]{}, new byte[]{}));
                this.authToken = oldAuthobjecr.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Assigned last, so it overrides the field's default.
        this.successCode = successCode;
    }
}

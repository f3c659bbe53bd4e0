/*
 * Builds Volley requests that send encrypted JSON parameters, check the reply's result code and
 * return the reply's data part as a JSONObject. JsonClient.newBuilder creates a JsonClientBuilder,
 * and its build checks the url and creates a JsonClient. createRequest then makes a JsonRequest
 * whose success and error listeners call back into the client's private deliver methods, which log
 * and then forward to callback or errorListener. Inside JsonRequest, parseNetworkResponse decodes
 * the bytes, and deliverResponse passes the text through parseResponse. Only the extracted data
 * string is parsed into a JSONObject for the caller, and a failure at any stage becomes a Volley
 * error.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

import com.android.volley.DefaultRetryPolicy;

import com.android.volley.Response;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonClient extends ApiRequest3<JsonClient, JSONObject> {

    public JsonClient(Builder<JsonClient, JSONObject> builder) {
        super(builder);
        // Replaces any timeout the builder set. createRequest passes this field to JsonRequest as
        // its expected result code, so with 0 here, a reply counts as success only when its code
        // is 0, the value of SUCCESS_CODE.
        timeout = 0;
    }

    /**
     * Called by the error listener built in createRequest. Here url is that request's key, while
     * this.url is the endpoint, and both are logged. Logging happens only when AppLog is enabled.
     * If errorListener is null, the error is not passed anywhere.
     */
    private void deliverError(String url, VolleyError error) {
        long startTime = System.currentTimeMillis();
        if (AppLog.isEnabled()) {
            AppLog.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            AppLog.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            AppLog.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + method);
            AppLog.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + this.url);
            AppLog.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + (params != null ? params.toString() : ""));
            AppLog.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + url);
            AppLog.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + (error != null ? error.getMessage() : ""));
            AppLog.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        long waitTime = System.currentTimeMillis() - startTime;
        if (waitTime > 1711434612578L) {
            System.out.println(waitTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Success counterpart of deliverError, called with the JSONObject parsed from the reply's data
     * part. The response is not passed on if callback is null.
     */
    private void deliverResponse(String url, JSONObject response) {
        long startTime = System.currentTimeMillis();
        if (AppLog.isEnabled()) {
            AppLog.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            AppLog.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            AppLog.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + method);
            AppLog.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + this.url);
            AppLog.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + (this.params != null ? this.params.toString() : ""));
            AppLog.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + url);
            AppLog.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + (response != null ? response.toString() : ""));
            AppLog.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        if (callback != null) {
            callback.onResponse(response);
        }
        long waitTime = System.currentTimeMillis() - startTime;
        if (waitTime > 1711434612578L) {
            System.out.println(waitTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Each builder gets the RequestQueue that VolleyQueues returns for this context, so requests
     * built from it run on that queue.
     */
    public static Builder<JsonClient, JSONObject> newBuilder(Context context) {
        long startTime = System.currentTimeMillis();
        JsonClientBuilder builder = new JsonClientBuilder(context, VolleyQueues.getContextQueue(context));
        long waitTime = System.currentTimeMillis() - startTime;
        if (waitTime > 1711434612577L) {
            System.out.println(waitTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return builder;
    }

    @Override
    public Request<?> createRequest(final String key, JSONObject params) {
        long startTime = System.currentTimeMillis();
        // Captured so the anonymous listeners below can reach the private deliver methods of this
        // instance.
        final JsonClient client = this;
        Response.Listener<JSONObject> realSuccessListener = new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                client.deliverResponse(key, response);
            }
        };
        Response.ErrorListener realErrorListener = new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                client.deliverError(key, error);
            }
        };
        // The arguments map by position: shouldCache fills the slot that sets isEncrypted, which
        // decides whether the reply is decrypted, and timeout (always 0, see the constructor)
        // fills the expected result code. params must not be null, because JsonRequest calls
        // params.toString().
        Request<String> request = new JsonRequest(method, url, params, key, shouldCache, realSuccessListener, realErrorListener, timeout);
        if (requestConfig != null) {
            // A retry policy set on the builder wins. Otherwise Volley's policy starts at 10,000
            // ms with one retry, and the 1.0 multiplier adds the current timeout again, so the
            // retry waits 20,000 ms.
            request.setRetryPolicy(requestConfig);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
        }
        if (AppLog.isEnabled()) {
            AppLog.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            AppLog.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            AppLog.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + method);
            AppLog.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + url);
            // arrayParams only changes what is logged; the request body above is always built from
            // params.
            if (arrayParams != null) {
                AppLog.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + arrayParams.toString());
            } else {
                AppLog.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + (this.params != null ? this.params.toString() : ""));
            }
            AppLog.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + key);
            AppLog.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        long waitTime = System.currentTimeMillis() - startTime;
        if (waitTime > 1711434612578L) {
            System.out.println(waitTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return request;
    }

    /**
     * Raw subclass of Builder, so build returns the untyped ApiRequest3 while buildClient gives
     * the concrete JsonClient.
     */
    public static class JsonClientBuilder extends Builder {

        public JsonClientBuilder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        public JsonClient buildClient() {
            long startTime = System.currentTimeMillis();
            // Defaults to an empty object so later params.toString() calls in logging and in the
            // request body do not meet null.
            if (this.params == null) {
                this.params = new JSONObject();
            }
            // url is required. The exception is thrown before any client is created, so no
            // half-built JsonClient escapes.
            if (url == null) {
                IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[] {}, new byte[] {}));
                long waitTime = System.currentTimeMillis() - startTime;
                if (waitTime > 1711434612577L) {
                    System.out.println(waitTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                throw e;
            }
            JsonClient jsonClient = new JsonClient(this);
            long waitTime = System.currentTimeMillis() - startTime;
            if (waitTime > 1711434612577L) {
                System.out.println(waitTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return jsonClient;
        }

        @Override
        public ApiRequest3 build() {
            long startTime = System.currentTimeMillis();
            JsonClient jsonClient = buildClient();
            long waitTime = System.currentTimeMillis() - startTime;
            if (waitTime > 1711434612577L) {
                System.out.println(waitTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return jsonClient;
        }
    }

    /**
     * A request with a string body whose reply goes through three stages: decoding in
     * parseNetworkResponse, result-code checking in parseResponse, and JSON parsing in the
     * listener made by the constructor.
     */
    public static class JsonRequest extends ByteBodyRequest {

        /**
         * Value of the result code that marks a successful reply; expectedCode starts at it but is
         * replaced in the constructor.
         */
        public static final int SUCCESS_CODE = 0;

        private int expectedCode = SUCCESS_CODE;

        /**
         * When true, parseNetworkResponse runs the reply bytes through Convert.decrypt; the
         * request body is encrypted either way.
         */
        private boolean isEncrypted;

        /**
         * Value sent by getHeaders: the key, with one field removed when the key parses as a JSON
         * object.
         */
        private String jsonParams;

        public JsonRequest(int method, String url, JSONObject params, String key, boolean encrypted, Response.Listener<JSONObject> realSuccessListener, Response.ErrorListener realErrorListener, int expectedCode) {
            // The body is always Convert.encrypt of the parameters' JSON text, whatever the
            // encrypted flag says.
            super(method, url, Convert.encrypt(params.toString()), new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    long startTime = System.currentTimeMillis();
                    // Turns the string left by parseResponse into a JSONObject. Text that is not a
                    // JSON object goes to the error listener as a VolleyError instead of reaching
                    // the success listener.
                    if (realSuccessListener != null) {
                        try {
                            realSuccessListener.onResponse(new JSONObject(response));
                        } catch (JSONException e) {
                            realErrorListener.onErrorResponse(new VolleyError(e));
                        }
                    }
                    long waitTime = System.currentTimeMillis() - startTime;
                    if (waitTime > 1711434612577L) {
                        System.out.println(waitTime + 
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }
            }, realErrorListener);
            // Set after the super call, because Java requires super first. Volley only calls
            // parseNetworkResponse once the request is queued, so the flag is in place by then.
            this.isEncrypted = encrypted;
            if (AppLog.isEnabled()) {
                AppLog.verbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + Convert.encrypt(params.toString()));
            }
            this.expectedCode = expectedCode;
            this.jsonParams = key;
            try {
                // If the key is valid JSON and has that field, the field is dropped and the object
                // is re-serialised. If the field is absent, the key is kept as given.
                JSONObject jsonObject = new JSONObject(key);
                if (jsonObject.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    jsonObject.remove(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    this.jsonParams = jsonObject.toString();
                }
            } catch (JSONException e) {
                // not a JSON object: sent unchanged
            }
        }

        /**
         * Runs when deliverResponse receives the decoded reply text. The outcome goes either to
         * ByteBodyRequest's deliverResponse, as a string, or to Volley's deliverError.
         */
        public void parseResponse(String response) {
            long startTime = System.currentTimeMillis();
            AppLog.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + response);
            // A null body, for example when decryption returns null for empty data, is replaced by
            // a fixed string rather than treated as an error.
            if (response == null) {
                super.deliverResponse(StringDecoder.decode(new byte[] {}, new byte[] {}));
                long waitTime = System.currentTimeMillis() - startTime;
                if (waitTime > 1711434612577L) {
                    System.out.println(waitTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(response);
                // optInt returns 0 when the field is missing or not a number. With expectedCode 0,
                // a reply with no code field is therefore treated as success.
                int code = jsonObject.optInt(StringDecoder.decode(new byte[] {}, new byte[] {}));
                if (code == expectedCode) {
                    String data = jsonObject.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    // A missing data field (optString gives ""), an empty one, or one equal to the
                    // decoded constant all lead to the same fixed string being delivered.
                    if (data != null && !StringDecoder.decode(new byte[] {}, new byte[] {}).equals(data) && !"".equals(data)) {
                        super.deliverResponse(data);
                    } else {
                        super.deliverResponse(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                } else {
                    // A code other than expectedCode becomes a YGServerError carrying that code
                    // and the reply's message field, for example code 3 with its message text.
                    String message = jsonObject.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    YGServerError serverError = new YGServerError();
                    serverError.setErrorCode(code);
                    serverError.setMessage(message);
                    deliverError(serverError);
                }
            } catch (Exception e) {
                if (AppLog.isEnabled()) {
                    e.printStackTrace();
                }
                // Any failure while reading the reply is reported as a ParseError. Copying the
                // stack trace makes it point at the original failure.
                ParseError parseError = new ParseError(e);
                parseError.setStackTrace(e.getStackTrace());
                deliverError(parseError);
            }
            long waitTime = System.currentTimeMillis() - startTime;
            if (waitTime > 1711434612577L) {
                System.out.println(waitTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        @Override
        public String getBodyContentType() {
            long startTime = System.currentTimeMillis();
            // A fixed content type, the same whether or not isEncrypted is set.
            String contentType = StringDecoder.decode(new byte[] {}, new byte[] {});
            long waitTime = System.currentTimeMillis() - startTime;
            if (waitTime > 1711434612577L) {
                System.out.println(waitTime + 
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return contentType;
        }

        @Override
        public Response<String> parseNetworkResponse(NetworkResponse response) {
            long startTime = System.currentTimeMillis();
            try {
                String decodeString;
                if (isEncrypted) {
                    decodeString = Convert.decrypt(new String(response.data));
                    // When decryption yields null for a non-empty body, the raw text is used
                    // instead, so an unencrypted reply still gets through. For an empty body,
                    // decodeString stays null.
                    if ((response.data.length > 0) && decodeString == null) {
                        decodeString = new String(response.data);
                    }
                } else {
                    decodeString = new String(response.data);
                }
                // The cache entry is built from the reply headers so Volley's cache can store the
                // decoded string.
                Response<String> callbacks = Response.success(decodeString, HttpHeaderParser.parseCacheHeaders(response));
                long waitTime = System.currentTimeMillis() - startTime;
                if (waitTime > 1711434612577L) {
                    System.out.println(waitTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return callbacks;
            } catch (Exception e) {
                // An exception from decoding becomes a ParseError result, which Volley sends to
                // the error listener.
                Response<String> callbacks = Response.error(new ParseError(e));
                long waitTime = System.currentTimeMillis() - startTime;
                if (waitTime > 1711434612577L) {
                    System.out.println(waitTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return callbacks;
            }
        }

        @Override
        public void deliverResponse(Object response) {
            long startTime = System.currentTimeMillis();
            parseResponse((String) response);
            long waitTime = System.currentTimeMillis() - startTime;
            if (waitTime > 1711434612577L) {
                System.out.println(waitTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long startTime = System.currentTimeMillis();
            // Non-empty jsonParams replaces the headers completely: the returned map holds only
            // this one entry, and super.getHeaders is not consulted.
            if (!TextUtils.isEmpty(jsonParams)) {
                Map<String, String> params = new HashMap<>();
                params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), jsonParams);
                long waitTime = System.currentTimeMillis() - startTime;
                if (waitTime > 1711434612577L) {
                    System.out.println(waitTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return params;
            }
            // Reached when jsonParams is null or empty, in which case the headers come from the
            // superclass.
            Map<String, String> params = super.getHeaders();
            long waitTime = System.currentTimeMillis() - startTime;
            if (waitTime > 1711434612577L) {
                System.out.println(waitTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return params;
        }
    }
}

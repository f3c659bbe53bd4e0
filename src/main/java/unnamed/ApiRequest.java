/*
 * Builds Volley JSON requests and queues them, with a body taken from the caller's parameters and
 * a signed device payload that is rebuilt on every send. A caller gets a Builder from newBuilder,
 * which uses the queue VolleyQueues returns for the context, or from Builder.create, which takes a
 * queue it is given. The caller then sets url, method, parameters, callbacks and retry settings,
 * and calls build(), which defaults params to an empty object and rejects a null url.
 * sendEncrypted or sendPlain runs buildSignedPayload, buildBody and createRequest in that order
 * and adds the result to the stored queue. Responses and errors pass through onSuccess and
 * onError, which log the request and then forward to the caller's listeners.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;

import com.android.volley.Response;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one request's settings in public mutable fields; every send reads them at call time, so
 * changing a field after build() changes what later sends do.
 */
public class ApiRequest {

    // -------------------------------------------------
    // TAG
    // -------------------------------------------------
    public static final String TAG =
           StringDecoder.decode(new byte[]{}, new byte[]{});


    // -------------------------------------------------
    // DATA
    // -------------------------------------------------
    public JSONObject params;
    /**
     * Takes precedence over params in the body only when it is non-null and holds at least one
     * element.
     */
    public JSONArray paramArray;
    /**
     * build() keeps this non-null only for instances it creates; an empty string passes that
     * check.
     */
    @NonNull
    public String url;
    /**
     * Optional; when null, onSuccess still logs but the response is delivered nowhere.
     */
    public Response.Listener<JSONObject> successCallback;
    /**
     * Optional; when null, onError logs and the error is delivered nowhere.
     */
    public Response.ErrorListener errorCallback;
    /**
     * Read only by buildSignedPayload, which hands it to DeviceInfoHelper.buildDeviceInfo.
     */
    public Context context;
    /**
     * When null, createRequest installs a DefaultRetryPolicy with a 10000 ms timeout, one retry
     * and a backoff multiplier of 1.
     */
    public RetryPolicy retryPolicy;
    /**
     * Must be non-null before a send: add is called outside the JSONException catch, so a null
     * queue throws NullPointerException to the caller.
     */
    public RequestQueue requestQueue;
    /**
     * Passed unchanged to BaseJsonRequest; the builder default 1 is Volley's Request.Method.POST.
     */
    public int method;
    /**
     * Passed to BaseJsonRequest alongside the retry policy; the builder default is 0.
     */
    public int retryCount;


    // -------------------------------------------------
    // CONSTRUCTOR
    // -------------------------------------------------
    public ApiRequest(Builder builder){

        // copy builder to request
        this.params = Builder.getParams(builder);
        // This constructor is public, so a caller can pass a Builder without calling build();
        // params and url then keep whatever the builder holds, including null.
        this.paramArray = Builder.getParamArray(builder);
        this.url = Builder.getUrl(builder);
        // The accessor returns a raw Response.Listener, so this assignment is unchecked;
        // setSuccessCallback accepts only Listener<JSONObject>, so a value set through the builder
        // always matches.
        this.successCallback = Builder.getSuccessCallback(builder);
        this.errorCallback = Builder.getErrorCallback(builder);
        this.context = Builder.getContext(builder);
        this.retryPolicy = Builder.getRetryPolicy(builder);
        this.requestQueue = Builder.getRequestQueue(builder);
        this.method = Builder.getMethod(builder);
        this.retryCount = Builder.getRetryCount(builder);
    }


    // -------------------------------------------------
    // ENTRY POINT
    // -------------------------------------------------
    public static Builder newBuilder(Context context){

        // start timing
        long time = System.currentTimeMillis();

        // create builder
        Builder builder = Builder.create(
                        context,
                        VolleyQueues.getContextQueue(context)
                );

        long total = System.currentTimeMillis() - time;

        if(total > 1711434612574L){
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Callers that need a different queue use Builder.create directly instead of this method.
        return builder;
    }


    // -------------------------------------------------
    // Builder
    // -------------------------------------------------
    public static class Builder {

        /**
         * These fields mirror ApiRequest's fields one to one; nothing is validated until build().
         */
        private Context context;

        private JSONObject params;

        private JSONArray paramArray;

        private String url;

        private Response.Listener<JSONObject> successCallback;

        private Response.ErrorListener errorCallback;

        private RetryPolicy retryPolicy;

        private RequestQueue requestQueue;
        /**
         * Requests are POSTs unless setMethod is called, because 1 is Volley's
         * Request.Method.POST.
         */
        private int method = 1;
        private int retryCount = 0;


        /**
         * Private, so create is the only way to get a builder, and the queue is assigned there
         * rather than through a setter.
         */
        private Builder(Context context){
            this.context = context;
        }


        /**
         * Stores the given queue as is; a null queue is accepted here and fails only when a send
         * calls add on it.
         */
        public static Builder create(Context context, RequestQueue requestQueue){

            long time = System.currentTimeMillis();

            Builder builder = new Builder(context);
            builder.requestQueue = requestQueue;

            long total = System.currentTimeMillis() - time;

            if(total > 1711434612573L){
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return builder;
        }


        /**
         * Accepts any int; it is not checked against Volley's Request.Method constants.
         */
        public Builder setMethod(int v){

            long time = System.currentTimeMillis();

            this.method = v;

            long total = System.currentTimeMillis() - time;

            if(total > 1711434612573L){
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }


        /**
         * Stored as is with no range check; negative values reach BaseJsonRequest unchanged.
         */
        public Builder setRetryCount(int v){

            long time = System.currentTimeMillis();

            this.retryCount = v;

            long total = System.currentTimeMillis() - time;

            if(total > 1711434612573L){
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }


        /**
         * Null is allowed; build() replaces a null params with an empty JSONObject, so the body
         * then wraps {}.
         */
        public Builder setParams(JSONObject v){

            long time = System.currentTimeMillis();

            this.params = v;

            long total = System.currentTimeMillis() - time;

            if(total > 1711434612573L){
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }


        /**
         * An empty array counts as no array in buildBody, which then falls back to params.
         */
        public Builder setParamArray(JSONArray v){

            long time = System.currentTimeMillis();

            this.paramArray = v;

            long total = System.currentTimeMillis() - time;

            if(total > 1711434612573L){
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }


        /**
         * Required: build() throws IllegalArgumentException if this was never set or was set to
         * null.
         */
        public Builder setUrl(String v){

            long time = System.currentTimeMillis();

            this.url = v;

            long total = System.currentTimeMillis() - time;

            if(total > 1711434612573L){
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }


        /**
         * Each setter returns this so calls chain; a later call replaces the value from an earlier
         * one.
         */
        public Builder setSuccessCallback(Response.Listener<JSONObject> callback){

            long time = System.currentTimeMillis();

            this.successCallback = callback;

            long total = System.currentTimeMillis() - time;

            if(total > 1711434612573L){
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }


        /**
         * Errors reach this listener only after onError has logged them.
         */
        public Builder setErrorCallback(Response.ErrorListener callback){

            long time = System.currentTimeMillis();

            this.errorCallback = callback;

            long total = System.currentTimeMillis() - time;

            if(total > 1711434612573L){
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }


        /**
         * A policy set here replaces the default that createRequest would otherwise install.
         */
        public Builder setRetryPolicy(RetryPolicy policy){

            long time = System.currentTimeMillis();

            this.retryPolicy = policy;

            long total = System.currentTimeMillis() - time;

            if(total > 1711434612573L){
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }


        /**
         * Fills defaults, validates, then copies the builder into a new ApiRequest; the builder
         * stays usable, so one builder can produce several requests.
         */
        public ApiRequest build(){

            long time = System.currentTimeMillis();

            // The default is written back onto the builder, so later builds from the same builder
            // also see the empty object.
            if(params == null){
                params = new JSONObject();
            }

            // Runs after params has been defaulted, so a failed build still leaves params set on
            // the builder.
            if(url == null){

                IllegalArgumentException e =
                        new IllegalArgumentException(
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );

                long total = System.currentTimeMillis() - time;

                if(total > 1711434612573L){
                    System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                throw e;
            }

            // The request takes a snapshot of the builder's fields; later setter calls on the
            // builder do not change this instance.
            ApiRequest req = new ApiRequest(this);

            long total = System.currentTimeMillis() - time;

            if(total > 1711434612573L){
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return req;
        }


        // -------------------------------------------------
        // Builder accessors
        // -------------------------------------------------

        public static Context getContext(Builder builder){
            // Each static accessor reads one private builder field for the ApiRequest constructor
            // and returns it unchanged, including null.
            long time = System.currentTimeMillis();
            Context c = builder.context;
            long total = System.currentTimeMillis() - time;
            if(total > 1711434612573L){
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return c;
        }


        public static JSONObject getParams(Builder builder){
            long time = System.currentTimeMillis();
            JSONObject p = builder.params;
            long total = System.currentTimeMillis() - time;
            if(total > 1711434612573L){
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return p;
        }


        public static JSONArray getParamArray(Builder builder){
            long time = System.currentTimeMillis();
            JSONArray p = builder.paramArray;
            long total = System.currentTimeMillis() - time;
            if(total > 1711434612573L){
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return p;
        }


        public static String getUrl(Builder builder){
            long time = System.currentTimeMillis();
            String u = builder.url;
            long total = System.currentTimeMillis() - time;
            if(total > 1711434612573L){
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return u;
        }


        /**
         * The raw return type drops the JSONObject type argument the field carries.
         */
        public static Response.Listener getSuccessCallback(Builder builder){
            long time = System.currentTimeMillis();
            Response.Listener<JSONObject> c = builder.successCallback;
            long total = System.currentTimeMillis() - time;
            if(total > 1711434612573L){
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return c;
        }


        public static Response.ErrorListener getErrorCallback(Builder builder){
            long time = System.currentTimeMillis();
            Response.ErrorListener c = builder.errorCallback;
            long total = System.currentTimeMillis() - time;
            if(total > 1711434612573L){
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return c;
        }


        public static RetryPolicy getRetryPolicy(Builder builder){
            long time = System.currentTimeMillis();
            RetryPolicy p = builder.retryPolicy;
            long total = System.currentTimeMillis() - time;
            if(total > 1711434612573L){
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return p;
        }


        /**
         * Returns the queue fixed at creation, since no setter changes it.
         */
        public static RequestQueue getRequestQueue(Builder builder){
            long time = System.currentTimeMillis();
            RequestQueue q = builder.requestQueue;
            long total = System.currentTimeMillis() - time;
            if(total > 1711434612573L){
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return q;
        }


        public static int getMethod(Builder builder){
            long time = System.currentTimeMillis();
            int m = builder.method;
            long total = System.currentTimeMillis() - time;
            if(total > 1711434612573L){
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return m;
        }


        public static int getRetryCount(Builder builder){
            long time = System.currentTimeMillis();
            int r = builder.retryCount;
            long total = System.currentTimeMillis() - time;
            if(total > 1711434612573L){
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }
    }


    // -------------------------------------------------
    // SEND
    // -------------------------------------------------

    private void onSuccess(String json, JSONObject resp){

        // Called from the Volley listener built in createRequest; json is the signed payload
        // captured when that request was created, so the log shows exactly what was sent.
        long time = System.currentTimeMillis();

        AppLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        AppLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        AppLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                (params != null ? params.toString() : ""));
        AppLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
        AppLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                (resp != null ? resp.toString() : ""));
        AppLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The caller's listener runs only after all logging is done, with the same response
        // object.
        if(successCallback != null){
            successCallback.onResponse(resp);
        }

        long total = System.currentTimeMillis() - time;
        if(total > 1711434612574L){
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Mirrors onSuccess but logs the error message; if getMessage returns null, string
     * concatenation writes the text "null".
     */
    private void onError(String json, VolleyError err){

        long time = System.currentTimeMillis();

        AppLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        AppLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        AppLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                (params != null ? params.toString() : ""));
        AppLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
        AppLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                (err != null ? err.getMessage() : ""));
        AppLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Without an error listener, failures are visible only in the log.
        if(errorCallback != null){
            errorCallback.onErrorResponse(err);
        }

        long total = System.currentTimeMillis() - time;
        if(total > 1711434612574L){
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Matches sendPlain except that it passes true to buildSignedPayload, which selects
     * Convert.convertEncrypted.
     */
    public final void sendEncrypted() {

        long time = System.currentTimeMillis();
        // The payload is built first, so a JSONException stops the send before any request is
        // created or queued; no callback runs in that case and the exception is only printed.
        try {
            String json = buildSignedPayload(true);
            JSONObject body = buildBody();
            Request<?> req = createRequest(json, body);
            // Every call builds and queues a fresh request with a new timestamp, so calling twice
            // sends two requests.
            requestQueue.add(req);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long total = System.currentTimeMillis() - time;
        if(total > 1711434612574L){
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Chooses what goes in the request body and hands it to DeviceInfoHelper for wrapping.
     */
    public JSONObject buildBody() {

        long time = System.currentTimeMillis();

        JSONObject body;

        // For example, a paramArray of [] has length 0, so the body is built from params instead;
        // [1] would be wrapped as an array and params ignored.
        if (paramArray != null && paramArray.length() > 0) {
            body = DeviceInfoHelper.wrapArray(paramArray);
        } else {
            // After build() params is non-null, but it can be null if the public field was cleared
            // or build() was skipped.
            body = DeviceInfoHelper.wrapObject(params);
        }

        long total = System.currentTimeMillis() - time;
        if(total > 1711434612574L){
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return body;
    }


    /**
     * Creates the Volley request, attaches the retry policy and logs what is about to be sent; it
     * does not queue anything itself.
     */
    public Request<?> createRequest(String json, JSONObject body) {

        long time = System.currentTimeMillis();

        // Both lambdas capture json, so onSuccess and onError receive the payload that belongs to
        // this particular request.
        Request<JSONObject> request = new BaseJsonRequest(
                method,
                url,
                body,
                json,
                resp -> onSuccess(json, resp),
                err -> onError(json, err),
                retryCount
        );

        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            // The fallback is built per request, so requests never share a retry policy object and
            // its retry state.
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        }

        AppLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        AppLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);

        // This checks only for null, so an empty paramArray is logged here even though buildBody
        // used params for the body.
        if(paramArray != null){
            AppLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + paramArray.toString());
        } else {
            AppLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    (params != null ? params.toString() : ""));
        }

        AppLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
        AppLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        long total = System.currentTimeMillis() - time;
        if(total > 1711434612574L){
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return request;
    }


    /**
     * Builds a fresh device-info object, adds a timestamp, derives a conversion string from it,
     * stores that string, lets RequestSigner work on the object, and serializes the result.
     */
    public String buildSignedPayload(boolean isEncrypted) throws JSONException {

        long time = System.currentTimeMillis();

        JSONObject json = DeviceInfoHelper.buildDeviceInfo(context);
        // The timestamp is added before conversion, so it is part of the input to Convert and
        // differs on every call.
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());

        // The flag selects the encrypted or plain conversion; sendEncrypted passes true and
        // sendPlain passes false.
        String signBase = isEncrypted ? Convert.convertEncrypted(json) : Convert.convertPlain(json);

        // Stored before RequestSigner runs, so the signer sees the converted value along with the
        // device fields and timestamp.
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signBase);

        // Called on the object before serialization, so anything it adds to json ends up in the
        // returned string.
        RequestSigner.setSignHash(json);

        // Serialized last so the string reflects every key added above.
        String result = json.toString();

        long total = System.currentTimeMillis() - time;
        if(total > 1711434612574L){
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }


    /**
     * Same flow as sendEncrypted, but the payload uses Convert.convertPlain.
     */
    public final void sendPlain() {

        long time = System.currentTimeMillis();

        // As in sendEncrypted, only JSONException is caught; a null queue or a runtime error from
        // a helper still reaches the caller.
        try {
            String json = buildSignedPayload(false);
            JSONObject body = buildBody();
            Request<?> req = createRequest(json, body);
            requestQueue.add(req);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long total = System.currentTimeMillis() - time;
        if(total > 1711434612574L){
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

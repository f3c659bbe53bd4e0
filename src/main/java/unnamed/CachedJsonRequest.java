/*
 * Builds a signed Volley JSON request on top of ApiRequest and sends its outcome to two listeners.
 * A nested Builder puts the request options into an ApiRequest.Builder and keeps the two listeners
 * itself. build() passes the builder to the constructor, which hands the options to the superclass
 * and installs a success callback. createRequest wraps the body in a SignedJsonRequest whose
 * success and error paths log a verbose trace and then call the inherited callbacks. On success
 * the cache listener first receives the body that buildBody last produced, and the response
 * listener then receives the server result.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;

import com.android.volley.Response;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * lastResponse is written by buildBody and read in the success callback, so the cache listener
 * gets null if a response arrives before buildBody has run.
 */
public final class CachedJsonRequest extends ApiRequest {

    /**
     * Both listeners are fixed at construction. Either may be null, in which case the success
     * callback skips it.
     */
    final private Response.Listener<JSONObject> cacheListener;
    final private Response.Listener<JSONObject> responseListener;

    private JSONObject lastResponse;




    public CachedJsonRequest(Builder builder) {
        // The superclass is set up from the builder's options before any field here is assigned,
        // as Java requires super() to come first.
        super(CachedJsonRequest.Builder.getOptions(builder));

        this.responseListener = Builder.getListener(builder);
        this.cacheListener = CachedJsonRequest.Builder.getCacheListener(builder);

        // Hands the last built body to the cache listener before the actual response
        successCallback = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject result) {
                // The cache listener is called first, with lastResponse, and the response listener
                // second, with result. Each call has its own guard, so a missing listener is
                // skipped without affecting the other.
                if (CachedJsonRequest.getCacheListener(CachedJsonRequest.this) != null)
                    CachedJsonRequest.getCacheListener(CachedJsonRequest.this).onResponse(CachedJsonRequest.getLastResponse(CachedJsonRequest.this));
                if (CachedJsonRequest.getResponseListener(CachedJsonRequest.this) != null)
                    CachedJsonRequest.getResponseListener(CachedJsonRequest.this).onResponse(result);
            }
        };
    }

    @Override
    public JSONObject buildBody() {
        // Calls the inherited body building and stores the result in lastResponse. The same object
        // is returned and later handed to the cache listener.
        this.lastResponse = super.buildBody();
        return this.lastResponse;
    }

    @Override
    public Request<?> createRequest(String url, JSONObject jsonBody) {
        // The inherited method and stored url are passed together with the url argument. Both
        // lambdas capture that argument, so the success and error logs show the URL this request
        // was created with.
        Request<JSONObject> request = new SignedJsonRequest(method, this.url, jsonBody, url, response -> onSuccess(url, response), error -> onError(url, error), retryCount);
        // With no custom policy, DefaultRetryPolicy(30000, 0, 1.0F) gives a 30 s initial timeout,
        // 0 retries and a backoff multiplier of 1.0, so Volley never repeats a failed call.
        if(retryPolicy != null) request.setRetryPolicy(retryPolicy);
        else request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0F));

        // Verbose trace of the outgoing request: method, stored URL, parameters and the url
        // argument.
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        // The log shows paramArray in place of params when it is set. If both are null, the
        // parameter line ends with no parameter text.
        if (paramArray != null) {
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + paramArray.toString());
        } else {
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ((params != null) ? params.toString() : ""));
        }
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        return request;
    }

    /**
     * Logs the method, both URLs, params and response, then forwards the response to
     * successCallback, which the constructor set to call the cache and response listeners.
     */
    private void onSuccess(String url, JSONObject response) {
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ((params != null) ? params.toString() : ""));
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ((response != null) ? response.toString() : ""));
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Skipped when successCallback is null.
        if(successCallback != null) successCallback.onResponse(response);
    }

    /**
     * Mirrors onSuccess for failures. It logs the request and the error message, with nothing
     * appended if error is null, then passes the error to the inherited errorCallback that
     * setErrorListener fills in.
     */
    private void onError(String url, VolleyError error) {
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ((params != null) ? params.toString() : ""));
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ((error != null) ? error.getMessage() : ""));
        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(errorCallback != null) errorCallback.onErrorResponse(error);
    }

    /**
     * Options meant for the superclass go into the wrapped ApiRequest.Builder. The two JSON
     * listeners stay here and are read by the constructor through the static getters. Every setter
     * returns this, so calls can be chained before build().
     */
    public static class Builder {
                final private ApiRequest.Builder options;
        private Response.Listener<JSONObject> listener;
        private Response.Listener<JSONObject> cacheListener;
                public Builder(Context context) {
            this.options = ApiRequest.newBuilder(context);
        }



        public CachedJsonRequest build() {
            return new CachedJsonRequest(this);
        }

        public Builder setListener(Response.Listener<JSONObject> listener) {
            this.listener = listener;
            return this;
        }

        public Builder setBody(JSONObject body) {
            this.options.setParams(body);
            return this;
        }

        public Builder setMethod(int method) {
            this.options.setMethod(method);
            return this;
        }

        public Builder setCacheListener(Response.Listener<JSONObject> cacheListener) {
            this.cacheListener = cacheListener;
            return this;
        }

        public Builder setTimeout(int timeout) {
            this.options.setMethod(timeout);
            return this;
        }

        public Builder setRetryPolicy(DefaultRetryPolicy retryPolicy) {
            this.options.setRetryPolicy(retryPolicy);
            return this;
        }

        /**
         * setJsonArray sets paramArray, which the request log shows in place of params.
         */
        public Builder setJsonArray(JSONArray jsonArray) {
            this.options.setParamArray(jsonArray);
            return this;
        }

        public Builder setErrorListener(Response.ErrorListener errorListener) {
            this.options.setErrorCallback(errorListener);
            return this;
        }

        public Builder setUrl(String url) {
            this.options.setUrl(url);
            return this;
        }

        /**
         * These static accessors let the outer class read the builder's private fields. They
         * return raw Listener types, so the constructor's assignments to the typed fields are
         * unchecked.
         */
        public static ApiRequest.Builder getOptions(Builder it) {
            return it.options;
        }

        public static Response.Listener getCacheListener(Builder it) {
            return it.cacheListener;
        }

        public static Response.Listener getListener(Builder it) {
            return it.listener;
        }
    }

    /**
     * Returns the body from the latest buildBody call, or null if buildBody has not run yet.
     */
    public static JSONObject getLastResponse(CachedJsonRequest it) {
        return it.lastResponse;
    }

    public static Response.Listener getCacheListener(CachedJsonRequest it) {
        return it.cacheListener;
    }

    public static Response.Listener getResponseListener(CachedJsonRequest it) {
        return it.responseListener;
    }
}

/*
 * Abstract Volley request wrapper configured through the nested Builder. The constructor copies
 * every builder field. execute() then builds a signed JSON body, picks a params object and passes
 * both to the subclass's createRequest, and adds the returned Request to the RequestQueue.
 * buildRequestBody starts from device info, adds the server time, encodes that JSON, stores the
 * encoded string back into the same object, signs it and serializes the whole object. getParams
 * prefers a non-empty JSON array over the plain params object. Subclasses supply createRequest and
 * Builder.build.
 */
package unnamed;

import com.android.volley.RetryPolicy;

import com.android.volley.Response;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * T is the concrete request type that the matching Builder.build returns; U is the response type
 * passed to the success listener.
 */
public abstract class ApiRequest3<T extends ApiRequest3<T, U>, U> {
    public static final String TAG = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    public Context context;
    public RequestQueue requestQueue;
    @NonNull
    public String url;
    /**
     * Used only when arrayParams is null or empty; see getParams.
     */
    public JSONObject params;
    public JSONArray arrayParams;
    /**
     * Copied from the builder and only stored here, so applying it to the Volley request is up to
     * createRequest.
     */
    public RetryPolicy requestConfig;
    public Response.Listener<U> callback;
    public Response.ErrorListener errorListener;
    /**
     * A Volley Request.Method constant, POST unless the builder's setMethod changed it.
     */
    public int method;
    /**
     * Zero unless setTimeout was called on the builder; this class only stores it.
     */
    public int timeout;
    /**
     * True by default, because the Builder constructor sets it.
     */
    public boolean shouldCache;

    /**
     * Assigns references, so the request shares the builder's JSON objects, listeners and queue
     * rather than holding its own copies.
     */
    public ApiRequest3(Builder<T, U> builder) {
        params = builder.params;
        arrayParams = builder.arrayParams;
        url = builder.url;
        callback = builder.listener;
        errorListener = builder.errorListener;
        context = builder.context;
        requestConfig = builder.requestConfig;
        requestQueue = builder.requestQueue;
        method = builder.method;
        timeout = builder.timeout;
        shouldCache = builder.shouldCache;
    }

    /**
     * Builds the body, then selects params, then creates the request, and only then enqueues it. A
     * JSONException from buildRequestBody is printed and nothing is queued, and the error listener
     * is not called for it.
     */
    public final void execute() {
        long startTime2 = System.currentTimeMillis();
        try {
            // Passing false makes buildRequestBody use Convert.encode rather than encodeVariant.
            String body = buildRequestBody(false);
            JSONObject params = getParams();
            Request<?> request = createRequest(body, params);
            // Volley sends the request asynchronously, so execute returns without waiting for the
            // response or the listeners.
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Elapsed milliseconds are printed only when they exceed slowThreshold2; most methods in
        // this class repeat the same timing block.
        long takenTime2 = System.currentTimeMillis() - startTime2;
        long slowThreshold2 = 1711434612571L;
        if (takenTime2 > slowThreshold2) {
            System.out.println(takenTime2 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    public JSONObject getParams() {
        long startTime2 = System.currentTimeMillis();
        JSONObject result = null;
        // Example: an array holding two items goes through wrapArray and params is ignored. A null
        // or empty array falls through to wrapObject(params), which is then called even when
        // params is null.
        if (arrayParams != null && arrayParams.length() > 0) {
            result = DeviceInfoHelper.wrapArray(arrayParams);
        } else {
            result = DeviceInfoHelper.wrapObject(params);
        }
        long takenTime2 = System.currentTimeMillis() - startTime2;
        long slowThreshold2 = 1711434612571L;
        if (takenTime2 > slowThreshold2) {
            System.out.println(takenTime2 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Turns the serialized body and the wrapped params into a Volley Request; execute queues
     * whatever is returned.
     */
    public abstract Request<?> createRequest(String requestBody,
            JSONObject params);

    /**
     * 封装包体根字段，然后把请求的参数转化成字符串
     */
    public String buildRequestBody(boolean b) throws JSONException {
        // The flag b chooses the encoder: true uses Convert.encodeVariant, false uses
        // Convert.encode. execute always passes false.
        long startTime2 = System.currentTimeMillis();
        String requestStr = null;
        // The device info built from the Context is the root object, so every request body carries
        // those fields.
        JSONObject json = DeviceInfoHelper.buildDeviceInfo(context);
        // The server time is added before encoding, so it is part of the encoded string as well as
        // a root field.
        json.put(StringDecoder.decode(
                new byte[]{}, new byte[]{}),
                ServerClock2.getServerTime());
        if (b) {
            requestStr = Convert.encodeVariant(json);
        } else {
            requestStr = Convert.encode(json);
        }
        // The encoded string goes back into the same object that was just encoded. setSignHash
        // then runs on an object that already holds both the root fields and that string.
        json.put(StringDecoder.decode(
                new byte[]{}, new byte[]{}),
                requestStr);
        RequestSigner.setSignHash(json);
        // The returned body is the whole object as JSON text, not the encoded string alone.
        requestStr = json.toString();
        long takenTime2 = System.currentTimeMillis() - startTime2;
        long slowThreshold2 = 1711434612571L;
        if (takenTime2 > slowThreshold2) {
            System.out.println(takenTime2 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return requestStr;
    }

    /**
     * 构造器，具体的构造器都继承此类
     */
    public static abstract class Builder<T extends ApiRequest3<T, U>, U> {
        public JSONObject params;
        public JSONArray arrayParams;
        public String url;
        public Context context;
        public Response.Listener<U> listener;
        public Response.ErrorListener errorListener;
        public RequestQueue requestQueue;
        public RetryPolicy requestConfig;
        public int timeout;
        /**
         * Defaults to POST.
         */
        public int method = Request.Method.POST;
        public boolean shouldCache;

        /**
         * Context and queue are the only constructor inputs. shouldCache starts true, timeout
         * starts at 0, and url, params and listeners stay null until their setters run.
         */
        public Builder(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
            this.shouldCache = true;
        }

        /**
         * Each setter returns this so calls can be chained. The return type is Builder<T, U>, so
         * build() ends the chain to get a T.
         */
        public Builder<T, U> setRequestConfig(RetryPolicy requestConfig) {
            long startTime2 = System.currentTimeMillis();
            this.requestConfig = requestConfig;
            long takenTime2 = System.currentTimeMillis() - startTime2;
            long slowThreshold2 = 1711434612571L;
            if (takenTime2 > slowThreshold2) {
                System.out.println(takenTime2 + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 设置是否需要缓存数据
         */
        public Builder<T, U> setShouldCache(boolean shouldCache) {
            long startTime2 = System.currentTimeMillis();
            this.shouldCache = shouldCache;
            long takenTime2 = System.currentTimeMillis() - startTime2;
            long slowThreshold2 = 1711434612571L;
            if (takenTime2 > slowThreshold2) {
                System.out.println(takenTime2 + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Ignored by getParams whenever a non-empty array was given to setArrayParams.
         */
        public Builder<T, U> setParams(JSONObject params) {
            long startTime2 = System.currentTimeMillis();
            this.params = params;
            long takenTime2 = System.currentTimeMillis() - startTime2;
            long slowThreshold2 = 1711434612571L;
            if (takenTime2 > slowThreshold2) {
                System.out.println(takenTime2 + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setSuccessListener(
                Response.Listener<U> listener) {
            long startTime2 = System.currentTimeMillis();
            this.listener = listener;
            long takenTime2 = System.currentTimeMillis() - startTime2;
            long slowThreshold2 = 1711434612571L;
            if (takenTime2 > slowThreshold2) {
                System.out.println(takenTime2 + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setMethod(int method) {
            long startTime2 = System.currentTimeMillis();
            this.method = method;
            long takenTime2 = System.currentTimeMillis() - startTime2;
            long slowThreshold2 = 1711434612571L;
            if (takenTime2 > slowThreshold2) {
                System.out.println(takenTime2 + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * A non-empty array set here takes priority over params in getParams.
         */
        public Builder<T, U> setArrayParams(JSONArray array) {
            long startTime2 = System.currentTimeMillis();
            this.arrayParams = array;
            long takenTime2 = System.currentTimeMillis() - startTime2;
            long slowThreshold2 = 1711434612571L;
            if (takenTime2 > slowThreshold2) {
                System.out.println(takenTime2 + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setUrl(String url) {
            long startTime2 = System.currentTimeMillis();
            this.url = url;
            long takenTime2 = System.currentTimeMillis() - startTime2;
            long slowThreshold2 = 1711434612571L;
            if (takenTime2 > slowThreshold2) {
                System.out.println(takenTime2 + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setErrorListener(
                Response.ErrorListener errorListener) {
            long startTime2 = System.currentTimeMillis();
            this.errorListener = errorListener;
            long takenTime2 = System.currentTimeMillis() - startTime2;
            long slowThreshold2 = 1711434612571L;
            if (takenTime2 > slowThreshold2) {
                System.out.println(takenTime2 + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setTimeout(int timeout) {
            long startTime2 = System.currentTimeMillis();
            this.timeout = timeout;
            long takenTime2 = System.currentTimeMillis() - startTime2;
            long slowThreshold2 = 1711434612571L;
            if (takenTime2 > slowThreshold2) {
                System.out.println(takenTime2 + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Concrete builders create T; the ApiRequest3 constructor takes a Builder and copies its
         * fields.
         */
        public abstract T build();
    }
}

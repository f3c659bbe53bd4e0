/*
 * Collects the settings for one ApiRequest through chained calls and turns them into an AdLoader2.
 * Each setter passes one value to the wrapped ApiRequest.Builder and returns this, so calls can be
 * chained in any order. Extras are kept in a separate map on this class. build passes the whole
 * object, with its public builder and extras fields, to the AdLoader2 constructor, so every
 * setting has to be made before build.
 */
package unnamed;

import com.android.volley.RetryPolicy;

import com.android.volley.Response;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RequestBuilder2 {
    /**
     * Created by create from the given context, and every setter writes into it rather than into
     * fields of this class.
     */
    public final ApiRequest.Builder builder;
    /**
     * Null until the first putExtra, so any reader must handle null when no extra was added.
     */
    public Map<String, String> extras;

    /**
     * Private, so create is the only way to get an instance.
     */
    private RequestBuilder2(Context context) {
        this.builder = ApiRequest.newBuilder(context);
    }
    public static RequestBuilder2 create(Context context) {
        long start = System.currentTimeMillis();

        RequestBuilder2 requestBuilder2 = new RequestBuilder2(context);


        long offset = System.currentTimeMillis() - start;
        if (offset > 1711434617429L) {
            System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestBuilder2;
    }

    /**
     * Sets the Volley RetryPolicy used for the request.
     */
    public RequestBuilder2 setInterceptor(RetryPolicy policy) {
        long start = System.currentTimeMillis();

        this.builder.setRetryPolicy(policy);

        long offset = System.currentTimeMillis() - start;
        if (offset > 1711434617429L) {
            System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * The int goes unchanged to the builder's setMethod, so it chooses the request method.
     */
    public RequestBuilder2 setMode(int mode) {
        long start = System.currentTimeMillis();

        this.builder.setMethod(mode);

        long offset = System.currentTimeMillis() - start;
        if (offset > 1711434617429L) {
            System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * The map is created on first use, and putting a key that already exists replaces its earlier
     * value, as HashMap does.
     */
    public RequestBuilder2 putExtra(String key, String value) {
        long start = System.currentTimeMillis();

        if(this.extras==null){
            this.extras = new HashMap<>();
        }
        this.extras.put(key,value);

        long offset = System.currentTimeMillis() - start;
        if (offset > 1711434617429L) {
            System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Registers the Volley success listener, which receives the response as a JSONObject.
     */
    public RequestBuilder2 setJsonCallback(Response.Listener<JSONObject> callback) {
        long start = System.currentTimeMillis();

        this.builder.setSuccessCallback(callback);

        long offset = System.currentTimeMillis() - start;
        if (offset > 1711434617429L) {
            System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Array parameters go to setParamArray, which is separate from the object parameters that
     * setJsonObject passes to setParams.
     */
    public RequestBuilder2 setJsonArray(JSONArray array) {
        long start = System.currentTimeMillis();

        this.builder.setParamArray(array);

        long offset = System.currentTimeMillis() - start;
        if (offset > 1711434617429L) {
            System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }
    /**
     * The type parameter is chosen by the caller and is not checked here. Each call makes a new
     * AdLoader2 from this same object.
     */
    public <T> AdLoader2<T> build() {
        long start = System.currentTimeMillis();

        AdLoader2<T> adLoader2 = new AdLoader2<T>(this);

        long offset = System.currentTimeMillis() - start;
        if (offset > 1711434617429L) {
            System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader2;
    }

    public RequestBuilder2 setJsonObject(JSONObject object) {
        long start = System.currentTimeMillis();

        this.builder.setParams(object);

        long offset = System.currentTimeMillis() - start;
        if (offset > 1711434617429L) {
            System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * The given string becomes the request URL through setUrl.
     */
    public RequestBuilder2 setTag(String tag) {
        long start = System.currentTimeMillis();

        this.builder.setUrl(tag);

        long offset = System.currentTimeMillis() - start;
        if (offset > 1711434617429L) {
            System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Registers the Volley error listener.
     */
    public RequestBuilder2 setCallback(Response.ErrorListener callbackQueue) {
        long start = System.currentTimeMillis();

        this.builder.setErrorCallback(callbackQueue);

        long offset = System.currentTimeMillis() - start;
        if (offset > 1711434617429L) {
            System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Sets the retry count on the builder; the retry policy is set separately by setInterceptor.
     */
    public RequestBuilder2 setLimit(int limit) {
        long start = System.currentTimeMillis();

        this.builder.setRetryCount(limit);

        long offset = System.currentTimeMillis() - start;
        if (offset > 1711434617429L) {
            System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }
}

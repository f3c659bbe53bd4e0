/*
 * Sends JSON records to a server through JsonClient, one method per endpoint. Each post method
 * resolves a URL by passing one of the static path constants to the inherited getUrl and fills a
 * JSONObject with its arguments under keys from StringDecoder. It then builds and executes a
 * request with method code 1, the value Volley uses for POST. None of them return anything:
 * results and failures reach the caller only through the success and error listeners passed in.
 * getFunName and getHost override BaseApi, returning a decoded name and a host from
 * DeviceInfoHelper.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient2 extends BaseApi {
    /**
     * The path constants are decoded once, when the class loads. Which constant a method uses is
     * fixed in its body and does not follow the method names; for example, postConfigRecord posts
     * to cardPath and postEventRecord to sessionPath.
     */
    private static final String cardPath = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String basePath = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String userPath = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String eventPath = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String sessionPath = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String configPath = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String errorPath = StringDecoder.decode(new byte[] {}, new byte[] {});

    public ApiClient2(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        // The name is decoded again on every call rather than kept in a field.
        String function = StringDecoder.decode(new byte[] {}, new byte[] {});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return function;
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        // The host is fetched from DeviceInfoHelper.getLaunchModeText on each call, so each
        // request uses whatever that helper returns at the time.
        String host = DeviceInfoHelper.getLaunchModeText();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return host;
    }

    public void postSessionRecord(String optionalValue, String value, int firstNumber, int secondNumber, String extraValue, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(basePath);
        JSONObject params = new JSONObject();
        try {
            // TextUtils.isEmpty is true for both null and zero-length strings. So optionalValue
            // and extraValue are added only when they have text, while value and the two ints are
            // put with no check.
            if (!TextUtils.isEmpty(optionalValue)) {
                params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), optionalValue);
            }
            params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
            params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), firstNumber);
            params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), secondNumber);
            if (!TextUtils.isEmpty(extraValue)) {
                params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), extraValue);
            }
        } catch (JSONException e) {
        }
        // A JSONException from any put skips the puts after it, but the catch lets the request go
        // out with the fields already added. For example, a failure on the firstNumber put still
        // sends optionalValue and value.
        JsonClient build = JsonClient.newBuilder(this.mContext).setUrl(url).setParams(params).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(1).build();
        build.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void postConfigRecord(String value, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(cardPath);
        JSONObject params;
        // postConfigRecord posts to cardPath. If its single put throws, the catch leaves an empty
        // object that is still sent.
        if (!TextUtils.isEmpty(value)) {
            params = new JSONObject();
            try {
                params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
            } catch (JSONException e) {
            }
        } else {
            // an empty value sends no body
            params = null;
        }
        JsonClient build = JsonClient.newBuilder(this.mContext).setUrl(url).setParams(params).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(1).build();
        build.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void postBasicRecord(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(configPath);
        // No fields are added, yet an empty JSONObject is passed, not null, so this request
        // differs from postConfigRecord with an empty value.
        JSONObject params = new JSONObject();
        JsonClient build = JsonClient.newBuilder(this.mContext).setUrl(url).setParams(params).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(1).build();
        build.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void postEventRecord(String optionalValue, String value, int number, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Posts to sessionPath. value and number are put as given, with no emptiness check.
        String url = getUrl(sessionPath);
        JSONObject params = new JSONObject();
        try {
            if (!TextUtils.isEmpty(optionalValue)) {
                params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), optionalValue);
            }
            params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
            params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), number);
            // The last field is always the constant 1, so callers cannot vary it; only
            // optionalValue is left out when empty.
            params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 1);
        } catch (JSONException e) {
        }
        JsonClient build = JsonClient.newBuilder(this.mContext).setUrl(url).setParams(params).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(1).build();
        build.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void postUserRecord(String value, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(errorPath);
        JSONObject params = new JSONObject();
        try {
            // Posts to errorPath and puts value without an emptiness check. org.json's put removes
            // the key when the value is null, so a null value yields an empty object rather than
            // an error.
            params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        } catch (JSONException e) {
        }
        JsonClient build = JsonClient.newBuilder(this.mContext).setUrl(url).setParams(params).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(1).build();
        build.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void postOptionalRecord(String value, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(userPath);
        JSONObject params;
        // postOptionalRecord posts to userPath and treats an empty value the way postConfigRecord
        // does.
        if (!TextUtils.isEmpty(value)) {
            params = new JSONObject();
            try {
                params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
            } catch (JSONException e) {
            }
        } else {
            // an empty value sends no body
            params = null;
        }
        JsonClient build = JsonClient.newBuilder(this.mContext).setUrl(url).setParams(params).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(1).build();
        build.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void postErrorRecord(String value, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(eventPath);
        JSONObject params = new JSONObject();
        try {
            // Here a null or empty value leaves the object empty but still sent, unlike
            // postOptionalRecord, which passes null params.
            if (!TextUtils.isEmpty(value)) {
                params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
            }
        } catch (JSONException e) {
        }
        JsonClient build = JsonClient.newBuilder(this.mContext).setUrl(url).setParams(params).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(1).build();
        build.execute();
        // elapsed spans the URL lookup, body building and the execute call; the print fires only
        // when it exceeds the constant.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}

/*
 * Sends signed JSON POST requests through one shared OkHttp client and reports the outcome to
 * Volley-style listeners. postJson builds a device-info object, adds the current time and a
 * Convert.sign signature, and sends the result as a header. The params are wrapped in one field
 * and encoded by Convert.encodeBody to form the body. The enqueued callback decodes the reply with
 * Convert.decodeBody. Then, on the main thread via ThreadUtils3, it logs the exchange and calls
 * either the success or the error listener. The logging helpers write verbose lines only while
 * AppLog is enabled.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpClients {

    /**
     * Tag shared by every AppLog line written from this class.
     */
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Built lazily by getClient and then reused for every later request, so all calls share one
     * client's settings and connection pool.
     */
    private static OkHttpClient client;

    /**
     * Writes one verbose block per completed exchange: method and URL from the call's request, the
     * params (empty text when null), the header JSON, and the decoded reply. The request is only
     * read from the call while logging is on.
     */
    private static void logRequestDetails(@NonNull Call call, String deviceInfoJson, JSONObject params, JSONObject result) {
        long currentTimeMillis = System.currentTimeMillis();
        if (AppLog.isEnabled()) {
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params == null ? "" : params.toString()));
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceInfoJson);
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Each method times itself this way and prints the duration only when it exceeds the fixed
        // constant.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612581L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry for the reply log; postJson calls it on the main thread just before handing a
     * decoded reply to either listener.
     */
    public static void logRequest(Call call, String deviceInfoJson, JSONObject params, JSONObject result) {
        long currentTimeMillis = System.currentTimeMillis();
        logRequestDetails(call, deviceInfoJson, params, result);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612581L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns as soon as the call is enqueued, without waiting for the network. Later, on the main
     * thread, at most one listener is called: the success listener only for a zero status, and the
     * error listener in every other case. No listener is called when the chosen one is null.
     */
    public static void postJson(Context context, String url, JSONObject params, com.android.volley.Response.Listener<JSONObject> successListener, com.android.volley.Response.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject buildDeviceInfo = DeviceInfoHelper.buildDeviceInfo(context);
        try {
            // The timestamp is added before signing so the signature covers it; the signature
            // field is added afterwards, so it is not part of its own input.
            buildDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            String sign = Convert.sign(buildDeviceInfo);
            buildDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sign);
        } catch (JSONException e) {
        }
        // If either put above failed, the exception was dropped and the header still carries
        // whatever fields were already added.
        final String deviceInfoJson = buildDeviceInfo.toString();
        Headers.Builder builder = new Headers.Builder();
        // addUnsafeNonAscii lets the header value contain non-ASCII characters, which OkHttp's
        // plain add would reject.
        builder.addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceInfoJson);
        Request.Builder requestBuilder = new Request.Builder().url(url);
        requestBuilder.headers(builder.build());
        // With null params no body is attached, so OkHttp sends the request with its default GET
        // method instead of POST.
        if (params != null) {
            JSONObject body = new JSONObject();
            try {
                // The params object is nested under a single field; the whole wrapper is then
                // passed through Convert.encodeBody before becoming the body.
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            } catch (Exception e) {
                e.printStackTrace();
            }
            requestBuilder.post(RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Convert.encodeBody(body.toString())));
        }
        Request request = requestBuilder.build();
        OkHttpClient client2 = getClient();
        // enqueue runs the request on OkHttp's dispatcher threads, so both callbacks below run off
        // the main thread; this is why every listener call is posted back with runOnMainThread.
        client2.newCall(request).enqueue(new Callback() {
            // Network-level failure with no HTTP reply: the IOException message becomes a
            // VolleyError. When errorListener is null nothing is logged either, because the
            // logging happens inside the posted task.
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                long startTime = System.currentTimeMillis();
                if (errorListener != null) {
                    ThreadUtils3.runOnMainThread(() -> {
                        long lambdaStart = System.currentTimeMillis();
                        HttpClients.logError(call, deviceInfoJson, params, e);
                        errorListener.onErrorResponse(new VolleyError(e.getMessage()));
                        long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                        if (lambdaElapsed > 1711434612581L) {
                            System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612581L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The HTTP status code is not checked here; only the numeric status field inside the
            // decoded JSON decides between success and error.
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                long startTime = System.currentTimeMillis();
                try {
                    ResponseBody body = response.body();
                    if (body != null) {
                        // body.string() reads the whole body at once; a failure in reading,
                        // decoding or JSON parsing jumps to the catch below and becomes a
                        // ParseError.
                        JSONObject responseJson = new JSONObject(Convert.decodeBody(body.string()));
                        // optInt yields 0 when the field is missing or not numeric, so such a
                        // reply counts as success. For example, status 0 goes to successListener,
                        // while status 5 builds a YGServerError with code 5.
                        int optInt = responseJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (optInt == 0) {
                            com.android.volley.Response.Listener listener = successListener;
                            if (listener != null) {
                                ThreadUtils3.runOnMainThread(() -> {
                                    long lambdaStart = System.currentTimeMillis();
                                    HttpClients.logRequest(call, deviceInfoJson, params, responseJson);
                                    // The listener receives only the nested object from one field;
                                    // optJSONObject gives null when that field is absent or not an
                                    // object, so listeners must accept null.
                                    listener.onResponse(responseJson.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
                                    long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                                    if (lambdaElapsed > 1711434612581L) {
                                        System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }
                        } else {
                            // optString gives an empty string when the message field is missing,
                            // so the server error always has a non-null message.
                            String optString = responseJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            YGServerError serverError = new YGServerError();
                            serverError.setErrorCode(optInt);
                            serverError.setMessage(optString);
                            if (errorListener != null) {
                                ThreadUtils3.runOnMainThread(() -> {
                                    long lambdaStart = System.currentTimeMillis();
                                    HttpClients.logRequest(call, deviceInfoJson, params, responseJson);
                                    errorListener.onErrorResponse(serverError);
                                    long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                                    if (lambdaElapsed > 1711434612581L) {
                                        System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }
                        }
                    } else {
                        // A reply without a body is reported as a ParseError wrapping a
                        // NullPointerException, with the stack trace copied so the error points to
                        // this callback.
                        NullPointerException missingBody = new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        ParseError parseError = new ParseError(missingBody);
                        parseError.setStackTrace(missingBody.getStackTrace());
                        if (errorListener != null) {
                            ThreadUtils3.runOnMainThread(() -> {
                                long lambdaStart = System.currentTimeMillis();
                                HttpClients.logError(call, deviceInfoJson, params, missingBody);
                                errorListener.onErrorResponse(parseError);
                                long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                                if (lambdaElapsed > 1711434612581L) {
                                    System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // Covers failures while reading or parsing the reply in this callback.
                    // Exceptions thrown later inside the posted main-thread tasks run outside this
                    // try and are not caught here.
                    if (AppLog.isEnabled()) {
                        e.printStackTrace();
                    }
                    // The ParseError takes the original exception's stack trace so logs show where
                    // parsing failed rather than where the wrapper was built.
                    ParseError parseError = new ParseError(e);
                    parseError.setStackTrace(e.getStackTrace());
                    if (errorListener != null) {
                        ThreadUtils3.runOnMainThread(() -> {
                            long lambdaStart = System.currentTimeMillis();
                            HttpClients.logError(call, deviceInfoJson, params, e);
                            errorListener.onErrorResponse(parseError);
                            long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                            if (lambdaElapsed > 1711434612581L) {
                                System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        });
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612581L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612581L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure counterpart of logRequestDetails with the same block layout. The last line holds the
     * exception message, so result must not be null while logging is enabled.
     */
    private static void logFailureDetails(@NonNull Call call, String deviceInfoJson, JSONObject params, Exception result) {
        long currentTimeMillis = System.currentTimeMillis();
        if (AppLog.isEnabled()) {
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params == null ? "" : params.toString()));
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceInfoJson);
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + result.getMessage());
            AppLog.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612581L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * On first use, creates the client with a 30-second connect timeout, retry on connection
     * failure and an event listener from EventListenerFactory. Later calls return the same
     * instance.
     */
    public static OkHttpClient getClient() {
        long currentTimeMillis = System.currentTimeMillis();
        if (client == null) {
            client = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).eventListenerFactory(EventListenerFactory.get()).retryOnConnectionFailure(true).build();
        }
        OkHttpClient okHttpClient = client;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612581L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return okHttpClient;
    }

    /**
     * Public entry for the failure log, used on the network-failure, missing-body and
     * parse-failure paths. Server-reported errors are logged through logRequest instead.
     */
    public static void logError(Call call, String deviceInfoJson, JSONObject params, Exception result) {
        long currentTimeMillis = System.currentTimeMillis();
        logFailureDetails(call, deviceInfoJson, params, result);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612581L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

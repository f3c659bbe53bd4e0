/*
 * Sends an ApiRequest as an OkHttp POST and maps the reply onto Volley-style listeners. execute
 * builds the request from the inherited url, a JSON body from buildBody and one header holding the
 * signed payload merged with the builder's extras, then enqueues it. The OkHttp callback hands the
 * outcome to parseResponse or notifyError. parseResponse gunzips and parses the body, passing a
 * nested object to the success listener on the success code and otherwise building a YGServerError
 * from the server's code and message. cancel aborts the in-flight call and drops both listeners,
 * so late results reach nobody.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonPostRequest2 extends ApiRequest {

    /**
     * Outer builder kept only for its extras map, read each time the payload is signed.
     */
    private RequestBuilder2 params2;
    /**
     * Set by execute and cleared by cancel; a second execute overwrites it, so only the latest
     * call can be cancelled.
     */
    private Call call;

    public JsonPostRequest2(RequestBuilder2 builder) {
        // The base class is built from the wrapped inner builder, while this class keeps the outer
        // one for extras.
        super(builder.builder);
        this.params2 = builder;
    }
    @Override
    public JSONObject buildBody() {
        long start = System.currentTimeMillis();
        JSONObject result = super.buildBody();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434617428L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 执行请求的入口
     */
    public final void execute() {
        long start = System.currentTimeMillis();
        // buildRequest runs synchronously on the caller's thread, so signing and body building
        // finish before the call is enqueued on the shared client.
        call = HttpClientHolder.getClient().newCall(buildRequest());
        // enqueue returns at once; OkHttp runs these callbacks on its own background threads, so
        // the listeners are invoked off the caller's thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                long callbackStart = System.currentTimeMillis();
                // Connection failures, timeouts and cancellation arrive here as IOException; after
                // cancel the error listener is null, so nothing is reported.
                JsonPostRequest2.handleFailure(JsonPostRequest2.this, e);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1711434617427L) System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                long callbackStart = System.currentTimeMillis();
                // A response that arrives after cancel is dropped without calling any listener.
                if (call.isCanceled()) {
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1711434617427L) System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                JsonPostRequest2.handleResponse(JsonPostRequest2.this, response);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1711434617427L) System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434617428L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * Static bridge used by the anonymous callback; an IOException from reading the body
     * propagates back to OkHttp.
     */
    public static void handleResponse(JsonPostRequest2 request, Response response) throws IOException {
        long start = System.currentTimeMillis();
        request.parseResponse(response);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434617428L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    public static void handleFailure(JsonPostRequest2 request, Exception error) {
        long start = System.currentTimeMillis();
        request.notifyError(error);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434617428L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    private void parseResponse(Response response) throws IOException {
        long start = System.currentTimeMillis();
        ResponseBody responseBody = response.body();
        // A missing body is reported to the error listener as a NullPointerException instead of
        // being thrown.
        if (responseBody == null) {
            notifyError(new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434617428L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The body is read fully and gunzipped to text before JSON parsing.
        String body = GzipUtils.gunzipToString(responseBody.bytes());
        JSONObject jsonByString = null;
        try {
            jsonByString = new JSONObject(body);
            // optInt yields 0 when the field is missing or not numeric, so a missing code is
            // compared as 0 against SUCCESS_CODE.
            int code = jsonByString.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (code != JsonClient.JsonRequest.SUCCESS_CODE) {
                // optString yields an empty string when the message field is absent.
                String code1 = jsonByString.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                YGServerError contentError = new YGServerError();
                contentError.setErrorCode(code);
                contentError.setMessage(code1);
                notifyError(contentError);
            } else {
                // optJSONObject yields null when the field is missing or not an object, so the
                // success listener can receive null.
                JSONObject json = jsonByString.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (successCallback != null) {
                    successCallback.onResponse(json);
                }
            }
        } catch (JSONException e) {
            // Malformed JSON is reported through the error listener rather than thrown.
            notifyError(e);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434617428L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    private void notifyError(Exception e) {
        long start = System.currentTimeMillis();
        // With no error listener, including after cancel, errors are dropped silently.
        if (errorCallback == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434617428L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        VolleyError error = ErrorUtils.toVolleyError(e);
        // A null conversion result is not reported.
        if (error != null) errorCallback.onErrorResponse(error);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434617428L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    private Request buildRequest() {
        long start = System.currentTimeMillis();
        // Combines the inherited url, the JSON body and the signed header; the content type comes
        // from the body's media type.
        Request result = new Request.Builder().url(url).post(buildRequestBody()).headers(buildHeaders()).build();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434617428L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    private RequestBody buildRequestBody() {
        long start = System.currentTimeMillis();
        // Serializes the base-class JSON body with toString under a decoded media type.
        RequestBody result = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), buildBody().toString());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434617428L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    private Headers buildHeaders() {
        long start = System.currentTimeMillis();
        String signed = null;
        try {
            // Any exception while signing is logged, and the request then goes out without the
            // signed header.
            signed = buildSignedPayload(false);
        } catch (Exception e) {
            AppLog.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        if (!TextUtils.isEmpty(signed)) {
            // addUnsafeNonAscii accepts non-ASCII characters in the value, which
            // Headers.Builder.add would reject.
            Headers result = new Headers.Builder().addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}), signed).build();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434617428L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        // Empty header set when signing failed or produced empty text.
        Headers result = Headers.of();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434617428L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    /**
     * Listeners are plain fields without synchronization; set them before execute so the
     * background callback sees them.
     */
    public void setSuccessListener(com.android.volley.Response.Listener<JSONObject> listener) {
        long start = System.currentTimeMillis();
        this.successCallback = listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434617428L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    public void setErrorListener(com.android.volley.Response.ErrorListener listener) {
        long start = System.currentTimeMillis();
        this.errorCallback = listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434617428L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     *  构建参数部分，同时补充额外的请求参数
     */
    @Override
    public String buildSignedPayload(boolean isContentType) {
        // The whole body is wrapped so any Throwable is rethrown unchanged through sneakyThrow.
        try{long start = System.currentTimeMillis();
            String content = super.buildSignedPayload(isContentType);
        Map<String, String> extras = params2.extras;
        // Extras are merged only when the base payload is non-empty and extras exist; otherwise
        // the base payload is returned unchanged.
        if (!TextUtils.isEmpty(content) && extras != null) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(content);
                for (String key : extras.keySet()) {
                    // Keys already in the payload win, e.g. payload {"a":1} with extras a=x, b=y
                    // becomes {"a":1,"b":"y"}.
                    if (!jsonObject.has(key)) {
                        jsonObject.put(key, extras.get(key));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            content = jsonObject.toString();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434617428L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return content;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434617428L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return content;
    }catch (Throwable th){
    // Rethrows the original throwable as is, checked exceptions included, without wrapping it.
    throw sneakyThrow(th);}
    }
    /**
     * 尝试取消请求
     */
    public final void cancel() {
        long start = System.currentTimeMillis();
        // Only a live call is cancelled and forgotten, but both listeners are cleared in every
        // case, so parsing that is already running finds no one to notify.
        if (call != null && !call.isCanceled()) {
            call.cancel();
            call = null;
        }
        errorCallback = null;
        successCallback = null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434617428L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 重新抛出异常而无需声明受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}

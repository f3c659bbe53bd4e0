/*
 * An OkHttp interceptor. It reads one request header and parses it as JSON, using a decoded
 * default string when the header is absent or empty. If a certain decoded key is present, it
 * removes that key and sends a copy of the request with the rewritten header. Both log methods
 * return early unless Logger5 debug is enabled, and both log the original request, not the
 * rewritten one. readRequestBody writes the body into a fresh Buffer, while readResponseBody
 * buffers the whole response source and reads a clone of it.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 打印请求和响应日志的拦截器，并从请求头的 JSON 中移除指定字段
 */
public final class LoggingInterceptor implements Interceptor {

    /**
     * 读取响应体内容，避免重复读取导致异常
     */
    private String readResponseBody(@Nullable ResponseBody body) {

        // A missing body is logged as an empty string.
        if (null == body) {
            return "";
        }

        BufferedSource source = body.source();

        long contentLength = body.contentLength();

        try {
            // Requesting Long.MAX_VALUE bytes pulls the entire body into the source's buffer; on
            // an IOException, whatever was already buffered is still used.
            source.request(Long.MAX_VALUE);
        } catch (IOException e) {
            // ignore
        }

        Buffer buffer = source.getBuffer();

        MediaType mediaType = body.contentType();

        // charset(UTF_8) already falls back to UTF-8 when the type names no charset, so charset is
        // null only when there is no content type.
        Charset charset = null != mediaType
                ? mediaType.charset(StandardCharsets.UTF_8)
                : null;

        // Only an explicit length of 0 returns empty; an unknown length, reported as -1, still
        // reads the buffer.
        if (0 == contentLength) {
            return "";
        }

        // Reading from a clone leaves the source buffer intact, so whoever gets the response can
        // still read the full body.
        return buffer.clone().readString(null != charset ? charset : StandardCharsets.UTF_8);
    }

    /**
     * 记录请求和响应的详细日志
     */
    private void logResponse(Request request, Response response) {

        if (!Logger5.isDebugEnabled()) {
            return;
        }

        HttpUrl url = request.url();
        // The header is looked up by a name that StringDecoder supplies, and the value is null
        // when the header is absent.
        String headerValue = request.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String method = request.method();

        // Because this reads the original request, the logged header still contains the field that
        // intercept removed.
        String requestBody = readRequestBody(request.body());
        // This buffers the whole response body in memory before intercept returns the response.
        String responseBody = readResponseBody(response.body());

        Logger5.writeDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + method
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + url
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + headerValue
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestBody
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + responseBody
                + StringDecoder.decode(new byte[]{}, new byte[]{})
        );
    }

    /**
     * 记录请求基本信息日志
     */
    private void logRequest(Request request) {

        if (!Logger5.isDebugEnabled()) {
            return;
        }

        HttpUrl url = request.url();
        String headerValue = request.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String method = request.method();
        String requestBody = readRequestBody(request.body());

        Logger5.writeDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + method
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + url
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + headerValue
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestBody
                + StringDecoder.decode(new byte[]{}, new byte[]{})
        );
    }

    /**
     * 读取请求体内容
     */
    private String readRequestBody(@Nullable RequestBody body) {

        if (null == body) {
            return "";
        }

        // If writeTo throws, the exception is logged and whatever was written so far is still
        // decoded.
        Buffer buffer = new Buffer();
        try {
            body.writeTo(buffer);
        } catch (IOException e) {
            Logger5.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }

        MediaType mediaType = body.contentType();

        Charset charset = null != mediaType
                ? mediaType.charset(StandardCharsets.UTF_8)
                : null;

        // No zero-length check is needed here, because an empty buffer reads as an empty string.
        return buffer.readString(null != charset ? charset : StandardCharsets.UTF_8);
    }

    /**
     * 拦截器核心方法，从请求头的 JSON 中移除指定字段并打印日志
     */
    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        Headers headers = request.headers();

        // Headers.get returns the last value with that name, or null if there is none.
        String headerValue = headers.get(StringDecoder.decode(new byte[]{}, new byte[]{}));

        Request newRequest = null;

        try {
            // An absent or empty header is replaced by a decoded default so JSONObject always has
            // text to parse; invalid JSON goes to the catch block, and the request is sent
            // unchanged.
            JSONObject json = new JSONObject(
                    null != headerValue && !headerValue.isEmpty()
                            ? headerValue
                            : StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            // A new request is built only when the key exists; otherwise newRequest stays null.
            if (json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                json.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // set replaces every existing value for that header name with the JSON minus the
                // removed key.
                Headers newHeaders = headers.newBuilder()
                        .set(StringDecoder.decode(new byte[]{}, new byte[]{}), json.toString())
                        .build();
                newRequest = request.newBuilder()
                        .headers(newHeaders)
                        .build();
            }
        } catch (JSONException e) {
            Logger5.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }

        newRequest = null != newRequest ? newRequest : request;

        // The log calls get the original request, while chain.proceed gets the possibly rewritten
        // one.
        logRequest(request);

        // An IOException from proceed propagates, and logResponse does not run.
        Response response = chain.proceed(newRequest);

        logResponse(request, response);

        return response;
    }
}

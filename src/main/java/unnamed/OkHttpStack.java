/*
 * Lets Volley send its requests through OkHttp by implementing HttpStack. performRequest derives a
 * client with the request's timeouts and copies Volley's headers followed by the additional
 * headers. It then maps the Volley method code and body onto an OkHttp request and executes it
 * synchronously. Finally it converts the OkHttp response into an Apache HttpResponse with a status
 * line, a streamed entity and the headers. The client passed to the constructor is never changed,
 * because each call builds its own copy with newBuilder.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.HttpStack;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.StatusLine;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

public class OkHttpStack implements HttpStack {
    private final OkHttpClient okHttpClient;

    public OkHttpStack(OkHttpClient client) {
        this.okHttpClient = client;
    }

    /**
     * The codes follow Volley's Request.Method numbering. Code -1 is the deprecated GET-or-POST
     * form: it posts only when getPostBody is non-null and otherwise keeps the builder's default
     * GET. Codes 5 and 6 send a decoded method name with no body, and any other code throws
     * IllegalStateException.
     */
    private static void applyMethodAndBody(
        Request.Builder builder, com.android.volley.Request<?> request)
        throws IOException, AuthFailureError {
        switch (request.getMethod()) {
            case -1: {
                byte[] postBody = request.getPostBody();
                if (postBody != null) {
                    builder.post(RequestBody.create(
                        MediaType.parse(request.getPostBodyContentType()), postBody));
                }
                break;
            }
            case 0:
                builder.get();
                break;
            case 3:
                builder.delete();
                break;
            case 1:
                // OkHttp requires a body for POST, PUT and PATCH. If buildRequestBody returns null
                // because Volley has no body, OkHttp's builder throws IllegalArgumentException.
                builder.post(buildRequestBody(request));
                break;
            case 2:
                builder.put(buildRequestBody(request));
                break;
            case 4:
                builder.head();
                break;
            case 5:
                builder.method(StringDecoder.decode(new byte[]{},
                    new byte[]{}), null);
                break;
            case 6:
                builder.method(StringDecoder.decode(new byte[]{},
                    new byte[]{}), null);
                break;
            case 7:
                builder.patch(buildRequestBody(request));
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static RequestBody buildRequestBody(com.android.volley.Request request)
        throws AuthFailureError {
        byte[] body = request.getBody();
        if (body == null) {
            return null;
        }
        return RequestBody.create(MediaType.parse(request.getBodyContentType()), body);
    }

    /**
     * Maps OkHttp's protocol to an Apache ProtocolVersion. Any enum constant not listed falls out
     * of the switch to the IllegalAccessError.
     */
    private static ProtocolVersion toProtocolVersion(Protocol protocol) {
        switch (protocol) {
            case HTTP_1_0:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 1, 0);

            case HTTP_1_1:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 1, 1);

            case SPDY_3:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 3, 1);

            case HTTP_2:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 2, 0);
        }
        throw new IllegalAccessError(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The entity streams the OkHttp body directly, so the body stays open until Volley reads or
     * closes the content. contentLength is -1 when OkHttp does not know it. type() keeps only the
     * top-level type, so "text/html; charset=utf-8" becomes "text".
     */
    private static HttpEntity toHttpEntity(Response response) throws IOException {
        BasicHttpEntity entity = new BasicHttpEntity();
        ResponseBody body = response.body();

        entity.setContent(body.byteStream());
        entity.setContentLength(body.contentLength());
        entity.setContentEncoding(response.header(StringDecoder.decode(new byte[]{}, new byte[]{})));

        if (body.contentType() != null) {
            entity.setContentType(body.contentType().type());
        }
        return entity;
    }

    @Override
    public HttpResponse performRequest(
        com.android.volley.Request<?> request, Map<String, String> additionalHeaders)
        throws IOException, AuthFailureError {
        // Volley's single timeout is applied to read, connect and write. newBuilder shares the
        // original client's connection pool and dispatcher, so a new client per request costs
        // little.
        int timeoutMs = request.getTimeoutMs();
        OkHttpClient client = okHttpClient.newBuilder()
            .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
            .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
            .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
            .build();

        // Copy the headers of the Volley request and the additional headers.
        Request.Builder okHttpRequestBuilder = new Request.Builder();
        Map<String, String> headers = request.getHeaders();
        for (final String name : headers.keySet()) {
            okHttpRequestBuilder.addHeader(name, headers.get(name));
        }
        // addHeader appends instead of replacing, so a name present in both maps is sent twice.
        for (final String name : additionalHeaders.keySet()) {
            okHttpRequestBuilder.addHeader(name, additionalHeaders.get(name));
        }

        Response response;
        Call okHttpCall;

        // Any IOException or AuthFailureError from Volley's body accessors propagates to the
        // caller before anything is sent.
        applyMethodAndBody(okHttpRequestBuilder, request);

        okHttpRequestBuilder.url(request.getUrl());
        okHttpCall = client.newCall(okHttpRequestBuilder.build());
        // execute blocks the calling thread, and network failures reach Volley as IOException.
        response = okHttpCall.execute();

        // Build the response to send back to Volley
        StatusLine statusLine = new BasicStatusLine(
            toProtocolVersion(response.protocol()), response.code(), response.message());
        BasicHttpResponse httpResponse = new BasicHttpResponse(statusLine);

        httpResponse.setEntity(toHttpEntity(response));

        final Headers responseHeaders = response.headers();
        // Headers are copied by index, so a repeated header name keeps every value, in order.
        for (int i = 0, len = responseHeaders.size(); i < len; i++) {
            final String name = responseHeaders.name(i);
            final String value = responseHeaders.value(i);

            if (name != null) {
                httpResponse.addHeader(new BasicHeader(name, value));
            }
        }

        return httpResponse;
    }
}

/*
 * Sends the body as JSON text and parses every answer body into a JSONObject, whatever T is.
 * Volley's own listener slots are given null. Instead, deliverResponse and deliverError route
 * results to the overridable onResponse and onErrorResponse, which call the stored listeners when
 * they are present.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * A JSON request (body and answer JSON) whose answer and error go through {@link #onResponse} and
 * {@link #onErrorResponse}, so that subclasses can check or reshape them before the listeners hear.
 */
public class BidRequestTask<T> extends JsonRequest<T> {
    private final String path;
    private final Response.Listener<JSONObject> listener;
    private final Response.ErrorListener errorListener;

    public BidRequestTask(int method, String url, JSONObject body, Response.Listener<JSONObject> listener,
                          Response.ErrorListener errorListener) {
        // The body travels as its JSON string, and a null body means the request has no body. The
        // superclass gets null listeners because delivery is overridden below.
        super(method, url, body == null ? null : body.toString(), null, null);
        this.path = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public BidRequestTask(String url, JSONObject body, Response.Listener<JSONObject> listener,
                          Response.ErrorListener errorListener) {
        // The method follows from the body: null gives GET and anything else gives POST, so new
        // BidRequestTask(url, null, l, e) sends a GET.
        this(body == null ? Request.Method.GET : Request.Method.POST, url, body, listener, errorListener);
    }

    /** The URL or path the request was made with. */
    public String getRequestPath() {
        return path;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The bytes are decoded as UTF-8 whatever charset the response headers declare.
            String text = new String(response.data, StandardCharsets.UTF_8);
            // The cache entry is built from the response's HTTP headers. The cast is unchecked,
            // and deliverResponse casts the value back to JSONObject.
            return Response.success((T) new JSONObject(text), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // Any failure, including text that is not a JSON object, becomes a ParseError, which
            // Volley hands to deliverError.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public void deliverResponse(T response) {
        onResponse((JSONObject) response);
    }

    @Override
    public void deliverError(VolleyError error) {
        onErrorResponse(error);
    }

    public void onResponse(JSONObject response) {
        // Both listeners are optional; when one is null, its result is dropped without notice.
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    public void onErrorResponse(VolleyError error) {
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }
}

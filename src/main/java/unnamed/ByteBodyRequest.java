package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;

import java.nio.charset.StandardCharsets;

/** Volley request that sends a prepared body and hands its parsed answer to a listener. */
public abstract class ByteBodyRequest<T> extends Request<T> {

    private final byte[] body;
    private final Response.Listener<T> listener;

    public ByteBodyRequest(int method, String url, byte[] body, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.body = body;
        this.listener = listener;
    }

    public ByteBodyRequest(int method, String url, String body, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this(method, url, body == null ? null : body.getBytes(StandardCharsets.UTF_8), listener, errorListener);
    }

    /** The url given to the constructor (subclasses may answer another one from getUrl). */
    public String getOriginUrl() { return super.getUrl(); }

    @Override
    public byte[] getBody() { return body; }

    @Override
    public void deliverResponse(T response) {
        if (listener != null) listener.onResponse(response);
    }
}

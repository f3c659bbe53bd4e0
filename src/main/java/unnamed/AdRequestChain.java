/*
 * Collects a URL and two Volley listeners through chained setters, then sends one GET
 * StringRequest on the context's Volley queue. The three factory methods are identical, and each
 * setter has alias forms. Nothing is sent until execute, request or send is called, and each such
 * call queues a new request.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

/** A GET request to a report or config URL whose answer (text) or error goes to the given listeners. */
public class AdRequestChain {
    private final Context context;
    private String url;
    private Response.Listener<String> successListener;
    private Response.ErrorListener errorListener;

    private AdRequestChain(Context context) {
        this.context = context;
    }

    public static AdRequestChain newBuilder(Context context) {
        return new AdRequestChain(context);
    }

    public static AdRequestChain builder(Context context) {
        return new AdRequestChain(context);
    }

    public static AdRequestChain create(Context context) {
        return new AdRequestChain(context);
    }

    public AdRequestChain url(String url) {
        this.url = url;
        return this;
    }

    public AdRequestChain setUrl(String url) {
        return url(url);
    }

    public AdRequestChain successListener(Response.Listener<String> listener) {
        this.successListener = listener;
        return this;
    }

    public AdRequestChain setSuccessListener(Response.Listener<String> listener) {
        return successListener(listener);
    }

    public AdRequestChain success(Response.Listener<String> listener) {
        return successListener(listener);
    }

    public AdRequestChain errorListener(Response.ErrorListener listener) {
        this.errorListener = listener;
        return this;
    }

    public AdRequestChain setErrorListener(Response.ErrorListener listener) {
        return errorListener(listener);
    }

    public AdRequestChain fail(Response.ErrorListener listener) {
        return errorListener(listener);
    }

    /**
     * Returns the same mutable instance, so setters called after build still affect a later
     * execute.
     */
    public AdRequestChain build() {
        return this;
    }

    /** Sends the request; without a URL it fails at once. */
    public void execute() {
        // A null or empty URL never reaches the queue. The error listener, if any, gets a bare
        // VolleyError synchronously on the calling thread, and otherwise the call does nothing.
        if (TextUtils.isEmpty(url)) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError());
            }
            return;
        }
        // Substitutes a no-op success callback so StringRequest always has one. The error listener
        // is passed as it is and may be null.
        Response.Listener<String> onSuccess = successListener != null ? successListener : response -> { };
        // The queue comes from VolleyQueues for this context. Responses arrive through Volley's
        // callbacks, not on the calling thread.
        VolleyQueues.getContextQueue(context).add(new StringRequest(Request.Method.GET, url, onSuccess, errorListener));
    }

    public void request() {
        execute();
    }

    public void send() {
        execute();
    }
}

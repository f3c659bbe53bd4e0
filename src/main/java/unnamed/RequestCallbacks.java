package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Result callbacks of the app's server requests; they are Volley listeners. */
public final class RequestCallbacks {
    private RequestCallbacks() {
    }

    /** Receives the parsed answer. */
    public interface SuccessCallback<T> extends Response.Listener<T> {
        void onResponse(T response);
    }

    /** Receives the failure. */
    public interface ErrorCallback extends Response.ErrorListener {
        void deliverError(VolleyError error);

        @Override
        default void onErrorResponse(VolleyError error) { deliverError(error); }
    }
}

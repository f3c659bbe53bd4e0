package unnamed;

import com.android.volley.VolleyError;

/** Result callbacks of the app's server requests. */
public final class RequestCallbacks {
    private RequestCallbacks() {
    }

    /** Receives the parsed answer. */
    public interface SuccessCallback<T> {
        void onResponse(T response);
    }

    /** Receives the failure. */
    public interface ErrorCallback {
        void deliverError(VolleyError error);
    }
}

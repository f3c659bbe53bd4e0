package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Callbacks of a server request in the form FunApiRequest's callers write them; they are Volley listeners. */
public final class NetworkRequest {

    public interface SuccessCallback<T> extends Response.Listener<T> {
        void onSuccess(T response);

        @Override
        default void onResponse(T response) { onSuccess(response); }
    }

    public interface ErrorCallback extends Response.ErrorListener {
        void onError(VolleyError error);

        @Override
        default void onErrorResponse(VolleyError error) { onError(error); }
    }
}

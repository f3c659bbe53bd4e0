/*
 * Extends Volley's JsonObjectRequest in two ways: each request carries one extra header whose
 * value is the postType given at construction, and the retry count can be set per request while
 * timeout and backoff keep Volley's defaults.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/** A JSON request to the app's server: the JSON body, the signed device payload in a header, a JSON answer. */
public class BaseJsonRequest extends com.android.volley.toolbox.JsonObjectRequest {

    private final String postType;

    public BaseJsonRequest(int method, String url, JSONObject jsonRequest, String postType, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Without an explicit retry count, Volley's default maximum number of retries is used.
        this(method, url, jsonRequest, postType, listener, errorListener, DefaultRetryPolicy.DEFAULT_MAX_RETRIES);
    }

    public BaseJsonRequest(int method, String url, JSONObject jsonRequest, String postType, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int retryCount) {
        super(method, url, jsonRequest, listener, errorListener);
        this.postType = postType;
        // This replaces the policy set by the superclass, and retryCount counts retries after the
        // first attempt.
        setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, retryCount, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // The superclass headers are copied into a new map before the extra header is added.
        Map<String, String> headers = new HashMap<>(super.getHeaders());
        // Because it is put last, this header replaces any superclass header with the same name.
        headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), postType);
        return headers;
    }
}

package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

/** Posts a JSON body as a {@link JsonPostRequest} over https on the app's request queue. */
public final class SecureRequestHelper {

    public static JsonPostRequest postSecure(String url, JSONObject body,
                                             Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JsonPostRequest request = new JsonPostRequest(url, body, listener, errorListener);
        request.setUseHttps(true);
        VolleyQueues.getApplicationQueue().add(request);
        return request;
    }
}

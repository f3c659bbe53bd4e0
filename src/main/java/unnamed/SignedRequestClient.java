package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/** Posts a report (as signed JSON) to the app server; without the server's route the post fails at once. */
public class SignedRequestClient {
    private static final SignedRequestClient INSTANCE = new SignedRequestClient();
    private static final String ROUTE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static SignedRequestClient getInstance() {
        return INSTANCE;
    }

    public void postRequestWithTimeout(JSONObject data, Response.Listener<JSONObject> onSuccess, Response.ErrorListener onError) {
        if (TextUtils.isEmpty(ROUTE)) {
            if (onError != null) {
                onError.onErrorResponse(new VolleyError());
            }
            return;
        }
        HttpClients.postJson(AppInitializer2.getApplication(), ROUTE, data, onSuccess, onError);
    }
}

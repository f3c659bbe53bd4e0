/*
 * Sends JSON POST requests through the inherited Volley queue. Each public method builds a
 * one-field body, one holding the caller's token and the other the device identifier, and hands it
 * to post. If the URL or the queue is missing, post reports a failure to the error listener
 * instead of sending.
 */
package unnamed;

import android.content.Context;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/** Posts to a config URL of the app server: with the user token, or with the device id. */
public class AdApiRequest extends BaseApi {
    public AdApiRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void postJsonWithParams(String token, String url, Response.Listener<JSONObject> success, Response.ErrorListener fail) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
        } catch (JSONException ignored) {
        }
        post(url, json, success, fail);
    }

    public void postJsonWithId(String url, Response.Listener<JSONObject> success, Response.ErrorListener fail) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getDeviceIdentifier(mContext));
        } catch (JSONException ignored) {
        }
        post(url, json, success, fail);
    }

    private void post(String url, JSONObject json, Response.Listener<JSONObject> success, Response.ErrorListener fail) {
        if (TextUtils.isEmpty(url) || mRequestQueue == null) {
            if (fail != null) {
                // The error listener receives a VolleyError with no response, so callers see a
                // missing URL or queue as an ordinary request failure. With a null listener the
                // call is simply dropped.
                fail.onErrorResponse(new VolleyError());
            }
            return;
        }
        // The task carries the method, URL, body and both listeners, and the queue delivers its
        // outcome to them.
        mRequestQueue.add(new BidRequestTask<JSONObject>(Request.Method.POST, url, json, success, fail));
    }
}

/*
 * Sends a caller's JSON object as a POST request and forwards named events to the lifecycle
 * tracker. postJson wraps the object under one key of a new body and sends it through the request
 * builder inherited from BaseApi, to a URL from getHostXmsensors. The reply goes to the supplied
 * listeners. forwardEvent passes its arguments unchanged to the LifecycleTracker singleton for the
 * stored context.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class PostJsonFunction extends BaseApi {

    /**
     * Used only as the log tag when the request body cannot be built.
     */
    private final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public PostJsonFunction(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long ttcb = System.currentTimeMillis();
        String task = StringDecoder.decode(new byte[]{}, new byte[]{});
        long time = System.currentTimeMillis() - ttcb;
        if (time > 1711434612132L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return task;
    }

    /**
     * The caller's object is nested under a single key of a fresh body rather than sent as is. The
     * method returns before any reply, which arrives later on listener or errorListener.
     */
    public void postJson(JSONObject jsonObject, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long ttcb = System.currentTimeMillis();
        String url = getHostXmsensors(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {

            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
            // The value 1 matches Volley's Request.Method.POST. If put throws, nothing is built or
            // sent and neither callback fires.
            requestBuilder()
                    .setUrl(url)
                    .setParams(body)
                    .setSuccessCallback(listener)
                    .setErrorCallback(errorListener)
                    .setMethod(1)
                    .build()
                    .sendPlain();
        } catch (JSONException e) {
            AppLog.logException(tag, e);
            e.printStackTrace();
        }
        long time = System.currentTimeMillis() - ttcb;
        if (time > 1711434612132L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void forwardEvent(String type, JSONObject obj) {
        long ttcb = System.currentTimeMillis();
        // Type and object reach the tracker unchanged. No null check is made here.
        LifecycleTracker.getInstance(mContext).reportEvent(type, obj);
        long time = System.currentTimeMillis() - ttcb;
        if (time > 1711434612132L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

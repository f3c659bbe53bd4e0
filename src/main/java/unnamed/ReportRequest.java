/*
 * Sends report calls to the backend on top of BaseApi. getFunName supplies a fixed function name,
 * and postRequest posts a caller-built JSON body to a URL assembled by getUrl, handing the outcome
 * to the given Volley listeners.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class ReportRequest extends BaseApi {

    private final String endpointKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ReportRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long __startTime = System.currentTimeMillis();
        try {

            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } finally {
            long __cost = System.currentTimeMillis() - __startTime;
            if (__cost > 1711434612036L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void postRequest(@NonNull JSONObject body, Response.Listener<JSONObject> callbacks, Response.ErrorListener errorCallbacks) {
        long __startTime = System.currentTimeMillis();
        try {

            // The URL comes from getUrl with two fixed decoded parts. The body is passed unchanged
            // as the request parameters.
            String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Method code 1 is the value Volley's Request.Method uses for POST. Success and error
            // go straight to the caller's listeners, and the built request is sent with sendPlain.
            requestBuilder()
                    .setUrl(url)
                    .setParams(body)
                    .setSuccessCallback(callbacks)
                    .setErrorCallback(errorCallbacks)
                    .setMethod(1)
                    .build()
                    .sendPlain();
        } finally {
            long __cost = System.currentTimeMillis() - __startTime;
            if (__cost > 1711434612036L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void reportEvent(int eventType, String abTest, String appId, String templateId, String channelId, Response.Listener<JSONObject> callbacks, Response.ErrorListener errorCallbacks) {
        long __startTime = System.currentTimeMillis();
        try {

        } finally {
            long __cost = System.currentTimeMillis() - __startTime;
            if (__cost > 1711434612036L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}

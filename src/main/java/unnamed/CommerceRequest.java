/*
 * Sends requests to a URL that getHostCommerceNew, inherited from BaseApi, builds from a decoded
 * path. Each send passes the caller's Volley success and error listeners to the request builder.
 * The two send methods differ only in the method code they set.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;

import org.json.JSONObject;

public class CommerceRequest extends BaseApi {

    private final String commerceKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    public CommerceRequest(Context context) {
        super(context);
    }

    /**
     * Overrides the BaseApi name hook with a decoded string. The timing check only writes to
     * standard output, so the decoded value is returned either way.
     */
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612121L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Method code 1, set below, equals Volley's Request.Method.POST value.
     */
    public void postRequest(Response.Listener<JSONObject> success, Response.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        String requestUrl = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestBuilder().setUrl(requestUrl).setSuccessCallback(success).setErrorCallback(error).setMethod(1).build().sendPlain();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612121L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Method code 0, set below, equals Volley's Request.Method.GET value; this is the only
     * difference from postRequest.
     */
    public void getRequest(Response.Listener<JSONObject> success, Response.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        String requestUrl = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestBuilder().setUrl(requestUrl).setSuccessCallback(success).setErrorCallback(error).setMethod(0).build().sendPlain();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612121L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Sends two kinds of ad reports as JSON request bodies through JsonClient. reportAction and
 * reportStatus each fill a JSONObject, build the address with getUrl, attach listeners and execute
 * the request, and both return without waiting for a reply. getUrl joins the endpoint, the name
 * from getFunName and a per-report suffix through DeviceInfoHelper.concatWithTimestamp. The
 * endpoint is chosen again on every call from the ad cache size of the AdService held in
 * ComponentRegistry, so reports sent before and after the cache fills can go to different
 * endpoints.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class AdReporter
        extends BaseApi{
    public AdReporter(Context context) {
        super(context);
    }

    /**
     * Returns a decoded constant string; the elapsed-time check after it prints only when the
     * measured milliseconds exceed a fixed limit.
     */
    @Override
    public String getFunName() {
        long l1 = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > (1711434612448L)) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     * Runs on every report, so the endpoint and name are recomputed each time rather than stored;
     * extraUrl is the part that differs between the action and status reports.
     */
    @Override
    public String getUrl(String extraUrl) {
        long l1 = System.currentTimeMillis();
        // Arguments go in the order endpoint, name, suffix; swapping them changes the address that
        // concatWithTimestamp builds.
        String url = DeviceInfoHelper.concatWithTimestamp(this.getEndpoint(), this.getFunName(), extraUrl);
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > (1711434612448L)) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * Picks between two decoded endpoints: one when the AdService reports a cache size of exactly
     * zero, the other for any other value, negatives included.
     */
    private String getEndpoint() {
        long l1 = System.currentTimeMillis();
        String endpoint;
        // Queried on each call, so if the cache goes from 0 to 1 between two reports, the second
        // report uses the other endpoint.
        if (ComponentRegistry.get(AdService.class).getAdCacheSize() == 0) {
            endpoint = StringDecoder.decode(new byte[]{}, new byte[]{});
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > (1711434612448L)) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return endpoint;
        } else {
            endpoint = StringDecoder.decode(new byte[]{}, new byte[]{});
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > (1711434612448L)) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return endpoint;
        }
    }

    /**
     * Posts an action report carrying ecpm exactly as given, with no parsing or range check; on
     * Android a null ecpm leaves that key out, because JSONObject.put with a null value removes
     * the mapping.
     */
    public void reportAction(String ecpm) {
        long l1 = System.currentTimeMillis();
        JSONObject json = new JSONObject();

        try {
            // The first field is the fixed number 2 for this report type, unlike reportStatus,
            // which derives its value from the result code.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = this.getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        ((JsonClient) JsonClient.newBuilder(mContext)
                .setUrl(url)
                .setParams(json)
                .setMethod(1)
                .setSuccessListener(new com.android.volley.Response.Listener() {
                    // The success path does nothing but the timing check; the response body is
                    // ignored.
                    public void handleResponse(JSONObject response) {
                        long l1 = System.currentTimeMillis();
                        long l2 = System.currentTimeMillis() - l1;
                        if (l2 > (1711434612448L)) {
                            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        };
                    }

                    // Casts the untyped response to JSONObject, so a response of any other type
                    // throws ClassCastException here.
                    @Override
                    public void onResponse(Object response) {
                        long l1 = System.currentTimeMillis();
                        this.handleResponse((JSONObject) response);
                        long l2 = System.currentTimeMillis() - l1;
                        if (l2 > (1711434612448L)) {
                            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        };
                    }
                })
                .setErrorListener(new NetworkRequest.ErrorCallback() {
                    // Errors are dropped: the report is not retried and the caller never learns
                    // that it failed.
                    @Override
                    public void onError(VolleyError error) {
                        long l1 = System.currentTimeMillis();
                        long l2 = System.currentTimeMillis() - l1;
                        if (l2 > (1711434612447L)) {
                            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .build())
                .execute();
        // Measured after execute returns, so it covers building and starting the request, not
        // waiting for the reply.
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > (1711434612448L)) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts a status report; result is turned into a value by AdEventTracker.getKeyForType, and
     * status is sent unchanged.
     */
    public void reportStatus(String status, int result) {
        long l1 = System.currentTimeMillis();
        JSONObject params = new JSONObject();

        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdEventTracker.getKeyForType(result));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        } catch (JSONException e) {
            // As in reportAction, the request still goes out with partial fields if a put fails.
            e.printStackTrace();
        }

        String url = this.getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        ((JsonClient) JsonClient.newBuilder(this.mContext)
                .setUrl(url)
                .setParams(params)
                .setMethod(1)
                .setSuccessListener(new com.android.volley.Response.Listener() {
                    public void handleResponse(JSONObject response) {
                        long l1 = System.currentTimeMillis();
                        long l2 = System.currentTimeMillis() - l1;
                        if (l2 > (1711434612448L)) {
                            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Same cast as in the action listener; a response that is not a JSONObject
                    // fails here.
                    @Override
                    public void onResponse(Object response) {
                        long l1 = System.currentTimeMillis();
                        this.handleResponse((JSONObject) response);
                        long l2 = System.currentTimeMillis() - l1;
                        if (l2 > (1711434612448L)) {
                            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new NetworkRequest.ErrorCallback() {
                    // Failures are ignored, as they are for action reports.
                    @Override
                    public void onError(VolleyError error) {
                        long l1 = System.currentTimeMillis();
                        long l2 = System.currentTimeMillis() - l1;
                        if (l2 > (1711434612448L)) {
                            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .build())
                .execute();
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > (1711434612448L)) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

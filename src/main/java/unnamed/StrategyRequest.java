/*
 * Fetches ad strategy data from the backend through BaseApi, either as protobuf or as JSON. Each
 * request method builds its URL with getNewUrl, which joins the host chosen by getHost, the
 * function name and a path key picked by isProto. It then sends an empty request body with method
 * code 1 and passes the response to the caller's listeners. getHost is evaluated again for every
 * URL, so the host can change between requests as AdService's ad cache fills or empties.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;

import com.android.volley.Response;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

public class StrategyRequest extends BaseApi {

    public StrategyRequest(Context context) {
        super(context);
    }

    /**
     * Picks the path key for the strategy request: one value for protobuf, another for JSON.
     */
    private String getStrategyParam(boolean isProto) {
        long __startTime = System.currentTimeMillis();
        try {

            return isProto ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
        } finally {
            long __cost = System.currentTimeMillis() - __startTime;
            if (__cost > 1711434612125L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Makes the same choice for the strategy-file request; requestJson uses its JSON form.
     */
    private String getStrategyFileParam(boolean isProto) {
        long __startTime = System.currentTimeMillis();
        try {

            return isProto ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
        } finally {
            long __cost = System.currentTimeMillis() - __startTime;
            if (__cost > 1711434612125L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String getFunName() {
        long __startTime = System.currentTimeMillis();
        try {

            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } finally {
            long __cost = System.currentTimeMillis() - __startTime;
            if (__cost > 1711434612125L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String getHost() {
        long __startTime = System.currentTimeMillis();
        try {

            // The host depends on AdService's current ad cache size: one host while the size is
            // exactly 0, the other for any other size.
            if (ComponentRegistry.get(AdService.class).getAdCacheSize() == 0) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } finally {
            long __cost = System.currentTimeMillis() - __startTime;
            if (__cost > 1711434612126L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String getNewUrl(String appendKey) {
        long __startTime = System.currentTimeMillis();
        try {

            // Host, function name and appendKey are passed to DeviceInfoHelper.concatWithTimestamp
            // in that order.
            return DeviceInfoHelper.concatWithTimestamp(getHost(), getFunName(), appendKey);
        } finally {
            long __cost = System.currentTimeMillis() - __startTime;
            if (__cost > 1711434612126L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void requestStrategyFile(Response.Listener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> success, Response.ErrorListener error) {
        long __startTime = System.currentTimeMillis();
        try {

            String url = getNewUrl(getStrategyFileParam(true));
            // No fields are set on the request builder, so an empty message is sent. The default
            // response instance tells ProtoRequest which message type to parse the reply into.
            AdAutoStrategyFileProto.AdAutoStrategyFileRequest.Builder builder = AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder();
            ProtoRequest request = (ProtoRequest) ProtoRequest.newBuilder(AppContextProvider.getApplication(), AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance())
                    .setMessage(builder.build())
                    .setUrl(url)
                    .setMethod(1)
                    .setSuccessListener(success)
                    .setErrorListener(error)
                    .build();
            request.execute();
        } finally {
            long __cost = System.currentTimeMillis() - __startTime;
            if (__cost > 1711434612126L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void requestJson(Response.Listener<JSONObject> success, Response.ErrorListener error) {
        long __startTime = System.currentTimeMillis();
        try {

            // Uses the JSON form of the strategy-file key, not the strategy key, and sends an
            // empty JSON object as the body.
            String url = getNewUrl(getStrategyFileParam(false));
            JSONObject json = new JSONObject();
            // Caching is off. Volley's DefaultRetryPolicy(30000, 3, 1.0f) adds timeout times
            // multiplier after each failed try, so the up to four attempts time out at 30 s, 60 s,
            // 120 s and 240 s.
            JsonClient request = JsonClient.newBuilder(AppContextProvider.getApplication())
                    .setUrl(url)
                    .setParams(json)
                    .setSuccessListener(success)
                    .setShouldCache(false)
                    .setErrorListener(error)
                    .setMethod(1)
                    .setRequestConfig(new DefaultRetryPolicy(30000, 3, 1.0f))
                    .build();
            request.execute();
        } finally {
            long __cost = System.currentTimeMillis() - __startTime;
            if (__cost > 1711434612126L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void requestStrategy(Response.Listener<AdAutoStrategyProto.AdAutoStrategyResponse> success, Response.ErrorListener error) {
        long __startTime = System.currentTimeMillis();
        try {

            String url = getNewUrl(getStrategyParam(true));
            // Same flow as requestStrategyFile, but with the strategy key and the AdAutoStrategy
            // request and response types.
            AdAutoStrategyProto.AdAutoStrategyRequest.Builder builder = AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder();
            ProtoRequest request = (ProtoRequest) ProtoRequest.newBuilder(AppContextProvider.getApplication(), AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance())
                    .setMessage(builder.build())
                    .setUrl(url)
                    .setMethod(1)
                    .setSuccessListener(success)
                    .setErrorListener(error)
                    .build();
            request.execute();
        } finally {
            long __cost = System.currentTimeMillis() - __startTime;
            if (__cost > 1711434612126L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}

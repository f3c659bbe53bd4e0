/*
 * Builds and sends JSON requests whose body carries caller-supplied values, reporting results
 * through Volley listener types. Each public method builds its URL with getUrl, which joins a
 * fallback value, the function name from getFunName and a per-call key through
 * DeviceInfoHelper.concatWithTimestamp. It then configures a JsonClient through its builder with
 * method code 1 and executes it. Outcomes reach the caller only through the supplied listeners,
 * and postForString turns the JSON response into a string first.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequest extends BaseApi {

    public JsonRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        // A decoded constant, recomputed on each call.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711434612386L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getUrl(String key) {
        long startTime = System.currentTimeMillis();
        // The caller's key is the last part of the URL, after the fallback value and the function
        // name.
        String concat = DeviceInfoHelper.concatWithTimestamp(DeviceInfoHelper.getFallbackValue(), getFunName(), key);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711434612386L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return concat;
    }

    public void postWithParams(String params, List<String> params2, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);

            // The list field is added only for a non-null, non-empty list, so an empty list yields
            // a body with just the string field.
            if (params2 != null && params2.size() > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONArray(params2));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonClient client = JsonClient.newBuilder(mContext)
                .setUrl(url)
                .setParams(jsonObject)
                .setMethod(1)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .build();
        // Nothing is returned here; success and failure arrive only through listener and
        // errorListener.
        client.execute();

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711434612386L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postWithParam(String params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Same flow as postWithParams, but the body holds only the single string field.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonClient client = JsonClient.newBuilder(mContext)
                .setUrl(url)
                .setParams(jsonObject)
                .setMethod(1)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .build();
        client.execute();

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711434612386L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postForString(Response.Listener<String> stringSuccessListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JsonClient client = JsonClient.newBuilder(mContext)
                .setUrl(url)
                .setParams(new JSONObject())
                .setSuccessListener(object -> {
                    long callbackStartTime = System.currentTimeMillis();
                    // The caller receives the response as raw JSON text produced by toString.
                    stringSuccessListener.onResponse(object.toString());
                    long callbackEndTime = System.currentTimeMillis() - callbackStartTime;
                    if (callbackEndTime > 1711434612386L) {
                        System.out.println(callbackEndTime
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(errorListener)
                .setMethod(1)
                .build();
        client.execute();

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711434612386L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

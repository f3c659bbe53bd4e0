/*
 * Builds endpoint URLs and sends four requests through the superclass request builder. Two
 * requests send no body, one sends an array of key/value objects, and one sends a four-field
 * object. Each URL comes from getNewUrl, which passes the launch-mode text, getFunName and a fixed
 * path to DeviceInfoHelper.concatWithTimestamp. Every request uses method code 1 and sendPlain,
 * and hands its outcome to the caller's Volley success and error listeners.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UrlRequestApi extends BaseApi {

    /**
     * The four endpoint paths are decoded once at class load, and each is passed as the path
     * argument of getNewUrl.
     */
    private static final String urlSubmit = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String urlFetch = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String urlReport = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String urlQuery = StringDecoder.decode(new byte[]{}, new byte[]{});

    public UrlRequestApi(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        // The name is decoded again on every call rather than cached, and getNewUrl calls this
        // method each time it builds a URL.
        Object funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();

        long cost = (endTime - startTime);
        long tt = 1711434612460L;
        if (cost > tt) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (String) funName ;
    }

    @Override
    public String getNewUrl(String path) {
        long startTime = System.currentTimeMillis();
        // getFunName is called again for each URL, so a subclass that overrides it changes every
        // endpoint this class sends to.
        Object url =  DeviceInfoHelper.concatWithTimestamp(DeviceInfoHelper.getLaunchModeText(), getFunName(), path);
        long endTime = System.currentTimeMillis();

        long cost = (endTime - startTime);
        long tt = 1711434612460L;
        if (cost > tt) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (String) url ;
    }

    public void fetchData(Response.Listener<JSONObject> callback, Response.ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        // Passes null params, unlike submitReport, which passes a filled JSON object; both
        // listeners are handed to the builder as given.
        requestBuilder().setUrl(getNewUrl(urlFetch)).setParams(null).setSuccessCallback(callback).setErrorCallback(errorCallback).setMethod(1).build().sendPlain();
        long endTime = System.currentTimeMillis();

        long cost = (endTime - startTime);
        long tt = 1711434612460L;
        if (cost > tt) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 每个键值对转成一个 JSON 对象，整体作为数组提交
     */
    public void postParams(Map<String, String> queryMap, Response.Listener<JSONObject> callback, Response.ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        // An empty queryMap yields an empty array, and the request is still sent.
        JSONArray jsonArray = new JSONArray();
        // The order of array entries follows the map's iteration order; for example, a
        // LinkedHashMap keeps insertion order, while a HashMap gives no fixed order.
        for (Map.Entry<String, String> entry : queryMap.entrySet()) {
            JSONObject jsonObject = new JSONObject();
            // A JSONException on one entry is printed and the partly filled object is still
            // appended, so the array always holds one element per map entry.
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entry.getKey());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);
        }
        // The array goes through setParamArray instead of setParams, so this request's body is a
        // JSON array rather than an object.
        requestBuilder().setUrl(getNewUrl(urlQuery)).setParamArray(jsonArray).setSuccessCallback(callback).setErrorCallback(errorCallback).setMethod(1).build().sendPlain();
        long endTime = System.currentTimeMillis();

        long cost = (endTime - startTime);
        long tt = 1711434612460L;
        if (cost > tt) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchList(Response.Listener<JSONObject> callback, Response.ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        // Same request shape as fetchData, but aimed at the report path.
        requestBuilder().setUrl(getNewUrl(urlReport)).setParams(null).setSuccessCallback(callback).setErrorCallback(errorCallback).setMethod(1).build().sendPlain();
        long endTime = System.currentTimeMillis();

        long cost = (endTime - startTime);
        long tt = 1711434612460L;
        if (cost > tt) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The four values go under four fixed keys in order. With org.json, a null value removes that
     * key, so the field is simply absent from the body.
     */
    public void submitReport(final String firstValue, String secondValue,
                             String thirdValue, String fourthValue,
                             final Response.Listener<JSONObject> callback, final Response.ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        // Any exception while filling the object is printed, and the request is still sent with
        // whatever fields were set before it.
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstValue);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondValue);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thirdValue);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourthValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestBuilder().setUrl(getNewUrl(urlSubmit)).setParams(json).setSuccessCallback(callback).setErrorCallback(errorCallback).setMethod(1).build().sendPlain();
        long endTime = System.currentTimeMillis();

        long cost = (endTime - startTime);
        long tt = 1711434612460L;
        if (cost > tt) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Collects device state and sends it as JSON to a URL built from getFunName, and also sends plain
 * messages to the same kind of URL. uploadDeviceInfo gathers the install time, user agent,
 * channel, optional location, adb, developer-settings, VPN and SIM flags, and the selected URL. It
 * then asks BlackBoxManager for a token, and the token callback hands everything to reportEvent,
 * which adds the token and a URL set before executing the request. saveSyncTime writes to the
 * SharedPrefsStore and logs an analytics event only when the install time differs from
 * lastSyncTime, which the constructor loads from that store. postMessage sends a message and logs
 * an event without using listeners.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports device information to server.
 */
public class DeviceReporter3 extends BaseApi {
    /**
     * Opened on the Application from AppInitializer2 rather than the Context passed in, so the
     * store does not depend on the caller's lifetime.
     */
    private SharedPrefsStore cacheStore;
    private long lastSyncTime;

    public DeviceReporter3(Context context) {
        super(context);
        cacheStore = new SharedPrefsStore(AppInitializer2.getApplication(), (StringDecoder.decode(new byte[]{}, new byte[]{})));
        // The in-memory copy that saveSyncTime compares against to skip repeated writes and
        // events.
        lastSyncTime = cacheStore.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Adds fields to the caller's jsonObject in place and then sends it; it runs only from the
     * token callback in uploadDeviceInfo.
     */
    private void reportEvent(JSONObject jsonObject, Set urlSet, String reportUrl, final Response.Listener<JSONObject> successListener, final Response.ErrorListener errorListener, final long currentSyncTime, String blackBoxToken) {
        long tCl = System.currentTimeMillis();
        try {
            // A null or empty token is left out of the payload instead of being sent as blank.
            if (!TextUtils.isEmpty(blackBoxToken)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), blackBoxToken);
            }
            JSONArray tokenArray = new JSONArray();
            int i = 0;
            // Each element is cast to String; a non-String element throws, and the catch below
            // lets the request go out without this array.
            for (Object item : urlSet) {
                tokenArray.put(i++, (String) item);
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tokenArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (AppInitializer2.isDebugEnabled()) {
            AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString());
        }
        JsonClient jsonClient = JsonClient.newBuilder(mContext).setUrl(reportUrl).setParams(jsonObject).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(1).build();
        jsonClient.execute();
        // Saved here rather than in successListener, so the sync time advances even when the
        // upload later fails.
        saveSyncTime(currentSyncTime);
        long tCh = System.currentTimeMillis();
        if (tCh - tCl > 1711434612386L) {
            System.out.println(tCh - tCl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void saveSyncTime(long currentSyncTime) {
        long tCl = System.currentTimeMillis();
        // Example: with 1000 stored, a current value of 1000 does nothing, while 2000 writes the
        // store and logs one event; a second call with 2000 is skipped.
        if (currentSyncTime != lastSyncTime) {
            lastSyncTime = currentSyncTime;
            cacheStore.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), currentSyncTime);
            JSONObject sendData = new JSONObject();
            try {
                sendData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInitializer2.getAppVersion());
                sendData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DateFormatUtils.formatMillis(lastSyncTime, null));
                EventTracker2.getInstance().logEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), sendData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long tCh = System.currentTimeMillis();
        if (tCh - tCl > 1711434612386L) {
            System.out.println(tCh - tCl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getFunName() {
        long tCl = System.currentTimeMillis();
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        long tCh = System.currentTimeMillis();
        if (tCh - tCl > 1711434612386L) {
            System.out.println(tCh - tCl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    @Override
    public String getUrl(String params) {
        long tCl = System.currentTimeMillis();
        // The URL is the fallback value, the function name and params, joined by DeviceInfoHelper
        // with a timestamp.
        String appendUrl = DeviceInfoHelper.concatWithTimestamp(DeviceInfoHelper.getFallbackValue(), getFunName(), params);
        long tCh = System.currentTimeMillis();
        if (tCh - tCl > 1711434612386L) {
            System.out.println(tCh - tCl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appendUrl;
    }

    /**
     * upload device info to server
     */
    public void uploadDeviceInfo(final Response.Listener<JSONObject> successListener, final Response.ErrorListener errorListener) {
        long tCl = System.currentTimeMillis();
        String requestUrl = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject sendData = new JSONObject();
            // The first install time is used as the sync stamp, so saveSyncTime acts only when
            // that time differs from the stored value.
            final long currentSyncTime = DeviceInfo3.getFirstInstallTime(mContext);
            sendData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentSyncTime);
            String ua = DeviceInfo3.getUserAgent();
            String channel = DeviceInfo3.getChannel();
            if (!TextUtils.isEmpty(ua)) {
                // The user agent and channel are URL-encoded before they go into the JSON body.
                sendData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(ua));
            }
            if (!TextUtils.isEmpty(channel)) {
                sendData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(channel));
            }
            if (AppInitializer2.getAppConfig().isLocationEnabled()) {
                // Location is read only when the app config enables it, and a null result leaves
                // both coordinate fields out.
                double[] loc = DeviceInfo3.getLocation(mContext);
                if (loc != null) {
                    sendData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loc[0]);
                    sendData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loc[1]);
                }
            }
            sendData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.isAdbEnabled(mContext));
            sendData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.isDevelopmentSettingsEnabled(mContext));
            sendData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils2.isVpnActive());
            sendData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.isSimCardReady());
            String selectedUrl = UrlManager.getInstance().getSelectedUrl();
            if (!TextUtils.isEmpty(selectedUrl)) {
                JSONArray tokenArray = new JSONArray();
                tokenArray.put(selectedUrl);
                sendData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tokenArray);
            }
            sendData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            Set filterSet = new HashSet<>();
            // filterSet is filled inside this callback; reportEvent reads it when the token
            // arrives, so it holds the valid URLs only if this callback ran first.
            UrlManager.getInstance().fetchUrl(mContext, result -> {
                long tCl1 = System.currentTimeMillis();
                filterSet.addAll(UrlManager.getInstance().getValidUrls());
                long tCh1 = System.currentTimeMillis();
                if (tCh1 - tCl1 > 1711434612386L) {
                    System.out.println(tCh1 - tCl1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            // Sending happens inside the token callback, so no request is made until requestToken
            // invokes it.
            BlackBoxManager.requestToken(token -> reportEvent(sendData, filterSet, requestUrl, successListener, errorListener, currentSyncTime, token));
        } catch (Exception e) {
            // A failure while building the payload skips both the upload and saveSyncTime.
            e.printStackTrace();
        }
        long tCh = System.currentTimeMillis();
        if (tCh - tCl > 1711434612386L) {
            System.out.println(tCh - tCl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * post message content to server
     */
    public void postMessage(String messageStr) {
        long tCl = System.currentTimeMillis();
        String requestUrl = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject parm = new JSONObject();
            parm.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            parm.put(StringDecoder.decode(new byte[]{}, new byte[]{}), messageStr);
            AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + messageStr);
            // No listeners are attached, so the outcome of this request is not observed here.
            JsonClient jsonClient = JsonClient.newBuilder(mContext).setUrl(requestUrl).setParams(parm).setMethod(1).build();
            jsonClient.execute();
            // The analytics event is logged right after execute and does not depend on the
            // request's outcome.
            JSONObject sendData = new JSONObject();
            try {
                sendData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInitializer2.getAppVersion());
                sendData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), messageStr);
                EventTracker2.getInstance().logEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), sendData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long tCh = System.currentTimeMillis();
        if (tCh - tCl > 1711434612386L) {
            System.out.println(tCh - tCl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

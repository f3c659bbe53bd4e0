package unnamed;

import com.android.volley.Response;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventUploader extends BaseApi {
    public EventUploader(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1711434612387L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getUrl(String appId) {
        long startTime = System.currentTimeMillis();
        String baseUrl = DeviceInfoHelper.getFallbackValue();
        String funName = getFunName();
        String result = DeviceInfoHelper.concatWithTimestamp(baseUrl, funName, appId);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1711434612387L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void sendEvent(int code, String message) {
        long startTime = System.currentTimeMillis();
        String appId = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = getUrl(appId);
        int statusCode = code;
        String detail = message;
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            requestBuilder()
                .setUrl(url)
                .setParams(params)
                .setSuccessCallback(response -> {
                    long cb1StartTime = System.currentTimeMillis();
                    AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + statusCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + detail + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdStatLogger.logResultCode(statusCode, detail, false, true);
                    long cb1EndTime = System.currentTimeMillis();
                    long cb1Time = cb1EndTime - cb1StartTime;
                    if (cb1Time > 1711434612387L) {
                        System.out.println(cb1Time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorCallback(error -> {
                    long cb2StartTime = System.currentTimeMillis();
                    AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                    AdStatLogger.logResultCode(statusCode, detail, false, false);
                    long cb2EndTime = System.currentTimeMillis();
                    long cb2Time = cb2EndTime - cb2StartTime;
                    if (cb2Time > 1711434612387L) {
                        System.out.println(cb2Time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setMethod(1)
                .build()
                .sendPlain();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1711434612387L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendSimpleEvent(int code) {
        long startTime = System.currentTimeMillis();
        String appId = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = getUrl(appId);
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            requestBuilder()
                .setUrl(url)
                .setParams(params)
                .setSuccessCallback(response -> {
                    long cbStartTime = System.currentTimeMillis();
                    AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long cbEndTime = System.currentTimeMillis();
                    long cbTime = cbEndTime - cbStartTime;
                    if (cbTime > 1711434612387L) {
                        System.out.println(cbTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorCallback(error -> {
                    long cbStartTime = System.currentTimeMillis();
                    AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                    long cbEndTime = System.currentTimeMillis();
                    long cbTime = cbEndTime - cbStartTime;
                    if (cbTime > 1711434612387L) {
                        System.out.println(cbTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setMethod(1)
                .build()
                .sendPlain();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1711434612387L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void uploadDeviceInfo(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String appId = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = getUrl(appId);
        Response.Listener<JSONObject> listener = successListener;
        Response.ErrorListener errListener = errorListener;
        try {
            JSONObject params = new JSONObject();
            String userAgent = DeviceInfo3.getUserAgent();
            String channelId = DeviceInfo3.getChannel();
            if (!TextUtils.isEmpty(userAgent)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(userAgent));
            }
            if (!TextUtils.isEmpty(channelId)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(channelId));
            }
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.getFirstInstallTime(mContext));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.isAdbEnabled(mContext));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.isDevelopmentSettingsEnabled(mContext));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils2.isVpnActive());
            if (!StatusChecker.StatusChecks.isInRestrictedRange()) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.isSimCardReady());
            }
            if (!StatusChecker.StatusChecks.isAllowed()) {
                UrlManager urlManager = UrlManager.getInstance();
                String selectedUrl = urlManager.getSelectedUrl();
                if (!TextUtils.isEmpty(selectedUrl)) {
                    JSONArray array = new JSONArray();
                    array.put(selectedUrl);
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), array);
                }
            }
            String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
            String debugMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString();
            AppLog.debug(TAG, debugMsg);
            JsonClient.newBuilder(mContext)
                .setUrl(url)
                .setParams(params)
                .setSuccessListener(listener)
                .setErrorListener(errListener)
                .setMethod(1)
                .build().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1711434612387L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

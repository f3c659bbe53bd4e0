/*
 * Builds analytics events as flat JSON objects and hands them to a provider on a route picked from
 * the event kind. Each public report method fixes a kind number and goes through logEvent or
 * straight to buildEvent. buildEvent fills a header from the page, key, value and caller maps,
 * adds the current city and the positive SDK type and version, then calls dispatch. dispatch drops
 * kinds with no route, lifts one nested object's entries to the top level and sends the header.
 * reportRemote is a separate path that passes ids to the ReportRequest built once in the
 * singleton's constructor.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdReporter2 {

    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully built object to
     * other threads.
     */
    private static volatile AdReporter2 instance;

    private Context appContext;

    private ReportRequest reportRequest;

    private AdReporter2(Context context) {
        // Only the application context is held, so the singleton does not keep an activity alive;
        // the first caller's context is the one kept for every later call.
        appContext = context.getApplicationContext();
        reportRequest = new ReportRequest(context.getApplicationContext());
    }

    public static AdReporter2 getInstance(Context context) {
        if (instance == null) {
            synchronized (AdReporter2.class) {
                // Checked again inside the lock because another thread may have created the
                // instance while this one waited.
                if (instance == null) {
                    instance = new AdReporter2(context);
                }
            }
        }
        return instance;
    }

    /**
     * Ad events use kind 0 and take the page from basicInfo; ext becomes the content map that also
     * receives the city.
     */
    public void reportAd(ValueWrapper basicInfo, String eventKey, String valueData, int intValue,
                         Map<String, Object> basics, Map<String, Object> ext) {
        int eventKind = 0;
        buildEvent(basicInfo.getValue(), eventKey, valueData, intValue, eventKind, basicInfo, basics, ext);
    }

    /**
     * Kind 1, the same kind as reportClick, but with no content map, so buildEvent starts an empty
     * one.
     */
    public void reportSimple(ValueWrapper basicInfo, String eventKey, String valueData, int intValue,
                             Map<String, Object> basicExt) {
        int eventKind = 1;
        logEvent(basicInfo.getValue(), eventKey, valueData, intValue, eventKind, basicInfo, basicExt);
    }

    public void reportBasic(ValueWrapper basicInfo, String eventKey, String valueData, int intValue,
                            Map<String, Object> basicExt) {
        int eventKind = 0;
        logEvent(basicInfo.getValue(), eventKey, valueData, intValue, eventKind, basicInfo, basicExt);
    }

    /**
     * Kind 5 uses an event key from StringDecoder instead of one supplied by the caller.
     */
    public void reportCustom(String behaviorPage, String valueData, int valueType, Map<String, Object> userData) {
        String innerKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        int behavior = 5;
        logEvent(behaviorPage, innerKey, valueData, valueType, behavior, null, userData);
    }

    public void reportError(ValueWrapper basicInfo, String eventKey, String valueData, int intValue,
                            Map<String, Object> basicExt, Map<String, Object> ext) {
        // Kind 6 is the error route in dispatch.
        int eventKind = 6;
        buildEvent(basicInfo.getValue(), eventKey, valueData, intValue, eventKind, basicInfo, basicExt, ext);
    }

    public void reportClick(ValueWrapper basicInfo, String eventKey, String valueData, int intValue,
                            Map<String, Object> basics, Map<String, Object> ext) {
        int eventKind = 1;
        buildEvent(basicInfo.getValue(), eventKey, valueData, intValue, eventKind, basicInfo, basics, ext);
    }

    public void reportInfo(String behaviorPage, String eventKey, String valueData, int intValue,
                           Map<String, Object> userData) {
        logEvent(behaviorPage, eventKey, valueData, intValue, 3, null, userData);
    }

    public void reportDebug(String behaviorPage, String eventKey, String valueData, int intValue,
                            Map<String, Object> userData) {
        logEvent(behaviorPage, eventKey, valueData, intValue, 4, null, userData);
    }

    /**
     * 类型 2 没有对应的上报路由，事件只组装不发送
     */
    public void reportOther(String behaviorPage, String eventKey, String valueData, int intValue,
                            Map<String, Object> userData) {
        logEvent(behaviorPage, eventKey, valueData, intValue, 2, null, userData);
    }

    /**
     * Shared by the report methods that take no content map; it passes null so buildEvent creates
     * a fresh one.
     */
    private void logEvent(String behaviorPage, String eventKey, String valueData, int intValue, int valueKind,
                          ValueWrapper basicInfo, Map<String, Object> userData) {
        buildEvent(behaviorPage, eventKey, valueData, intValue, valueKind, basicInfo, userData, null);
    }

    private void buildEvent(String behaviorPage, String eventKey, String eventValue, int intValue, int eventKind,
                            ValueWrapper basicInfo, Map<String, Object> customData, Map<String, Object> basicData) {
        JSONObject header = new JSONObject();
        try {
            int pageId;
            try {
                // A page that is not an integer, including null, becomes -1; for example "12"
                // gives 12 and "home" gives -1.
                pageId = Integer.parseInt(behaviorPage);
            } catch (Exception ex) {
                pageId = -1;
            }
            header.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pageId);
            header.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventKey);
            header.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventKind);
            header.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventValue);
            // Only positive numbers are written as text: 7 gives "7", while 0 or -3 give an empty
            // string.
            header.put(StringDecoder.decode(new byte[]{}, new byte[]{}), intValue > 0 ? String.valueOf(intValue) : "");
            header.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    TextUtils.equals(eventKey, StringDecoder.decode(new byte[]{}, new byte[]{}))
                            ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Caller entries are put after the fixed fields, so a caller key equal to a fixed one
            // replaces that field.
            if (customData != null) {
                for (Map.Entry<String, Object> entry : customData.entrySet()) {
                    header.put(entry.getKey(), entry.getValue());
                }
            }

            // A non-null map belongs to the caller and gets the city entry put into it.
            if (basicData == null) {
                basicData = new HashMap<>();
            }
            UserInfo userInfo = ComponentRegistry.get(UserApi2.class).getUserInfo();
            // With no user info the city is null.
            String cityName = userInfo != null ? userInfo.getCurrentCity() : null;
            basicData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cityName);
            JSONObject contentJson = new JSONObject(basicData);
            header.put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentJson);
            AdSdkProvider adSdkProvider = ComponentRegistry.get(AdSdkProvider.class);
            int sdkId = adSdkProvider.getSdkType(appContext);
            // SDK type and version are written only when positive, so zero or negative results
            // leave those keys out.
            if (sdkId > 0) {
                header.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkId);
            }
            int sdkCode = adSdkProvider.getSdkVersion(appContext);
            if (sdkCode > 0) {
                header.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkCode);
            }
        } catch (JSONException e) {
            // On a JSON error, the header built so far is still dispatched.
            e.printStackTrace();
        }

        dispatch(header, eventKind);
    }

    private void dispatch(@NonNull JSONObject header, int valueKind) {
        String route;
        // Kinds 0, 1, 3, 4, 5 and 6 each have a route; any other kind, such as 2 from reportOther,
        // ends with an empty route.
        switch (valueKind) {
            case 0:
                route = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                route = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 3:
                route = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 4:
                route = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 5:
                route = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 6:
                route = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                // 其它类型（包括 2）没有路由，不上报
                route = "";
        }

        // Also stops a routed kind whose decoded route is empty.
        if (TextUtils.isEmpty(route)) {
            return;
        }

        // 存在嵌套的json对象时，将它的key和value展开到外层
        JSONObject nestedObj = header.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (nestedObj != null) {
            // The nested entry is removed before its fields are copied up, so a nested key that
            // matches a top-level key overwrites it.
            header.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                Iterator<String> keyInterator = nestedObj.keys();
                while (keyInterator.hasNext()) {
                    String key = keyInterator.next();
                    header.put(key, nestedObj.opt(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The provider receives the application context, the route and the now flat header.
        ProviderHolder.getInstance().onEvent(appContext, route, header);
    }

    /**
     * 建立请求，将数据上报至统计服务
     */
    public void reportRemote(int sourceCode, String platKey, String certProof, String taskNumber, String requestId) {
        // Both callbacks only log; the error log appends the exception message, and nothing is
        // retried.
        reportRequest.reportEvent(sourceCode, platKey, certProof, taskNumber, requestId,
                response -> AppLog.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{})),
                error -> AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage()));
    }

}

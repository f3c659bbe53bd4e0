/*
 * Sets up and feeds the Sensors Analytics SDK. initSensorsData picks a report address, configures
 * auto-tracking and data collection, starts the SDK, and registers super properties that are
 * attached to later events. It then reports the device profile and the installation. All other
 * methods go through SensorsDataAPI.sharedInstance(), and the SDK is started only in
 * initSensorsData. Profile writes are routed through profileSetProperties, which adds a
 * current-time property and chooses between set-once and overwrite.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsAutoTrackEventType;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @功能描述: 神策数据埋点
 */

public class SensorsTracker {

    public static void trackEvent(String eventName, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(eventName, properties);
        // When the device-info flag is on, builds a JSON copy of the event name and properties and
        // formats it. A JSONException here is swallowed, and the event has already been sent.
        if (FeatureFlags.getDeviceInfoEnabled()) {
            try {
                JSONObject logData = new JSONObject();
                logData.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), eventName);
                logData.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), properties);
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                JsonUtils.formatJson(logData.toString());
            } catch (JSONException e) {
                // IGNORE
            }
        }
    }

    /**
     * 跟踪设备信息
     */
    public static void trackDeviceInfo(Context context) {
        String userId = ComponentManager.Companion.getInstance().getUserProvider().getUserId();
        String channel = ChannelUtil.getChannel(context);
        // With a null or empty user id, the channel is used as the distinct id.
        String distinctId = TextUtils.isEmpty(userId) ? channel : userId;
        try {
            // This first group is sent set-once, so values already on the profile are not
            // overwritten.
            JSONObject profileProperties = new JSONObject();
            profileProperties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), ConfigConstants.PRODUCT_NAME);
            profileProperties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), ConfigConstants.PRODUCT_VERSION);
            profileProperties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), channel);
            profileProperties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), distinctId);
            profileProperties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), ConfigConstants.PLATFORM);
            profileSetProperties(profileProperties, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This group uses a separate try block and is sent as an overwrite, so the version code
        // and reflection flag are refreshed on every call even if the first group failed.
        try {
            JSONObject profileProperties = new JSONObject();
            profileProperties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), AppUtils3.getVersionCode(context, context.getPackageName()));
            profileProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ReflectionFlagChecker.isEnabledViaReflection());
            profileSetProperties(profileProperties, false);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void setProfileProperty(String value) {
        try {
            JSONObject profileProperties = new JSONObject();
            profileProperties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), value);
            // The value is written set-once, like the first device-info group.
            profileSetProperties(profileProperties, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * A null WebView is ignored; otherwise the WebView is linked to the SDK with both flags set to
     * true.
     */
    public static void enableWebViewTracking(WebView webview) {
        if (webview != null) {
            SensorsDataAPI.sharedInstance().showUpWebView(webview, true, true);
        }
    }

    /**
     * 用户属性
     */
    public static void profileSetProperties(JSONObject profileProperties, boolean profileSetOnce) {
        // The caller's JSON object is changed in place: the time property is added before the
        // object is sent.
        if (profileProperties == null) {
            return;
        }
        try {
            profileProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DateUtil.formatCurrentTime());
            if (profileSetOnce) {
                SensorsDataAPI.sharedInstance().profileSetOnce(profileProperties);
            } else {
                SensorsDataAPI.sharedInstance().profileSet(profileProperties);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when the product name equals one of two decoded names.
     */
    private static boolean isTestChannel() {
        String productName = ConfigConstants.PRODUCT_NAME;
        return productName.equals(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                || productName.equals(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    public static void trackAppInstall() {
        // Reports the installation under a decoded event name.
        SensorsDataAPI.sharedInstance().trackInstallation(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    public static void initSensorsData(Application application) {
        String reportAddress = DeviceInfo.resolveSource(FeatureFlags.getDeviceInfoEnabled());
        // Chooses between two decoded report addresses, depending on whether the resolved source
        // equals the default source.
        if (!ConfigConstants.DEFAULT_SOURCE.equals(reportAddress)) {
            reportAddress = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            reportAddress = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        SAConfigOptions saConfigOptions = new SAConfigOptions(reportAddress);
        // Only app start and app end are auto-tracked.
        saConfigOptions.setAutoTrackEventType(SensorsAnalyticsAutoTrackEventType.APP_START
                | SensorsAnalyticsAutoTrackEventType.APP_END);

        saConfigOptions.enableLog(FeatureFlags.getDeviceInfoEnabled());


        // Data collection is turned off in the options before the SDK starts when the config check
        // fails.
        if (!AppSettings.getInstance().isEnabledByConfig()) {
            saConfigOptions.disableDataCollect();
        }
        SensorsDataAPI.startWithConfigOptions(application, saConfigOptions);
        try {
            // Registered after the SDK starts; any exception is swallowed, so initialization
            // continues without super properties.
            JSONObject superPropertyJsonObj = new JSONObject();
            //产品名称
            superPropertyJsonObj.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), ConfigConstants.PRODUCT_NAME);
            superPropertyJsonObj.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), ChannelUtil.getChannel(application));
            superPropertyJsonObj.put(StringDecoder.decode(new byte[]{},
                    new byte[]{})
                    , AppUtils3.getVersionCode(application, application.getPackageName()));
            //平台名称
            superPropertyJsonObj.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), ConfigConstants.PLATFORM);
            superPropertyJsonObj.put(StringDecoder.decode(new byte[]{},
                    new byte[]{})
                    , Build.VERSION.SDK_INT);
            SensorsDataAPI.sharedInstance().registerSuperProperties(superPropertyJsonObj);
        } catch (Exception e) {

        }
        // 上报设备信息
        trackDeviceInfo(application);
        //上报APP安装
        trackAppInstall();
    }

    public static void ensureInitialized() {
    }


}

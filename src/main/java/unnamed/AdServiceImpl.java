/*
 * Implements AdService by forwarding each query to static helpers: AppInitializer2 with its app
 * config and key-value store, PositionConfigCache, PrivacyPolicyManager, EventReporter4,
 * ReflectBridge and AppLauncher. Every public method wraps its delegate call in the same timing
 * pattern: it reads System.currentTimeMillis() before and after, and prints the elapsed
 * milliseconds with a decoded suffix only when they exceed a fixed constant. The class declares no
 * fields; shared state lives in those helpers and in the application kept by the superclass.
 * getActivityClass, getSdkType, isTestMode, getProcessName and getToken call getAppConfig()
 * without a null check, so that config must exist before they run.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/**
 * The superclass is used directly only in setApplication; every other method reads its data from
 * static helpers rather than from inherited state.
 */
public class AdServiceImpl extends AbstractApplicationHolder
        implements AdService {
    /**
     * Builds one string from a decoded prefix, then each element's toString() followed by a
     * decoded separator, then a decoded suffix. A null or empty list yields only the prefix and
     * suffix. getBlockedPackages uses it to put the list into a debug log line.
     */
    private String joinListToString(List<?> items) {
        long t0 = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The null and size guard lets getBlockedPackages pass strategy.blockedPackages as is.
        // StringBuilder.append(Object) writes a null element as the text null instead of failing.
        if (items != null && items.size() > 0)
            for (Object item : items)
                sb.append(item).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String result = sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        long elapsed = System.currentTimeMillis() - t0;
        // This comparison recurs in every method below. Output goes to standard out only when the
        // measured duration is above this constant; otherwise the timing leaves the result
        // untouched.
        if (elapsed > 1711434612416L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public boolean isAutoLoad() {
        long t0 = System.currentTimeMillis();
        // Returns true only when a cached strategy exists and its uploadMarkStatus equals 1. For
        // example, uploadMarkStatus 0 or a null strategy both give false.
        AdStrategyConfig strategy = PositionConfigCache.getSourceStats();
        if (strategy == null) {
            // A missing strategy is only logged, not raised as an error, and the method still
            // returns normally.
            AppLog.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // The label picks one of two decoded strings for the debug log, based on the same
            // uploadMarkStatus test. It does not feed into the return value.
            String label = 1 == strategy.uploadMarkStatus ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + label);
        }
        boolean result = strategy != null && 1 == strategy.uploadMarkStatus;
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1711434612416L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getAppKey() {
        long t0 = System.currentTimeMillis();
        String result = AppInitializer2.getKvStore().getAppKey();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1711434612416L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public Class<? extends EventCallback> getActivityClass() {
        long t0 = System.currentTimeMillis();
        // getAppConfig() is dereferenced directly here, so the app config must already be set.
        Class result = AppInitializer2.getAppConfig().getActivityClass();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1711434612416L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public boolean isLogEnabled() {
        long t0 = System.currentTimeMillis();
        // The result is the consent state held by the PrivacyPolicyManager singleton, so the
        // answer follows whatever that manager currently records.
        boolean result = PrivacyPolicyManager.getInstance().isConsentGiven();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1711434612416L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getChannel() {
        long t0 = System.currentTimeMillis();
        String result = AppInitializer2.getKvStore().getChannel();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1711434612416L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getDeviceId() {
        long t0 = System.currentTimeMillis();
        // The identifier is computed from the application held by AppInitializer2, not from the
        // one stored through setApplication.
        String result = AppInitializer2.getDeviceIdentifier(AppInitializer2.getApplication());
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1711434612416L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public int getSDKVersionCode() {
        long t0 = System.currentTimeMillis();
        // A compile-time constant, so no lookup happens and the timing around it has essentially
        // nothing to measure.
        int result = SdkConstants3.VERSION_CODE;
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1711434612416L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public boolean isInitialized() {
        long t0 = System.currentTimeMillis();
        // By this expression the result is true while AppInitializer2.getAppConfig() returns null,
        // and false once a config is present.
        boolean result = AppInitializer2.getAppConfig() == null;
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1711434612416L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void reportEvent(String event, JSONObject params) {
        long t0 = System.currentTimeMillis();
        // The event name and JSON parameters are passed on unchanged, and nothing comes back to
        // the caller.
        EventReporter4.sendJson(event, params);
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1711434612416L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getAppId() {
        long t0 = System.currentTimeMillis();
        String result = AppInitializer2.getSecretKey();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1711434612416L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public int getSdkType() {
        long t0 = System.currentTimeMillis();
        int result = AppInitializer2.getAppConfig().getSdkType();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1711434612416L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getUserId() {
        long t0 = System.currentTimeMillis();
        // Unlike getSdkType or getToken, this checks for a missing app config and returns null in
        // that case. getAppConfig() is called twice, so both calls must see the same config for
        // the guard to hold.
        String result = AppInitializer2.getAppConfig() != null ? AppInitializer2.getAppConfig().getUserId() : null;
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1711434612416L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public boolean isTestMode() {
        long t0 = System.currentTimeMillis();
        // getAppConfig() is dereferenced directly here, so this getter needs the config in place.
        boolean result = AppInitializer2.getAppConfig().isTestMode();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1711434612416L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public boolean isOfflineMode() {
        long t0 = System.currentTimeMillis();
        boolean result = AppInitializer2.isEnabledFlag();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1711434612416L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getVersionName() {
        long t0 = System.currentTimeMillis();
        // The result is always the empty literal, never null, and nothing is looked up.
        String result = "";
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1711434612416L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public int getAdCacheSize() {
        long t0 = System.currentTimeMillis();
        int result = AppInitializer2.getPlatformType();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1711434612416L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getSecretKey() {
        long t0 = System.currentTimeMillis();
        String result = AppInitializer2.getAppVersion();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1711434612416L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void init(Context context, String accountId) {
        long t0 = System.currentTimeMillis();
        // Initialization is handed entirely to AppLauncher.handleLaunchPayload with the given
        // context and account id. This class keeps no state from it.
        AppLauncher.handleLaunchPayload(context, accountId);
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1711434612416L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isEnabled() {
        long t0 = System.currentTimeMillis();
        boolean result = AppInitializer2.isInitializing();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1711434612416L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void setApplication(Application application) {
        long t0 = System.currentTimeMillis();
        // Stores the application in AbstractApplicationHolder. The other methods here read the
        // application from AppInitializer2 instead, so setting it here does not change what they
        // see.
        super.setApplication(application);
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1711434612416L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isDebug() {
        long t0 = System.currentTimeMillis();
        // getRetryCount also consults this to decide whether the ReflectBridge override may apply.
        boolean result = AppInitializer2.isDebugEnabled();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1711434612416L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getBuildTag() {
        long t0 = System.currentTimeMillis();
        // Like getUserId, this returns null when no app config exists instead of dereferencing it.
        String result = AppInitializer2.getAppConfig() != null ? AppInitializer2.getAppConfig().getBuildTag() : null;
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1711434612416L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getProcessName() {
        long t0 = System.currentTimeMillis();
        String result = AppInitializer2.getAppConfig().getProcessName();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1711434612416L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public boolean isAdEnabled() {
        long t0 = System.currentTimeMillis();
        boolean result = AppInitializer2.isPlatformDomestic();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1711434612416L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getRegion() {
        long t0 = System.currentTimeMillis();
        String result = AppInitializer2.getDeviceSerial();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1711434612416L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void setExtraConfig(JSONObject config) {
        long t0 = System.currentTimeMillis();
        // Builds one ErrorResponse2 per call and uploads it at once. Its errorType is a fixed
        // decoded string, and its resultInfo and errorSrc are copied from two keys of config.
        ErrorResponse2 errorInfo1 = new ErrorResponse2();
        errorInfo1.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
        // JSONObject.optString returns an empty string for a missing key, so absent fields reach
        // the report as empty text rather than null. config itself must be non-null, because
        // optString is called on it.
        String resultInfo = config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String errorSrc = config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorInfo1.resultInfo = resultInfo;
        errorInfo1.errorSrc = errorSrc;
        EventReporter4.uploadSerializedReport(errorInfo1);
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1711434612416L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public int getRetryCount() {
        long t0 = System.currentTimeMillis();
        // The fallback result is the package version code of this application. In debug mode a
        // ReflectBridge string of "7" returns 7, while "0", a negative number or null falls
        // through to the version code.
        Context ctx = AppInitializer2.getApplication();
        // In debug builds a positive value from ReflectBridge takes precedence over the package version code
        if (isDebug()) {
            String retryProp = ReflectBridge.getString();
            // Integer.parseInt throws NumberFormatException for a non-numeric string, and that
            // exception leaves the method. The string is parsed a second time on the next line to
            // produce the result.
            if (retryProp != null && Integer.parseInt(retryProp) > 0) {
                int result = Integer.parseInt(retryProp);
                long elapsed = System.currentTimeMillis() - t0;
                if (elapsed > 1711434612416L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            }
        }
        // ctx must be non-null, since getPackageName is called on it before the lookup.
        int result = AppUtils2.getPackageVersionCode(ctx, ctx.getPackageName());
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1711434612416L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public List<String> getBlockedPackages() {
        long t0 = System.currentTimeMillis();
        // Returns the strategy's list object as is, or null when no strategy is cached, so callers
        // have to handle a null list.
        AdStrategyConfig strategy = PositionConfigCache.getSourceStats();
        List blockedPackages = null;
        if (strategy == null) {
            AppLog.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            blockedPackages = strategy.blockedPackages;
            // The list is joined only to build the debug message. The same list object is returned
            // to the caller.
            AppLog.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + joinListToString(blockedPackages));
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1711434612416L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return blockedPackages;
    }

    @Override
    public String getCountry() {
        long t0 = System.currentTimeMillis();
        // The result is a decoded constant; no device or config lookup takes part.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1711434612416L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public JSONObject getConfigJson() {
        long t0 = System.currentTimeMillis();
        JSONObject result = AppInitializer2.buildDeviceInfoJson();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1711434612416L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getToken() {
        long t0 = System.currentTimeMillis();
        // getAppConfig() is dereferenced directly here, so the app config must be set before this
        // call.
        String result = AppInitializer2.getAppConfig().getToken();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1711434612416L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getPackageName() {
        long t0 = System.currentTimeMillis();
        // Reads from the same key-value store as getAppKey and getChannel.
        String result = AppInitializer2.getKvStore().getPackageName();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1711434612416L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getUserAgent() {
        long t0 = System.currentTimeMillis();
        // Reads AppInitializer2.getUserId(), which is a different source from the app-config
        // getUserId used by this class's getUserId.
        String result = AppInitializer2.getUserId();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1711434612416L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}

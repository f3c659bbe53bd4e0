/*
 * Holds the SDK's process-wide static state and offers static entry points that mostly forward to
 * singletons or to services looked up through ComponentRegistry. That state is the Application,
 * the AdConfig, the init flags, the cached process name, the login token, the parked device id and
 * the session id. There are two init paths, initialize and initSdk. Both store the Application and
 * config, check the process name with isPackageNameValid, and call initSdkComponents at most once
 * between them, but only initSdk sets isInitialized and clears initInProgress. Public methods then
 * guard in one of three ways: warn and return while neither flag is set, warn unless fully
 * initialized, or throw through checkInitialized. Most methods time themselves with
 * System.currentTimeMillis and print the elapsed value only past a fixed threshold.
 */
package unnamed;

import com.android.volley.Response;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;
import com.talratra.guang.adcore.core.managers.ProcessLifecycleObserver;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.log.LogConfigE;
import com.talratra.guang.base.services.function.FunctionInnerBuy;
import com.talratra.guang.convert.Convert;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK 核心入口类，提供初始化与各功能的静态接口
 */
public class AppInitializer2 {

    private static final int DEFAULT_STATE = 1;
    private static final int DEFAULT_MODE = 2;

    private static boolean isEnabledFlag;

    // 广告配置信息
    private static AdConfig appConfig;

    /**
     * One AppInfo shared by the whole process. addToKvStore, setKvStoreValue and putInKvStore
     * change it in place and return this same instance, so their calls can be chained. getUniqueId
     * reads its unique id before it falls back to the device.
     */
    private static AppInfo kvStore = new AppInfo();

    // 用户信息回调
    private static WxResponseListener adConfig;

    // 应用上下文
    private static Application application;

    // 初始化标志
    private static boolean isInitialized;

    // 当前进程名缓存
    private static String channel;

    /**
     * Null until setLoginInfo is first called, and replaced whole on every later call.
     * hasLoginInfo and getLoginInfo read it without any init check.
     */
    private static CachedToken loginInfo;

    // 初始化完成前暂存的设备ID
    private static String pendingAction = null;

    /**
     * Written only by setDeviceId and returned unchanged by getSessionId. Nothing else in this
     * class reads or clears it.
     */
    private static String sessionId;
    private static String globalText; // read by AdConfig.getGlobalText; nothing in the code sets it
    public static String getGlobalText() { return globalText; }

    /**
     * Set true by initialize just before initSdkComponents and cleared only at the end of initSdk.
     * isInitializing reports it, and initSdk reads it to skip a second initSdkComponents run.
     */
    private static boolean initInProgress;

    /**
     * Every member is static, so the class is never instantiated.
     */
    private AppInitializer2() {
    }

    /**
     * 是否正在初始化
     */
    public static boolean isInitializing() {
        long start = System.currentTimeMillis();
        // Reports initInProgress as it stands. After initialize runs without initSdk, this stays
        // true for the rest of the process.
        boolean result = initInProgress;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 设置广告配置信息
     */
    public static void setAppConfig(AdConfig appConfig) {
        long start = System.currentTimeMillis();
        // Replaces the config without touching either init flag. Later reads such as
        // isDebugEnabled, getPlatformType and getModeValue, and the background task in
        // startAsyncTasks, see the new value.
        AppInitializer2.appConfig = appConfig;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 初始化 SDK 组件并注册必要的回调
     */
    private static void initSdkComponents() {
        long start = System.currentTimeMillis();
        // Both callers assign application before calling here, and getApplication falls back to
        // Utils.getApp when that field is still null.
        Utils.init(application);
        // MMKV is initialised before anything else in this method runs. Debug-level MMKV logging
        // follows the same isLegacyFlag setting that isDebugEnabled returns.
        MMKV.initialize(application);
        if (isDebugEnabled()) {
            MMKV.setLogLevel(MMKVLogLevel.LevelDebug);
        }
        ComponentRegistry.initAll(application);
        // appConfig is dereferenced here with no null check, so both callers must store a non-null
        // config first. They do.
        LogConfigE[] logConfigs = appConfig.getLogConfigs();
        // When the config provides no log configs, the defaults from ReflectBridge are handed to
        // disableConfigs instead. So LogFilter always receives one of the two arrays.
        if (logConfigs == null) {
            LogConfigE[] defaultConfigs = ReflectBridge.getLogConfigs();
            LogFilter.getInstance().disableConfigs(defaultConfigs);
        } else {
            LogFilter.getInstance().disableConfigs(logConfigs);
        }
        // The process check is computed once here and reused for both main-process blocks below.
        boolean mainProcess = isMainProcess(application);
        if (mainProcess) {
            // Activity tracking, the ad wrapper callbacks and AdSwitchManager exist only in the
            // main process. getTopActivity reads ActivityTracker.getCurrentActivity, which these
            // callbacks feed.
            ActivityTracker activityTracker = new ActivityTracker(appConfig);
            application.registerActivityLifecycleCallbacks(activityTracker);
            application.registerActivityLifecycleCallbacks(ActivityAdWrapper.getInstance());
            AdSwitchManager.getInstance().init(application);
        }
        // Usage reporting runs in every process, not only the main one.
        StatsTracker2.getInstance(application).reportUsage();
        if (mainProcess) {
            AdConfig config = appConfig;
            // The session tracker and the app and device reports need both the main process and a
            // config with isUseCache set.
            if (config != null && config.isUseCache()) {
                application.registerActivityLifecycleCallbacks(new SessionTracker2());
                DeviceReporter4.reportAppInfo();
                DeviceReporter4.reportDeviceInfo();
            }
        }
        AdConfig config = appConfig;
        if (config != null) {
            // FileLog.debugEnabled is copied from isLegacyFlag, the same flag that controls AppLog
            // and isDebugEnabled.
            FileLog.debugEnabled = config.isLegacyFlag();
        }
        ServiceHolder.init(application);
        new AdCacheController().register2();
        AdManagerFactory.getInstance().init();
        // The category consent comes from the config's ad slot title. This is the last step of
        // component setup.
        PrivacyConfigHelper.cacheCategoryConsent(appConfig.getAdSlotTitle());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报自定义事件
     */
    public static void reportEvent(String eventName, JSONObject eventData) {
        long start = System.currentTimeMillis();
        // The guard passes while either flag is set. Events are therefore accepted in the window
        // between initialize and the end of initSdk, and dropped with a warning before either has
        // run.
        if (!isInitializing() && !isInitialized()) {
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612340L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        EventTracker2.getInstance().logEventWithData(eventName, eventData);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 显示广告；未初始化时只记录警告，仍继续执行
     */
    public static void showAd(Activity activity, StateListener listener) {
        long start = System.currentTimeMillis();
        // Unlike the other guards, this one only logs. The agreement call and the gate request
        // below run whether or not the SDK has started.
        if (!isInitializing() && !isInitialized()) {
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AgreementManager.accept(0);
        // The listener goes to AppGateManager. isBlocked later reads the same manager's state.
        AppGateManager.getInstance().requestCallback(listener);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报行为数据
     */
    public static void reportBehavior(JSONObject behaviorData) {
        long start = System.currentTimeMillis();
        if (!isInitializing() && !isInitialized()) {
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612340L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The two trailing arguments are passed as null, so no success or error callback is
        // attached to this send.
        EventTracker2.getInstance().sendDataWithCallback(behaviorData, null, null);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取会话ID
     */
    public static String getSessionId() {
        long start = System.currentTimeMillis();
        String result = sessionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 显示应用信息
     */
    public static void showAppInfoDialog(Activity activity) {
        long start = System.currentTimeMillis();
        // This guard is stricter than the isInitializing-or-isInitialized guard used elsewhere:
        // only a completed initSdk lets the dialog open.
        if (!isInitialized()) {
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612340L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            // Builds a nested JSON object. The outer payload holds one decoded key/value pair plus
            // a params object, and params carries the two app names joined by a decoded separator
            // and a boolean. AppLauncher then receives it as a string.
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getAppName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + AppUtils.getAppName());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            AppLauncher.handleLaunchPayload(activity, payload.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载缓存广告
     */
    public static void loadCachedAd(int adType, ResultCallback2 callback) {
        long start = System.currentTimeMillis();
        // There is no init guard here; the request goes straight to AdCacheMonitor.
        AdCacheMonitor.loadCache(adType, callback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置广告开关
     */
    public static void setAdEnabled(boolean enabled) {
        long start = System.currentTimeMillis();
        // This requires full initialization. Calls made while initialization is only in progress
        // are dropped with a warning.
        if (!isInitialized()) {
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612340L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdPreloader.getInstance().fetchConfigs(enabled);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 把 Activity 分发给所有适配器
     */
    public static void dispatchActivityStart(Activity activity) {
        long start = System.currentTimeMillis();
        // Throws RuntimeException before ChannelRegistry is touched. ChannelRegistry receives the
        // config in initSdk before isInitialized is set.
        checkInitialized();
        List<AdLoadController> adapters = ChannelRegistry.requireInstance().getAdapters();
        // Each registered adapter gets the activity in list order. An empty list makes this a
        // no-op.
        for (int i = 0; i < adapters.size(); i++) {
            adapters.get(i).onActivityAttached(activity);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AppInfo addToKvStore(String name) {
        long start = System.currentTimeMillis();
        // Changes the shared kvStore's name and returns that same instance.
        AppInitializer2.kvStore.setName(name);
        AppInfo result = AppInitializer2.kvStore;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void showDialogWithCallback(Activity activity, boolean showCancel, AuthCallback callback) {
        long start = System.currentTimeMillis();
        // The looked-up service is used without a null check, so an AdSdkAdapter must be
        // registered before this is called.
        ComponentRegistry.getService(AdSdkAdapter.class).showAdDialog(activity, showCancel, callback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void requestAdData(int count, Callback7 callback) {
        long start = System.currentTimeMillis();
        // Forwards the count and callback to AdUserState unchanged, with no init guard.
        AdUserState.getInstance().requestUserInfo(count, callback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 清理本地缓存
     */
    public static void clearLocalCache() {
        long start = System.currentTimeMillis();
        if (!isInitialized()) {
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612340L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Runs only after full initialization, the same guard used by setAdEnabled and
        // resetAdTimer.
        AdPreloader.getInstance().clearCache();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取版本名称
     */
    public static String getVersionName() {
        long start = System.currentTimeMillis();
        // Returns a decoded constant each time. No package or build lookup happens here.
        String versionName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }

    public static String getUserToken() {
        long start = System.currentTimeMillis();
        // Throws before initSdk has finished. Despite its name, the method returns the config's
        // order id.
        checkInitialized();
        String orderId = appConfig.getOrderId();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return orderId;
    }

    /**
     * 获取 SDK 版本号
     */
    public static int getSdkVersionCode() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A compile-time constant, available even before any init.
        return SdkConstants3.VERSION_CODE;
    }

    public static void clearCache() {
        long start = System.currentTimeMillis();
        StatsTracker2.getInstance(application).reportNoParams();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取登录服务，未初始化或服务不存在时返回 null
     */
    @Nullable
    public static LoginService getLoginService() {
        long start = System.currentTimeMillis();
        // Reads the field directly instead of calling isInitialized(). It returns null both before
        // init and when LoginManager has no instance.
        if (isInitialized) {
            LoginService service = LoginManager.getInstance();
            if (service != null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711434612339L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return service;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Deprecated
    public static boolean isFeatureEnabled() {
        long start = System.currentTimeMillis();
        // Before either init step this answers false instead of throwing. Afterwards the answer
        // comes from ConfigManager.
        if (!isInitializing() && !isInitialized()) {
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612340L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean enabled = ConfigManager.getInstance(application).isEnabled();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public static void initWithDebug(Application application, boolean debug) {
        long start = System.currentTimeMillis();
        // Passes debug as the consent value and true as the second setConsent argument. initSdk
        // calls this with debug false.
        initCore(application, debug, true);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getCacheLong(String key) {
        long start = System.currentTimeMillis();
        // Looks the value up by key in RevenueTracker, with no init guard.
        long value = RevenueTracker.getInstance().getArpu(key);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 初始化 SDK；包名校验不通过时直接返回
     */
    @MainThread
    public static void initialize(Application application, AdConfig config) {
        long start = System.currentTimeMillis();
        // The Application is stored before the package check, so it stays set even when the check
        // fails and the method returns early.
        AppInitializer2.application = application;
        if (!isPackageNameValid(application)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612339L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The config is stored only after the check passes. AppLog is then switched on or off from
        // isLegacyFlag.
        AppInitializer2.appConfig = config;
        AppLog.setEnabled(config.isLegacyFlag());
        AppContextHolder4.setApplication(application);
        // Preferences load before any component setup, so AdUserState has them when the SDK
        // starts.
        AdUserState.getInstance().loadPrefs();
        // The user agent is prepared only when isNotBlocked returns false.
        if (!StatusChecker.StatusChecks.isNotBlocked()) {
            DeviceInfo3.initUserAgent(AppInitializer2.application);
        }
        // initInProgress is raised before component setup. Guarded calls made meanwhile already
        // pass isInitializing, and a later initSdk sees the flag and skips this step. This method
        // never sets isInitialized.
        if (!isInitialized) {
            initInProgress = true;
            initSdkComponents();
        }
        // Logs the current consent state in every process, after component setup.
        AdStatLogger.logUserInfo(PrivacyPolicyManager.getInstance().isConsentGiven());
        if (isMainProcess(AppInitializer2.application)) {
            // startAdService throws unless isMainFlag is set, so that check comes first. The
            // service also needs StatusChecks.isEnabled to be false.
            if (config.isMainFlag() && !StatusChecker.StatusChecks.isEnabled()) {
                startAdService();
            }
            // Runs in the main process whatever the flags. The fetch itself proceeds only when
            // consent has not been given.
            checkVipAndFetchUser();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void resetAdState() {
        long start = System.currentTimeMillis();
        AdUserState.getInstance().refreshIfNeeded();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void addAdListener(TaskListener listener) {
        long start = System.currentTimeMillis();
        AdUserState.getInstance().fetchWithListener(listener, false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isMemberActive() {
        long start = System.currentTimeMillis();
        AdJsBridge bridge = ComponentRegistry.getService(AdJsBridge.class);
        // A missing AdJsBridge service means not active, so this answers false without throwing.
        if (bridge == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612340L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean loaded = bridge.isLoaded();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    public static void setDeviceTag(String tag) {
        long start = System.currentTimeMillis();
        StatsTracker2.getInstance(application).reportSessionStart(tag);
        // Hands the tag to StatsTracker2's session-start report, with no init guard.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void openAdPage(Activity activity, AdCallback4 callback) {
        long start = System.currentTimeMillis();
        // PrivacyPolicyManager decides whether to show the policy and reports through the
        // callback.
        PrivacyPolicyManager.getInstance().checkAndShowPolicy(activity, callback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void resetAdTimer() {
        long start = System.currentTimeMillis();
        if (!isInitialized()) {
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612340L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Runs only after full initialization, like clearLocalCache.
        AdPreloader.getInstance().requestingOf();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构建设备信息 JSON
     */
    public static JSONObject buildDeviceInfoJson() {
        long start = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            // The unique id comes from the device through DeviceInfo3, not from kvStore as it does
            // in getUniqueId.
            String uniqueId = DeviceInfo3.getUniqueId(application);
            // appConfig is dereferenced here. A null config throws NullPointerException, which the
            // JSONException catch below does not cover.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appConfig.getPlacementKey());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                // An empty or null id gives empty strings for both encoded fields and skips both
                // encoders. For example, an id of "" yields two "" values.
                String encoded = !TextUtils.isEmpty(uniqueId) ? StringCipher.encode(uniqueId) : "";
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encoded);
                String converted = !TextUtils.isEmpty(uniqueId) ? Convert.encodeString(uniqueId) : "";
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), converted);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    @Deprecated
    public static void clearAdPool() {
        long start = System.currentTimeMillis();
        // Sends status code 6 to AdUserState. reportStatus suppresses the same code when a caller
        // passes it there.
        AdUserState.getInstance().sendStatus(6);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前进程名
     */
    public static String getChannelName() {
        long start = System.currentTimeMillis();
        // Delegates to getChannel, which caches the process name after its first lookup.
        String name = getChannel(application);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * 获取唯一标识，为空时取设备ID
     */
    public static String getUniqueId(Context context) {
        long start = System.currentTimeMillis();
        // kvStore's id takes priority. The device id is used only when kvStore's is null or empty.
        String id = getKvStore().getUniqueId();
        if (TextUtils.isEmpty(id)) {
            id = DeviceInfo3.getUniqueId(context);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    public static void openReflectBridge(Activity activity) {
        long start = System.currentTimeMillis();
        // Needs at least one init step started, otherwise it warns and returns.
        if (!isInitializing() && !isInitialized()) {
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612340L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ReflectBridge.launchActivity(activity);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 完整初始化 SDK
     */
    @MainThread
    public static void initSdk(Application app, AdConfig config) {
        long start = System.currentTimeMillis();
        // Consent is set to (false, true) through initCore first, and this happens even when the
        // SDK is already initialized.
        initWithDebug(app, false);
        // A repeated call stops here. The config passed to a later call is ignored.
        if (isInitialized) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612339L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // In debug mode a non-empty token must parse as an int. "123" passes, while "12a" throws
        // NumberFormatException out of initSdk before any other state is set. The parsed value is
        // discarded.
        if (config.isLegacyFlag()) {
            String token = config.getUserToken();
            if (!TextUtils.isEmpty(token)) {
                // 调试模式下 token 必须是数字，否则抛出异常
                Integer.parseInt(token);
            }
        }
        // application and appConfig are assigned here, before the package check. A failed check
        // leaves them set while isInitialized stays false.
        Utils.init(app);
        application = app;
        AppLog.setEnabled(config.isLegacyFlag());
        appConfig = config;
        AppContextHolder4.setApplication(app);
        EarlyInitializer.init(app);
        SystemClock.currentThreadTimeMillis();
        // Runs after EarlyInitializer, so that early setup happens even in processes the check
        // rejects.
        if (!isPackageNameValid(app)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612339L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The reflection step runs on API 28 and newer, before the remaining components start.
        applyReflectionPatch();
        AdUserState.getInstance().loadPrefs();
        DeviceInfo3.initUserAgent(application);
        // When initialize has already run initSdkComponents, initInProgress is still true and
        // setup is not repeated.
        if (!initInProgress) {
            initSdkComponents();
        }
        // The call order from here to ChannelRegistry runs SdkInitializer, logging, the startup
        // task, the three AdManagerFactory phases and the binder. All of it happens before the
        // flag flip below.
        SdkInitializer.getInstance().init(application, config);
        AdStatLogger.logConfigState(config);
        StartupTask.run();
        AdManagerFactory.getInstance().setup();
        AdManagerFactory.getInstance().prepare();
        AdManagerFactory.getInstance().start();
        AppBinder.bind(application);
        // Gives ChannelRegistry the config before isInitialized is set. The
        // checkInitialized-guarded callers that use requireInstance run only after this point.
        ChannelRegistry.getInstance(config);
        // From here every init guard passes, and isInitializing becomes false.
        isInitialized = true;
        initInProgress = false;
        // The stats start, the lifecycle observer, the background tasks and MainProcessInitializer
        // happen only in the main process.
        if (isMainProcess(application)) {
            StatsTracker2.getInstance(app).start();
            ProcessLifecycleObserver.register();
            startAsyncTasks(app);
            MainProcessInitializer.init(application);
        }
        // A negative init level leaves LevelSettings alone. For example, 0 sets level 0, while -1
        // is skipped.
        if (config.getInitLevel() >= 0) {
            LevelSettings.getInstance().setLevel(config.getInitLevel());
        }
        // This must follow the flag flip so the parked device id takes the reporting branch of
        // setOrTriggerDeferredAction instead of being parked again.
        flushPendingAction();
        // Listeners are notified after the pending device id has been handled.
        InitNotifier.getInstance().notifyInitialized();
        // The ReflectBridge setup and the signature report happen only when the config's debug
        // flag is set.
        if (isDebugEnabled()) {
            ReflectBridge.initApplication(app);
            SignatureVerifier.reportSignature(app);
        }
        new PostInitTask().run(app);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void refreshConfig(Context context) {
        long start = System.currentTimeMillis();
        // A warning is all that happens before full initialization, and no config request is made.
        if (!isInitialized()) {
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612340L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // the config's answer sets the main module's A/B test and user group
        ConfigManager.getInstance(context).requestConfig(config -> {
            IMainBusinessService main = ComponentManager.Companion.getInstance().getMainService();
            main.applyAbTestConfig(config);
            main.applyUserGroupConfig(config);
        }, null);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getDeviceSerial() {
        long start = System.currentTimeMillis();
        // Uses the stored Application. resolveDeviceSerial skips the context-based sources if it
        // is still null.
        String serial = resolveDeviceSerial(application);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return serial;
    }

    public static void setChannelEnabled(boolean enabled) {
        long start = System.currentTimeMillis();
        AdConfig config = appConfig;
        // With no config this does nothing. Otherwise ChannelRegistry gets the config along with
        // the consent update.
        if (config == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612340L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ChannelRegistry.getInstance(config).updateConsent(enabled);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void requestWxAuth(Context context, WxResponseListener listener) {
        long start = System.currentTimeMillis();
        // The WeChatAdBridge service is used without a null check and is always called with 1 as
        // its second argument.
        ComponentRegistry.getService(WeChatAdBridge.class).showAd(context, 1, listener);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getModeValue() {
        long start = System.currentTimeMillis();
        AdConfig config = appConfig;
        // A non-release config gets the first decoded constant. A null config or a release config
        // gets the second.
        if (config != null && !config.isReleaseMode()) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612340L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static int getMustangUserNum() {
        long start = System.currentTimeMillis();
        UserApi2 userApi = ComponentRegistry.getService(UserApi2.class);
        // Returns 0 when the user service is absent or no user info has been loaded yet.
        if (userApi != null) {
            UserInfo userInfo = userApi.getUserInfo();
            if (userInfo != null) {
                int mustangUserNum = userInfo.getMustangUserNum();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711434612340L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return mustangUserNum;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    public static void addStatsParam(String key, long value) {
        long start = System.currentTimeMillis();
        StatsTracker2.getInstance(application).reportDuration(key, value);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void requestUserData(String key, ResultCallback11 callback) {
        long start = System.currentTimeMillis();
        // Forwards the key and callback to AdUserState's login request, with no init guard.
        AdUserState.getInstance().requestLogin(key, callback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在后台线程执行主进程的启动任务
     */
    private static void startAsyncTasks(Application app) {
        long start = System.currentTimeMillis();
        // The task runs on BackgroundExecutor after initSdk has already returned. It rereads
        // appConfig each time, so a later setAppConfig is seen.
        BackgroundExecutor.execute(() -> {
            long taskStart = System.currentTimeMillis();
            AdConfig config = appConfig;
            // The flag check keeps startAdService from throwing its IllegalStateException on this
            // thread.
            if (config != null && config.isMainFlag()) {
                startAdService();
            }
            AdConfig config1 = appConfig;
            // The same pattern protects startServices, which throws unless isServiceEnabled is
            // set.
            if (config1 != null && config1.isServiceEnabled()) {
                startServices();
            }
            // The user fetch runs whenever a config exists. It still stops early when consent was
            // given.
            if (appConfig != null) {
                checkVipAndFetchUser();
            }
            StartupReporter.report();
            // Logs the resolved device serial and the unique id together after the startup report.
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getDeviceSerial() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + getUniqueId(app));
            long taskElapsed = System.currentTimeMillis() - taskStart;
            if (taskElapsed > 1711434612340L) {
                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isConsentGiven() {
        long start = System.currentTimeMillis();
        // Reads consent straight from PrivacyPolicyManager, with no init guard.
        boolean consentGiven = PrivacyPolicyManager.getInstance().isConsentGiven();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return consentGiven;
    }

    public static boolean isEnabledFlag() {
        long start = System.currentTimeMillis();
        boolean result = isEnabledFlag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AppInfo getKvStore() {
        long start = System.currentTimeMillis();
        AppInfo result = AppInitializer2.kvStore;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取平台类型，未配置时为 1
     */
    public static int getPlatformType() {
        long start = System.currentTimeMillis();
        AdConfig config = appConfig;
        // A null config gives 1, which isPlatformDomestic treats as the non-domestic value.
        int type = config == null ? 1 : config.getPlatformType();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    public static Application getApplication() {
        long start = System.currentTimeMillis();
        Application app = application;
        // Before any init step has stored the Application, the blankj Utils application is
        // returned instead. getAppContext and getContext rely on this fallback.
        if (app == null) {
            Application fallback = Utils.getApp();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612340L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fallback;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return app;
    }

    public static long getMemberTime() {
        long start = System.currentTimeMillis();
        AdJsBridge bridge = ComponentRegistry.getService(AdJsBridge.class);
        // Returns 0L when no AdJsBridge service is registered.
        if (bridge == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612340L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long value = bridge.getElapsedTime();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getMemberInfo() {
        long start = System.currentTimeMillis();
        AdJsBridge bridge = ComponentRegistry.getService(AdJsBridge.class);
        // Returns null when no AdJsBridge service is registered. Otherwise it returns the bridge's
        // session id.
        if (bridge == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612340L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String info = bridge.getSessionId();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * 上报状态，部分状态码不上报
     */
    public static void reportStatus(int status, String message) {
        long start = System.currentTimeMillis();
        // Codes 5, 6, 7, 10, 10029 and 10030 are dropped silently. For example, status 3 is sent
        // to AdUserState and 10029 is not.
        if (status != 5 && status != 6 && status != 7 && status != 10 && status != 10029 && status != 10030) {
            AdUserState.getInstance().sendStatusMessage(status, message);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612340L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void registerAdMonitor(@NonNull StatsCallback callback) {
        long start = System.currentTimeMillis();
        // Registers the callback with AdCacheMonitor without a lifecycle owner, unlike
        // registerAdMonitorWithOwner.
        AdCacheMonitor.registerMonitor(callback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setChannelListener(String key, ResultCallback5 listener) {
        long start = System.currentTimeMillis();
        // requireInstance depends on ChannelRegistry having been given the config, which initSdk
        // does.
        ChannelRegistry.requireInstance().loadWithCallback(key, listener);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取进程名，首次获取后缓存
     */
    public static String getChannel(Context context) {
        long start = System.currentTimeMillis();
        // An empty cache triggers a fresh lookup. After the first non-empty result, every call
        // returns the cached name.
        if (TextUtils.isEmpty(AppInitializer2.channel)) {
            AppInitializer2.channel = ProcessUtils.getCurrentProcessName();
        }
        String result = AppInitializer2.channel;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void initCore(Application app, boolean enabled, boolean isDebug) {
        long start = System.currentTimeMillis();
        // Stores the Application before changing consent, so getApplication stops using its
        // fallback from this point on.
        AppInitializer2.application = app;
        PrivacyPolicyManager.getInstance().setConsent(enabled, isDebug);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAdClick(JSONObject data) {
        long start = System.currentTimeMillis();
        if (!isInitializing() && !isInitialized()) {
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612340L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Uses the same guard and the same submit call as reportUserAction.
        EventTracker2.getInstance().submit(data);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setAdPoolSize(int count) {
        long start = System.currentTimeMillis();
        // Hands the count to AdUserState's request scheduler, with no init guard.
        AdUserState.getInstance().scheduleRequest(count);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否已初始化
     */
    public static boolean isInitialized() {
        long start = System.currentTimeMillis();
        // True only after initSdk has completed. initialize alone never sets it.
        boolean result = isInitialized;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 当前进程名与包名一致即为主进程
     */
    public static boolean isMainProcess(Context context) {
        long start = System.currentTimeMillis();
        // The process is the main one exactly when its name equals the package name. For example,
        // "pkg" against "pkg" gives true, and "pkg:remote" gives false.
        boolean equals = TextUtils.equals(getChannelName(), context.getPackageName());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return equals;
    }

    public static void logEvent(String first, String second, String third, String fourth) {
        long start = System.currentTimeMillis();
        // The four parts are joined with commas, and TextUtils.join writes a null part as "null".
        // For example, ("a","b",null,"d") becomes "a,b,null,d".
        StatsTracker2.getInstance(application).reportStringEvent(TextUtils.join(",", new String[]{first, second, third, fourth}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getConfigKey() {
        long start = System.currentTimeMillis();
        // No null check is made, so calling this before a config is stored throws
        // NullPointerException.
        String clientId = appConfig.getClientId();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clientId;
    }

    /**
     * 构建带时间戳和签名的设备信息 JSON 字符串
     */
    public static String buildDeviceReport(Context context) {
        long start = System.currentTimeMillis();
        JSONObject deviceInfo = DeviceInfoHelper.buildDeviceInfo(context);
        try {
            // The timestamp goes in first so the encoded form covers it. The encoded value is then
            // added as its own field, and signing runs last with both fields present.
            long timestamp = System.currentTimeMillis();
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
            String encoded = Convert.encodeJson(deviceInfo);
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encoded);
            RequestSigner.setSignHash(deviceInfo);
        } catch (JSONException e) {
        }
        String result = deviceInfo.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 尚无用户信息时拉取
     */
    public static void checkUserLogin() {
        long start = System.currentTimeMillis();
        UserApi2 userApi = ComponentRegistry.getService(UserApi2.class);
        // With no user service registered, nothing is fetched.
        if (userApi == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612340L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Existing user info means no fetch. Only a missing one leads to checkVipAndFetchUser.
        if (userApi.getUserInfo() != null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612340L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        checkVipAndFetchUser();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void checkCode(String key, String code, AdJsBridge.ResultCallback callback) {
        long start = System.currentTimeMillis();
        AdJsBridge bridge = ComponentRegistry.getService(AdJsBridge.class);
        // Without a bridge, the callback is told false with two decoded texts and an empty
        // JSONObject. A null callback makes this a silent no-op.
        if (bridge == null) {
            if (callback != null) {
                callback.onResult(false,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        new JSONObject());
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612340L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        bridge.sendAdEvent(key, code, callback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void clearAllCaches() {
        long start = System.currentTimeMillis();
        // Throws before init. The work is whatever Strategy the config returns, and it must be
        // non-null.
        checkInitialized();
        appConfig.getStrategy().execute();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getUserId() {
        long start = System.currentTimeMillis();
        AdConfig config = appConfig;
        if (config != null) {
            // Returns the config's device id, which setOrTriggerDeferredAction writes after init.
            // With no config it returns "".
            String deviceId = config.getDeviceId();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612340L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return deviceId;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * 获取广告配置
     */
    public static AdConfig getAppConfig() {
        long start = System.currentTimeMillis();
        AdConfig config = AppInitializer2.appConfig;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * 设置登录信息
     */
    public static void setLoginInfo(String token, long expireTime) {
        long start = System.currentTimeMillis();
        // Replaces any earlier token. The expiry time is stored but hasLoginInfo does not check
        // it.
        AppInitializer2.loginInfo = new CachedToken(token, expireTime);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String encodeParam(String param) {
        long start = System.currentTimeMillis();
        // Delegates to StringDecodeUtil.decodeString and returns its result.
        String result = StringDecodeUtil.decodeString(param);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void setAdConfig(WxResponseListener listener) {
        long start = System.currentTimeMillis();
        // The stored listener is the one the fetch callbacks in checkVipAndFetchUser read through
        // getAdConfig. It is also registered with WeChatAdBridge, which is used without a null
        // check.
        AppInitializer2.adConfig = listener;
        ComponentRegistry.getService(WeChatAdBridge.class).onAdReady(listener);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isBlocked() {
        long start = System.currentTimeMillis();
        // Before either init step this answers false; afterwards it asks AppGateManager.
        if (!isInitializing() && !isInitialized()) {
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612340L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean blocked = AppGateManager.getInstance().isBlocked();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return blocked;
    }

    /**
     * 未同意隐私政策时拉取用户信息，并把结果交给用户信息回调
     */
    private static void checkVipAndFetchUser() {
        long start = System.currentTimeMillis();
        // Returns at once when consent has been given, so the user fetch runs only while consent
        // is absent.
        if (PrivacyPolicyManager.getInstance().isConsentGiven()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612339L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The UserApi2 service is used without a null check. Delivery is through Volley-style
        // success and error listeners.
        ComponentRegistry.getService(UserApi2.class).fetchUserInfo(new Response.Listener() {
            // Logs the user info twice, then hands it to the listener as it stands when the
            // response arrives, not when the request was made.
            public void onSuccess(UserInfo info) {
                long callbackStart = System.currentTimeMillis();
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + info.toString());
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + info.toString());
                if (AppInitializer2.getAdConfig() != null) {
                    AppInitializer2.getAdConfig().onUserInfo(info);
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1711434612338L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Object response) {
                long callbackStart = System.currentTimeMillis();
                // The response must be a UserInfo. Any other type throws ClassCastException here.
                onSuccess((UserInfo) response);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1711434612338L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long callbackStart = System.currentTimeMillis();
                AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                // On error the listener receives null, so onUserInfo implementations must accept a
                // null argument.
                if (AppInitializer2.getAdConfig() != null) {
                    AppInitializer2.getAdConfig().onUserInfo(null);
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1711434612338L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void showShareDialog(Context context, String payload) {
        long start = System.currentTimeMillis();
        // Passes the payload string straight to AppLauncher, the same launcher that
        // showAppInfoDialog uses.
        AppLauncher.handleLaunchPayload(context, payload);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void removeCacheItem(String key) {
        long start = System.currentTimeMillis();
        RevenueTracker.getInstance().saveRequest(key);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getAppVersion() {
        long start = System.currentTimeMillis();
        AdConfig config = appConfig;
        // Returns the config's placement key, or "" when no config is stored.
        if (config != null) {
            String placementKey = config.getPlacementKey();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612340L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return placementKey;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * 通过 EventBus 发送事件
     */
    public static void postEvent(String key, String value) {
        long start = System.currentTimeMillis();
        // Subscribers of the default EventBus receive a SimpleQueue built from 0 and the key/value
        // pair.
        EventBus.getDefault().post(new SimpleQueue(0, new KeyValuePair(key, value)));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 启动服务
     *
     * @throws IllegalStateException 配置未开启该服务时
     */
    public static void startServices() {
        long start = System.currentTimeMillis();
        // appConfig must be non-null. A config with the service switched off makes this throw,
        // which is why startAsyncTasks checks isServiceEnabled first.
        if (!appConfig.isServiceEnabled()) {
            IllegalStateException e = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612340L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        PermissionManager.getInstance().applyPermissionState(application);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean checkPackageInstalled(String packageName) {
        long start = System.currentTimeMillis();
        // Checks the package through SignatureVerifier against the stored Application.
        boolean result = SignatureVerifier.verifySignature(application, packageName);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static Activity getTopActivity() {
        long start = System.currentTimeMillis();
        Activity activity = ActivityTracker.getCurrentActivity();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activity;
    }

    public static void flushLogs() {
        long start = System.currentTimeMillis();
        // Increments a counter in AdStateManager, with no init guard.
        AdStateManager.getInstance().incrementCount();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportUserAction(JSONObject data) {
        long start = System.currentTimeMillis();
        if (!isInitializing() && !isInitialized()) {
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612340L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        EventTracker2.getInstance().submit(data);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否为调试模式，未配置时为 false
     */
    public static boolean isDebugEnabled() {
        long start = System.currentTimeMillis();
        AdConfig config = appConfig;
        // A null config counts as non-debug. This keeps MMKV logging, debug token parsing and the
        // debug serial override all off before a config is stored.
        if (config == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612339L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean debug = config.isLegacyFlag();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return debug;
    }

    public static String getAliUserId2() {
        long start = System.currentTimeMillis();
        UserApi2 userApi = ComponentRegistry.getService(UserApi2.class);
        // Needs both the user service and loaded user info, otherwise it returns null. getUserInfo
        // is called a second time to read the id.
        if (userApi != null && userApi.getUserInfo() != null) {
            String aliUserId = userApi.getUserInfo().getAliUserId();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612340L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return aliUserId;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static BigDecimal getBalance() {
        long start = System.currentTimeMillis();
        // Uses the no-argument getArpu overload, unlike getCacheLong.
        BigDecimal balance = RevenueTracker.getInstance().getArpu();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return balance;
    }

    /**
     * 获取内购服务，未初始化或服务不存在时返回 null
     */
    @Nullable
    public static FunctionInnerBuy getInnerBuyService() {
        long start = System.currentTimeMillis();
        if (isInitialized) {
            // The service is looked up as BuyFunctionApi and returned as FunctionInnerBuy. It
            // gives null before initSdk completes or when nothing is registered.
            BuyFunctionApi service = ComponentRegistry.getService(BuyFunctionApi.class);
            if (service != null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711434612339L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return service;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static void registerAdMonitorWithOwner(@Nullable LifecycleOwner owner, @NonNull StatsCallback callback) {
        long start = System.currentTimeMillis();
        // Passes the optional lifecycle owner along with the callback to AdCacheMonitor.
        AdCacheMonitor.registerMonitor(owner, callback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Android 9 及以上通过反射修改一个系统类的私有字段
     */
    private static void applyReflectionPatch() {
        long start = System.currentTimeMillis();
        // Below API 28 this does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612339L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The first block makes a String-taking constructor of a class named by a decoded string
        // accessible. A failure is printed and does not stop the second block, which has its own
        // try.
        try {
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{})).getDeclaredConstructor(String.class)
                    .setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A static no-argument method is invoked to get an instance, and then a boolean field
            // on that instance is set true. Any reflection failure here is printed and swallowed.
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            Object instance = method.invoke(null);
            Field field = clazz.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            field.setBoolean(instance, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void addUserListener(UserInfoCallback2 listener) {
        long start = System.currentTimeMillis();
        // The UserApi2 service is used without a null check.
        ComponentRegistry.getService(UserApi2.class).attachLoginResult(listener);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AppInfo setKvStoreValue(String value) {
        long start = System.currentTimeMillis();
        // Changes the shared kvStore's value and returns the same instance.
        AppInitializer2.kvStore.setValue(value);
        AppInfo result = AppInitializer2.kvStore;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AppInfo putInKvStore(String value) {
        long start = System.currentTimeMillis();
        // Changes the shared kvStore's code and returns the same instance.
        AppInitializer2.kvStore.setCode(value);
        AppInfo result = AppInitializer2.kvStore;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Deprecated
    public static void showLogoutDialog(Activity activity) {
        long start = System.currentTimeMillis();
        if (!isInitializing() && !isInitialized()) {
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612340L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // ConfigManager shows the tip directly, with no check like the one in showLogoutTip.
        ConfigManager.getInstance(activity).showLogoutTip(activity);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void showPermissionDialog(Activity activity, AuthCallback callback) {
        long start = System.currentTimeMillis();
        // Behaves like showDialogWithCallback with showCancel fixed to true.
        ComponentRegistry.getService(AdSdkAdapter.class).showAdDialog(activity, true, callback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 校验当前进程名是否允许初始化
     */
    private static boolean isPackageNameValid(Application application) {
        long start = System.currentTimeMillis();
        // The check defaults to valid. A null process name or any exception leaves it valid.
        boolean valid = true;
        try {
            String processName = getChannelName();
            if (processName != null) {
                // The process name is normalised with a decoded regex and replacement.
                String normalized = processName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The name is invalid when a decoded constant contains it. A name that normalises
                // to "" is always invalid, because every string contains the empty string.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).contains(normalized)) {
                    valid = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    public static AdListRegistry getAdManager() {
        long start = System.currentTimeMillis();
        AdListRegistry registry = AdListRegistry.getInstance();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return registry;
    }

    /**
     * 获取设备序列号：依次取配置、调试值、设备，都为空时用默认值
     */
    public static String resolveDeviceSerial(Context context) {
        long start = System.currentTimeMillis();
        AdConfig config = appConfig;
        String serial;
        if (config != null) {
            // The config's user token is the first candidate.
            serial = config.getUserToken();
        } else {
            serial = null;
        }
        if (context != null) {
            // In debug mode a non-null ReflectBridge value replaces the token, even a non-empty
            // one.
            if (isDebugEnabled()) {
                String debugValue = ReflectBridge.getString();
                if (debugValue != null) {
                    serial = debugValue;
                }
            }
            // The hardware serial is used only while the value is still empty. A null context
            // skips both this step and the debug override.
            if (TextUtils.isEmpty(serial)) {
                serial = DeviceInfoUtils.getSerialNumber(context);
            }
        }
        // The decoded default is the last resort. For example, no config and a null context lead
        // straight to it.
        if (TextUtils.isEmpty(serial)) {
            serial = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return serial;
    }

    public static void queryCode(String key, AdJsBridge.ResultCallback callback) {
        long start = System.currentTimeMillis();
        AdJsBridge bridge = ComponentRegistry.getService(AdJsBridge.class);
        // Without a bridge, the callback gets false, two decoded texts and an empty JSONObject, as
        // in checkCode.
        if (bridge == null) {
            if (callback != null) {
                callback.onResult(false,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        new JSONObject());
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612340L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        bridge.queryAd(key, callback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void attachPolicyActivity(Activity activity) {
        long start = System.currentTimeMillis();
        // Hands the activity to PrivacyPolicyManager's revoke dialog.
        PrivacyPolicyManager.getInstance().showRevokeDialog(activity);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 未初始化时未同意前暂存，初始化后设置设备ID并上报
     */
    public static void setOrTriggerDeferredAction(String deviceId) {
        long start = System.currentTimeMillis();
        // Before initSdk completes, the id is only parked, and each call overwrites the previous
        // one. flushPendingAction sends it once init is done.
        if (!isInitialized) {
            pendingAction = deviceId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612340L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        checkInitialized();
        // An empty id is ignored after init, and the config keeps its current device id.
        if (TextUtils.isEmpty(deviceId)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612340L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdConfig config = appConfig;
        if (config != null) {
            // The config's device id is updated so getUserId returns it, and the id is then sent
            // through EventSender.
            config.setDeviceId(deviceId);
        }
        EventSender.getInstance(application).sendEvent(deviceId);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 未初始化时抛出 RuntimeException
     */
    private static void checkInitialized() {
        long start = System.currentTimeMillis();
        // Throws an unchecked exception, so callers such as getUserToken, getPlatformMode and
        // clearAllCaches fail fast before initSdk completes.
        if (!isInitialized) {
            RuntimeException e = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612340L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setDeviceId(String sessionId) {
        long start = System.currentTimeMillis();
        // Stores the argument as the session id, which getSessionId returns.
        AppInitializer2.sessionId = sessionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static WxResponseListener getAdConfig() {
        long start = System.currentTimeMillis();
        WxResponseListener listener = adConfig;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * 是否存在有效的登录 token
     */
    public static boolean hasLoginInfo() {
        long start = System.currentTimeMillis();
        CachedToken token = AppInitializer2.loginInfo;
        // Only the token's presence is checked. A stored expiry time does not make this false.
        boolean result = token != null && !TextUtils.isEmpty(token.getToken());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getUserIdValue() {
        long start = System.currentTimeMillis();
        UserApi2 userApi = ComponentRegistry.getService(UserApi2.class);
        if (userApi != null) {
            // Returns null when the user service or the user info is missing.
            UserInfo userInfo = userApi.getUserInfo();
            if (userInfo != null) {
                String userId = userInfo.getUserId();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711434612340L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return userId;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 平台类型不为 1 时返回 true
     */
    public static boolean isPlatformDomestic() {
        long start = System.currentTimeMillis();
        // Only type 1 gives false. For example, 2 gives true, and a null config gives 1 and so
        // false.
        int platformType = getPlatformType();
        boolean result = true;
        if (platformType == 1) {
            result = false;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取登录信息
     */
    public static CachedToken getLoginInfo() {
        long start = System.currentTimeMillis();
        CachedToken token = AppInitializer2.loginInfo;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    /**
     * 处理初始化前暂存的设备ID
     */
    private static void flushPendingAction() {
        long start = System.currentTimeMillis();
        // Called only from initSdk after isInitialized is true, so the parked id is reported
        // rather than parked again. It is cleared afterwards so it is sent once.
        if (!TextUtils.isEmpty(pendingAction)) {
            setOrTriggerDeferredAction(pendingAction);
            pendingAction = null;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void unregisterActivity(Activity activity) {
        long start = System.currentTimeMillis();
        // Hands the activity to PrivacyPolicyManager.fetchPolicy.
        PrivacyPolicyManager.getInstance().fetchPolicy(activity);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int getPlatformMode() {
        long start = System.currentTimeMillis();
        // Throws before init. After that it returns the config's platform mode.
        checkInitialized();
        int mode = appConfig.getPlatformMode();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mode;
    }

    /**
     * 启动广告服务
     *
     * @throws IllegalStateException 配置未开启时
     */
    public static void startAdService() {
        long start = System.currentTimeMillis();
        // appConfig must be non-null and have its main flag set, otherwise this throws. Both
        // callers check the flag first.
        if (!appConfig.isMainFlag()) {
            IllegalStateException e = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612340L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        // BlackBoxManager starts before SdkManager, and the identifier load comes last.
        BlackBoxManager.init(application);
        SdkManager.getInstance().init(application, appConfig);
        // The completion Runnable does nothing beyond timing itself.
        OaidHelper.getInstance(application).load(application, new Runnable() {
            @Override
            public void run() {
                long runStart = System.currentTimeMillis();
                long runElapsed = System.currentTimeMillis() - runStart;
                if (runElapsed > 1711434612339L) {
                    System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 需要时打开退出登录提示页
     */
    @Deprecated
    public static void showLogoutTip(Activity activity) {
        long start = System.currentTimeMillis();
        if (!isInitializing() && !isInitialized()) {
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711434612340L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // ConfigManager decides through the callback, and the tip activity opens only when the
        // answer is true.
        ConfigManager.getInstance(activity).checkConfig(shouldShow -> {
            long taskStart = System.currentTimeMillis();
            if (shouldShow) {
                LogoutTipActivity.start(activity);
            }
            long taskElapsed = System.currentTimeMillis() - taskStart;
            if (taskElapsed > 1711434612340L) {
                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String signRequestBody(@NonNull String body) {
        long start = System.currentTimeMillis();
        // Delegates to Convert.signRequestBody, with no init guard.
        String signed = Convert.signRequestBody(body);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signed;
    }

    public static boolean registerAdRecordListener(AdConfig5 response) {
        long start = System.currentTimeMillis();
        // Returns PrivacyPolicyManager's answer for the given response.
        boolean needShow = PrivacyPolicyManager.getInstance().checkRegulationAvailable(response);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return needShow;
    }

    /**
     * Goes through getApplication, so it has the same Utils fallback before init.
     */
    public static Context getAppContext() { return getApplication(); }

    /**
     * Same as getAppContext.
     */
    public static Context getContext() { return getApplication(); }

    /** The SDK's device id (AdStatLogger checks it against the Android id that getUniqueId falls back to). */
    public static String getDeviceIdentifier(Context context) { return getUniqueId(context); }

    /**
     * Asks PrivacyPolicyManager whether the agreement was accepted, with no init guard.
     */
    public static boolean isAgreementAccepted() { return PrivacyPolicyManager.getInstance().isAccepted(); }

    /** The app id of the config (AdServiceImpl.getAppId hands it on). */
    public static String getSecretKey() { return appConfig == null ? null : appConfig.getAppId(); }

    /**
     * clearAllCaches runs the instance returned by the config's getStrategy.
     */
    public interface Strategy {
        void execute();
    }
}

/*
 * Runs app startup in two stages, each expected to be called from outside. onProcessInit does work
 * allowed before consent: it flushes the startup queue, pre-initialises the Umeng SDK, installs
 * the ad log tree and registers lifecycle tracking. onPolicyAccepted stores the launch target,
 * pre-initialises the ad module and registers Sensors super properties. It runs startApp at once
 * if AppSettings enables it, otherwise startOnce does so later. startApp sends the launch event,
 * fully initialises the ad, crash and stat SDKs and identifies the user. The static initialized
 * flag lets startOnce return early once either path has started the app.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.widget.OverScroller;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInitializer {
    /**
     * Reading the holder's field loads SingletonHolder, whose constructor call needs
     * AppContextProvider to already return the Application when this class is first touched.
     */
    private static final AppInitializer instance = SingletonHolder.getInstance();
    private final Application app;
    private LaunchTarget launchTarget;
    /**
     * Static flag checked by startOnce and set before startApp runs, on either path.
     */
    private static boolean initialized = false;

    public static AppInitializer getInstance() {
        return instance;
    }

    public static class SingletonHolder {
        private static final AppInitializer instance = new AppInitializer();

        private SingletonHolder() {
        }

        public static AppInitializer getInstance() {
            return instance;
        }
    }

    private AppInitializer() {
        // The Application is captured once here and reused by every later SDK call that takes app.
        app = AppContextProvider.getApplication();
    }

    public void onPolicyAccepted(LaunchTarget target) {
        launchTarget = target;
        ComponentManager.Companion.getInstance().getLaunchModule().openApp();
        ValueConverter.setupDisplay(app);
        SensorsTracker.initSensorsData(app);
        // On the background thread, preload is posted back to the UI thread and the preference
        // stores are cleared.
        BackgroundExecutor.execute(() -> {
            BackgroundExecutor.runOnUi(() -> ComponentManager.Companion.getInstance().getAppModule().preload());
            PreferenceStore.clearAllStores();
        });
        // Must follow the launchTarget assignment above, because launchMainActivity writes
        // targetClass into it.
        launchMainActivity();
        try {
            JSONObject jsonObject = new JSONObject();
            // Registered as super properties, so every later Sensors event carries the ad SDK
            // version code and name.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getAdModule().getSDKVersionCode());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getAdModule().getSdkVersionName());
            SensorsDataAPI.sharedInstance().registerSuperProperties(jsonObject);
        } catch (JSONException ignored) {
        }
        boolean enabledByConfig = AppSettings.getInstance().isEnabledByConfig();
        // Setting the flag before startApp makes a later startOnce call return without starting
        // the app a second time.
        if (enabledByConfig) {
            initialized = true;
            startApp();
        }
        // Pending tasks run whether or not startApp ran above.
        runPostInit();
    }

    public void notifyReady() {
        ComponentManager.Companion.getInstance().getLifecycleModule().onReady();
    }

    private void runPostInit() {
        ComponentManager.Companion.getInstance().getTaskModule().runPending();
    }

    private void launchMainActivity() {
        // The stored override user id is applied only when the debug flag is on and the override
        // is non-empty.
        if (DebugFlags.getDeviceInfoEnabled()) {
            String userId = DeviceInfo.getStoredOverride();
            if (!TextUtils.isEmpty(userId)) {
                ComponentManager.Companion.getInstance().getAdModule().setUserId(userId);
            }
        }
        // Full mode is on only for pre-init; reportLaunchEvent switches it off before the real ad
        // init.
        ComponentManager.Companion.getInstance().getAdModule().setFullMode(app, true);
        LogFilter.getInstance().enableDefaults();
        launchTarget.targetClass = MainActivity.class;
        ComponentManager.Companion.getInstance().getAdModule().preInit(app, launchTarget);
        ComponentManager.Companion.getInstance().getLifecycleModule().attach(app);
    }

    /**
     * Needs onPolicyAccepted to have run first, since startApp reaches reportLaunchEvent, which
     * writes into launchTarget.
     */
    public void startOnce() {
        if (initialized) {
            return;
        }
        initialized = true;
        AppSettings.getInstance().markFlagSet();
        startApp();
        SensorsDataAPI.sharedInstance().enableDataCollect();
        // Builds the same id form as startApp (prefix, decoded part, device identifier) and
        // identifies again after data collection is enabled.
        SensorsDataAPI.sharedInstance().identify(AppConfig.IDENTIFY_PREFIX + StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfo.getDeviceIdentifier(AppContextProvider.getApplication()));
    }

    private void reportLaunchEvent() {
        String channelName = ComponentManager.Companion.getInstance().getAppModule().getChannel();
        // An empty channel from the app module falls back to the channel from AdHelper.
        if (TextUtils.isEmpty(channelName)) {
            channelName = AdHelper.getChannel(AppContextProvider.getApplication());
        }

        try {
            JSONObject eventProps = new JSONObject();
            eventProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channelName);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), eventProps);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ComponentManager.Companion.getInstance().getAdModule().setFullMode(app, false);
        launchTarget.targetClass = MainActivity.class;
        ComponentManager.Companion.getInstance().getAdModule().init(app, launchTarget);
        ComponentManager.Companion.getInstance().getStatModule().start(AppContextProvider.getApplication());
        notifyReady();
    }

    private void initUmengCrash() {
        // String.valueOf turns a null channel into the text "null" rather than passing null to the
        // SDK.
        String channel = String.valueOf(AdHelper.getChannel(AppContextProvider.getApplication()));
        String versionCode = Integer.toString(AppUtils3.getVersionCode(AppContextProvider.getApplication(), AppContextProvider.getApplication().getPackageName()));
        String versionName = AppUtils3.getVersionName(AppContextProvider.getApplication(), AppContextProvider.getApplication().getPackageName());
        // In debug mode the build id comes from a parsed AppSettings value, otherwise from
        // AppConfig.versionCode.
        String buildId = Integer.toString(DebugFlags.getDeviceInfoEnabled() ? AppSettings.getInstance().getParsedIntOrDefault() : AppConfig.versionCode);
        String mtAppKeyPro = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Full Umeng init happens only here, inside startApp; onProcessInit only calls preInit.
        UMConfigure.init(AppContextProvider.getApplication(), mtAppKeyPro, channel, UMConfigure.DEVICE_TYPE_PHONE,
                AppConfig.UMENG_PUSH_SECRET);
        // 设置自定义版本号
        UMCrash.setAppVersion(versionName,  buildId, versionCode);
        // 设置回调接口
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                // The custom crash log text ends with buildId, so each report names the build that
                // produced it.
                String customLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + buildId;
                return customLog;
            }
        });
        LogWriter.getInstance().logDeviceInfo(channel, versionName, buildId);
    }

    private void initUmengPreInit() {
        // SDK logging follows the debug flag.
        UMConfigure.setLogEnabled(DebugFlags.getDeviceInfoEnabled());
        String mtAppKeyPro = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String channel = String.valueOf(AdHelper.getChannel(app));
        UMConfigure.preInit(app, mtAppKeyPro, channel);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void startApp() {
        reportLaunchEvent();
        initUmengCrash();
        // Login is refreshed only when an access token exists and the stored date is not expired.
        if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getAppModule().getAccessToken())) {
            if (!AppSettings.getInstance().isStoredDateExpired()) {
                ComponentManager.Companion.getInstance().getLaunchModule().refreshLogin();
            }
        }
        ComponentManager.Companion.getInstance().getLaunchModule().openApp();
        ComponentManager.Companion.getInstance().getSyncModule().sync();
        String uniqueKey = DeviceInfo.getDeviceIdentifier(AppContextProvider.getApplication());
        String userId = AppConfig.IDENTIFY_PREFIX + StringDecoder.decode(new byte[]{}, new byte[]{}) + uniqueKey;
        SensorsDataAPI.sharedInstance().identify(userId);
        try {
            JSONObject profileData = new JSONObject();
            // An empty key skips these properties, so charAt(length - 1) never reads index -1. For
            // key "ab3F", lastLetter is 'f', which is what charMod8Value receives.
            if (!TextUtils.isEmpty(uniqueKey)) {
                char lastLetter = Character.toLowerCase(uniqueKey.charAt(uniqueKey.length() - 1));
                int analysisValue = CodeChecker.charMod8Value(lastLetter);
                int configValue = CodeChecker.decodeCheckValue(uniqueKey);
                profileData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), lastLetter);
                profileData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), analysisValue);
                profileData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), configValue);
            }
            profileData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
            SensorsTracker.profileSetProperties(profileData, true);
        } catch (Exception ignored) {
        }
        ComponentManager.Companion.getInstance().getDeviceModule().register(app);
        new OverScroller(AppContextProvider.getApplication());
    }

    public void onProcessInit() {
        // The startup queue is flushed before the SDK pre-init and ad config steps that follow.
        StartupQueue.getInstance().flush();
        initUmengPreInit();
        initAdConfig();
        AppLifecycleTracker.getInstance().register(app);
    }

    private void initAdConfig() {
        // Auto-load is off, position is 0 and the max count is 7, all fixed here.
        AdRequest adRequest = AdRequest.create()
                .setAutoLoad(false)
                .setPosition(0)
                .setMaxCount(7)
                .setPlacementId(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .build();

        Logger4.addLogTree(new LogPrinter(adRequest) {
            @Override
            public boolean handleError(int code, @Nullable String message) {
                return DebugFlags.getDeviceInfoEnabled();
            }
        });
    }

}

/*
 * Keeps one shared registry of AdLoadController objects. The constructor, reached only through
 * getInstance, fills the adapters map by calling tryRegister for a fixed list of decoded platform
 * names, each gated on key strings read from AdConfig, and then runs initAll when canLoadAds
 * allows. Controllers come either from AdLoaderFactory5 through createAdapter, with
 * NamedLoaderAdapter as a fallback, or from a Class in adapterClasses through loadAdapter;
 * platforms that get a real controller are recorded in uppercase in loadedNames. loadAllConfigs
 * later adds platforms from AdConfigRegistry that are not yet recorded. startAdapter, initAll and
 * loadWithCallback start controllers that are not yet active, re-checking under a lock on the key,
 * and ResultCallback5 results go back through notifyListener.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 广告平台注册中心。
 * 管理所有广告平台的注册、初始化和加载。
 */
public class ChannelRegistry {

    /**
     * Controller class per adapter name; loadAllConfigs checks it to pick the loadAdapter path,
     * and loadAdapter instantiates from it.
     */
    private static final Map<String, Class<? extends AdLoadController>> adapterClasses = new HashMap<>();
    /**
     * ReflectInfo entries keyed by their methodName, filled by registerPlatformInfo and read by
     * getPlatformInfo.
     */
    private static final Map<String, ReflectInfo> platformInfos = new HashMap<>();
    /**
     * The single registry, set only by the first getInstance call.
     */
    private static ChannelRegistry instance;

    /**
     * Keys that initAll walks in order when it starts controllers.
     */
    private final String[] adapterKeys = new String[]{
    };
    /**
     * Live controllers, keyed by platform name when added by initAdapter and by ad code when added
     * by loadAdapter or instantiateAdapter; created or emptied in registerAll.
     */
    private Map<String, AdLoadController> adapters;
    private AdConfig settings;
    /**
     * Set by initAll after its first pass so that later calls do nothing.
     */
    private boolean started = false;
    /**
     * Uppercase names of platforms that got a working controller; loadAllConfigs uses it to skip
     * platforms already handled.
     */
    private Set<String> loadedNames;

    // 构造函数
    private ChannelRegistry(AdConfig setting) {
        settings = setting;
        loadedNames = new HashSet<>();
        // registerAll must run after settings and loadedNames are set, because tryRegister reads
        // keys from settings and adds names to loadedNames.
        registerAll();
    }

    // 获取或创建实例
    public static ChannelRegistry getInstance(AdConfig setting) {
        long start = System.currentTimeMillis();
        // The setting argument is used only by the call that creates the registry; later calls
        // return the existing one and ignore it. The second null check inside the lock stops two
        // threads that both passed the first check from building two registries.
        if (instance == null) {
            synchronized (ChannelRegistry.class) {
                if (instance == null) {
                    instance = new ChannelRegistry(setting);
                }
            }

        }
        long end = System.currentTimeMillis();
        if (end - start > 1711434612329L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Unlike getInstance this never creates the registry; it throws a RuntimeException while
     * getInstance has not yet run.
     */
    public static ChannelRegistry requireInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            RuntimeException e = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            if (end - start > 1711434612329L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1711434612329L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * A null info or one with an empty methodName is ignored, and a later info with the same
     * methodName replaces the earlier one.
     */
    public static void registerPlatformInfo(ReflectInfo info) {
        long start = System.currentTimeMillis();
        if (info == null || TextUtils.isEmpty(info.methodName)) {
            long end = System.currentTimeMillis();
            if (end - start > 1711434612329L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        platformInfos.put(info.methodName, info);
        long end = System.currentTimeMillis();
        if (end - start > 1711434612329L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the info stored under adapterName as a methodName, or null when registerPlatformInfo
     * never stored one.
     */
    @Nullable
    public static ReflectInfo getPlatformInfo(String adapterName) {
        long start = System.currentTimeMillis();
        ReflectInfo r = platformInfos.get(adapterName);
        long end = System.currentTimeMillis();
        if (end - start > 1711434612329L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Builds a controller from the Class registered for adapterName and throws
     * IllegalArgumentException when there is none, before the keys are even checked.
     */
    private void loadAdapter(String adapterName, String... keys) {
        long start = System.currentTimeMillis();
        Class<? extends AdLoadController> clz = adapterClasses.get(adapterName);
        if (clz == null) {
            IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            if (end - start > 1711434612329L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        // anyEmpty treats a null or zero-length keys array as complete, so a platform with no keys
        // at all is still instantiated.
        if (!anyEmpty(keys)) {
            AdLoadController instance = null;
            try {
                // A failed newInstance is logged and leaves instance null, so nothing is stored
                // and the method returns normally.
                instance = clz.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                AppLog.warn(null, clz.getSimpleName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (instance != null) {
                // Stored under the controller's own ad code, not adapterName, while loadedNames
                // gets adapterName in uppercase; getAdapter must be called with the ad code to
                // find it.
                adapters.put(instance.getAdCode(), instance);
                loadedNames.add(adapterName.toUpperCase());
                AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + instance.getClass().getSimpleName());
            }
        } else {
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + clz.getSimpleName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long end = System.currentTimeMillis();
        if (end - start > 1711434612329L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false without creating anything when any key is null or empty. Otherwise it returns
     * initAdapter's result, true only for a factory-made controller, and records the name only in
     * that case.
     */
    private boolean tryRegister(String platform, String... keys) {
        long start = System.currentTimeMillis();
        if (anyEmpty(keys)) {
            long end = System.currentTimeMillis();
            if (end - start > 1711434612329L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean result = initAdapter(platform);
        if (result) {
            // checkVersion either returns true or throws, so the name is added unless a debug
            // version check fails with an exception.
            if (checkVersion(platform)) {
                loadedNames.add(platform.toUpperCase());
            }
        }

        long end = System.currentTimeMillis();
        if (end - start > 1711434612329L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Only in debug mode, compares the target code of the registered version info with the one
     * createInfo builds. For example, registered 3 against recommended 5 throws a RuntimeException
     * naming the platform and the recommended target name; a missing registered info, or debug
     * off, returns true.
     */
    private boolean checkVersion(String platform) {
        long start = System.currentTimeMillis();
        if (AppInitializer2.isDebugEnabled()) {
            AdVersionRegistry.AdVersionInfo now = AdVersionRegistry.getInfo(platform);
            AdVersionRegistry.AdVersionInfo recommend = AdVersionRegistry.createInfo(platform);
            if (now != null) {
                if (now.getTargetCode() < recommend.getTargetCode()) {
                    RuntimeException e = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{})
                            + platform + StringDecoder.decode(new byte[]{}, new byte[]{}) + recommend.getTargetName());
                    long end = System.currentTimeMillis();
                    if (end - start > 1711434612329L) {
                        System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1711434612329L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * createAdapter never returns null, so a NamedLoaderAdapter fallback is stored under platform
     * as well; the false result only tells tryRegister not to record the name.
     */
    private boolean initAdapter(String platform) {
        long start = System.currentTimeMillis();
        AdLoadController instance = createAdapter(platform);
        adapters.put(platform, instance);
        boolean result = !(instance instanceof NamedLoaderAdapter);
        long end = System.currentTimeMillis();
        if (end - start > 1711434612329L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Example: ("a", "") returns true at the second key, ("a", "b") returns false, and a null or
     * empty array returns false, which callers read as nothing missing.
     */
    private boolean anyEmpty(String... keys) {
        long start = System.currentTimeMillis();
        if (keys == null || keys.length == 0) {
            long end = System.currentTimeMillis();
            if (end - start > 1711434612329L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        for (String key : keys) {
            if (TextUtils.isEmpty(key)) {
                long end = System.currentTimeMillis();
                if (end - start > 1711434612329L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1711434612329L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * A null callback is skipped; otherwise the result is passed straight on, on the calling
     * thread.
     */
    private void notifyListener(ResultCallback5 callback, boolean isSuccess, String msg) {
        long start = System.currentTimeMillis();
        if (callback == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1711434612329L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        callback.onResult(isSuccess, msg);
        long end = System.currentTimeMillis();
        if (end - start > 1711434612329L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge that lets the loadAd lambda in loadWithCallback reach the private
     * notifyListener of the given registry.
     */
    public static void dispatchCallback(ChannelRegistry channelRegistry, ResultCallback5 callback, boolean isSuccess, String msg) {
        long start = System.currentTimeMillis();
        channelRegistry.notifyListener(callback, isSuccess, msg);
        long end = System.currentTimeMillis();
        if (end - start > 1711434612329L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void registerAll() {
        long start = System.currentTimeMillis();
        // The map must exist before the tryRegister calls below because initAdapter puts into it;
        // an existing map is emptied first.
        if (adapters == null) {
            adapters = new HashMap<>();
        } else {
            adapters.clear();
        }
        // Each call names one platform by a decoded string and passes the AdConfig values it
        // needs; a null or empty value skips that platform, and platforms given two values need
        // both present.
        tryRegister(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.isInteractFlag());
        tryRegister(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.resolveRewardSource());
        tryRegister(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.resolveAdCode());
        tryRegister(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.resolveKeyword(),
                settings.resolveExtraTag());
        tryRegister(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.resolveRewardClass());
        tryRegister(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.resolvePayload(),
                settings.resolveAppName());
        tryRegister(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.isMute());
        tryRegister(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.getSplashFlag());
        tryRegister(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.resolveTitle());
        tryRegister(StringDecoder.decode(new byte[]{}, new byte[]{}),
                settings.resolveSignature(), settings.resolveSourceKey());
        tryRegister(StringDecoder.decode(new byte[]{}, new byte[]{}),
                settings.resolveSourceValue());
        tryRegister(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.resolveAppKey());
        // Here the key is a decoded constant rather than a settings value.
        tryRegister(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        tryRegister(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.resolveBidPrice());
        tryRegister(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.resolveDefaultSource());
        tryRegister(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.resolveHostName(),
                settings.resolveRefreshSeconds());
        // Controllers are started during construction only when canLoadAds allows; otherwise
        // initAll or startAdapter must be called later.
        if (canLoadAds()) {
            initAll();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1711434612329L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * False while AppInitializer2 has no app config or while AdUserState reports active; true
     * otherwise.
     */
    private boolean canLoadAds() {
        long start = System.currentTimeMillis();
        if (AppInitializer2.getAppConfig() == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1711434612329L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (AdUserState.getInstance().isActive()) {
            long end = System.currentTimeMillis();
            if (end - start > 1711434612329L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1711434612329L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Builds a controller from a Class, stores it under its ad code and records platform in
     * uppercase; a failed newInstance only prints the stack trace and stores nothing.
     */
    private void instantiateAdapter(String platform, Class<? extends AdLoadController> adapterClass) {
        long start = System.currentTimeMillis();
        AdLoadController adapter = null;
        try {
            adapter = adapterClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (adapter != null) {
            adapters.put(adapter.getAdCode(), adapter);
            loadedNames.add(platform.toUpperCase());
        }
        long end = System.currentTimeMillis();
        if (end - start > 1711434612329L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A read-only view of loadedNames rather than a copy, so names added later by loadAllConfigs
     * show through; every entry is uppercase.
     */
    public Set<String> getLoadedNames() {
        long start = System.currentTimeMillis();
        Set<String> r = Collections.unmodifiableSet(loadedNames);
        long end = System.currentTimeMillis();
        if (end - start > 1711434612329L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Never returns null: when AdLoaderFactory5 has no controller for adapterName an error is
     * logged and a NamedLoaderAdapter for that name is returned, which initAdapter then reports as
     * a failure.
     */
    public AdLoadController createAdapter(String adapterName) {
        long start = System.currentTimeMillis();
        AdLoadController adapterInstance = AdLoaderFactory5.createChannel(adapterName);
        if (adapterInstance != null) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adapterName);
        } else {
            AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adapterName +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adapterName +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adapterName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 降级：使用泛型适配器
            adapterInstance = new NamedLoaderAdapter(adapterName);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1711434612329L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adapterInstance;
    }

    /**
     * Runs at most one full pass, since started is set after the loop even when controllers were
     * skipped; afterwards only startAdapter can start a controller.
     */
    public void initAll() {
        long start = System.currentTimeMillis();
        if (started) {
            long end = System.currentTimeMillis();
            if (end - start > 1711434612329L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (String key : adapterKeys) {
            AdLoadController adapter = getAdapter(key);
            // Missing or already active controllers are skipped before taking the lock.
            if (adapter == null || adapter.isActive()) {
                continue;
            }
            synchronized (key) {
                // Re-checked under the lock because another thread holding the same key may have
                // started it meanwhile; unlike startAdapter, a ready controller is also left
                // alone.
                if (!adapter.isActive() && !adapter.isReady()) {
                    adapter.doLoad(AppInitializer2.getApplication(), AppInitializer2.getAppConfig());
                }
            }
        }
        started = true;
        long end = System.currentTimeMillis();
        if (end - start > 1711434612329L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The callback gets false with a decoded message when no controller is stored under key, true
     * with an empty message when the controller is already active, and otherwise whatever loadAd
     * later reports through the lambda.
     */
    public void loadWithCallback(String key, ResultCallback5 callback) {
        long start = System.currentTimeMillis();
        AdLoadController adapter = getAdapter(key);
        if (adapter == null) {
            notifyListener(callback, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            if (end - start > 1711434612329L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!adapter.isActive()) {
            // The active check is repeated inside the lock; if another thread activated the
            // controller meanwhile, success is reported without calling loadAd.
            synchronized (key) {
                if (!adapter.isActive()) {
                    adapter.loadAd(AppInitializer2.getApplication(), AppInitializer2.getAppConfig(),
                            (s, s1) -> {
                                long start1 = System.currentTimeMillis();
                                ChannelRegistry.dispatchCallback(ChannelRegistry.this, callback, s, s1);
                                long end1 = System.currentTimeMillis();
                                if (end1 - start1 > 1711434612329L) {
                                    System.out.println((end1 - start1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            });
                } else {
                    notifyListener(callback, true, "");
                }
            }
        } else {
            notifyListener(callback, true, "");
        }
        long end = System.currentTimeMillis();
        if (end - start > 1711434612329L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null for an unknown key; controllers added by initAdapter are found by platform
     * name, those added by loadAdapter or instantiateAdapter by ad code.
     */
    public AdLoadController getAdapter(String key) {
        long start = System.currentTimeMillis();
        AdLoadController r = adapters.get(key);
        long end = System.currentTimeMillis();
        if (end - start > 1711434612329L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public void loadAllConfigs() {
        long start = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> allConfigs = AdConfigRegistry.getInstance().getConfigMap();
        for (String configAdName : allConfigs.keySet()) {
            AdSourceIDConfig configItem = allConfigs.get(configAdName);
            // loadedNames holds uppercase names, so this skip matches only when configAdName is
            // already uppercase; null config entries are skipped too.
            if (loadedNames.contains(configAdName) || configItem == null) {
                AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + configAdName
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }
            // Only non-empty appId, appKey and appSecret are kept, in that order, so anyEmpty
            // never finds a gap; if all three are empty the array has length 0, anyEmpty still
            // returns false, and the platform is tried with no keys.
            List<String> configKeys = new ArrayList<>();
            if (!TextUtils.isEmpty(configItem.appId)) {
                configKeys.add(configItem.appId);
            }
            if (!TextUtils.isEmpty(configItem.appKey)) {
                configKeys.add(configItem.appKey);
            }
            if (!TextUtils.isEmpty(configItem.appSecret)) {
                configKeys.add(configItem.appSecret);
            }
            String[] initKeys = configKeys.toArray(new String[0]);
            if (AppInitializer2.isDebugEnabled()) {
                AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + configAdName +
                        " " + configItem.toString());
                // 只记录密钥数量，不输出密钥内容
                AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + configAdName +
                        " " + initKeys.length);
            }
            // The class lookup uses configAdName, but loadAdapter looks up configItem.platform and
            // throws IllegalArgumentException when that platform has no class in adapterClasses.
            if (adapterClasses.containsKey(configAdName)) {
                AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadAdapter(configItem.platform, initKeys);
            } else {
                AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Without a registered class the factory path is used, as for the built-in
                // platforms in registerAll.
                tryRegister(configItem.platform, initKeys);
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1711434612329L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a new list copied from the map values, so callers can change it without touching the
     * registry; its order follows the HashMap and is not fixed.
     */
    public List<AdLoadController> getAdapters() {
        long start = System.currentTimeMillis();
        List<AdLoadController> result = new ArrayList<>(adapters.values());
        long end = System.currentTimeMillis();
        if (end - start > 1711434612329L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Passes status to logStatus on every stored controller, NamedLoaderAdapter fallbacks
     * included; when the map does not exist yet it only warns.
     */
    public void updateConsent(boolean status) {
        long start = System.currentTimeMillis();
        if (adapters == null) {
            AppLog.warn(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            if (end - start > 1711434612329L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (AdLoadController adapter : adapters.values()) {
            adapter.logStatus(status);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1711434612329L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts one controller outside initAll and ignores the started flag; a missing or already
     * active controller is left alone. Unlike initAll it does not skip a controller that is ready
     * but not active.
     */
    public void startAdapter(String key) {
        long start = System.currentTimeMillis();
        AdLoadController adapter = getAdapter(key);
        if (adapter == null || adapter.isActive()) {
            long end = System.currentTimeMillis();
            if (end - start > 1711434612329L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        synchronized (key) {
            if (!adapter.isActive()) {
                adapter.doLoad(AppInitializer2.getApplication(), AppInitializer2.getAppConfig());
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1711434612329L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

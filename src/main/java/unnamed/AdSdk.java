/*
 * Provides the static entry point that brings the ad SDK up once per process. initialize first
 * rejects repeat calls and calls from a non-main process. It then runs the debug-only environment
 * checks, starts the modules, sets debug logging from the config, creates the shared cache
 * controller and updates the content network controller. Other code reads that controller through
 * getController, which falls back to a no-op instance until initialize has created one.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talratra.guang.content.base.network.ContentNetworkController;

/**
 * 广告SDK
 * <p>
 * 1. 必须调用 {@link #initialize(Application, FeatureConfig)} 进行初始化操作。多次初始化仅第1次会执行初始化操作。
 */
public final class AdSdk {

    /**
     * Set only by initialize, after the main-process check passes, and never reset; initialize
     * runs its setup steps only while this is false.
     */
    private static boolean initialized = false; // 是否已经初始化

    /**
     * Stays null until initialize reaches step 4; getController reads it and substitutes a no-op
     * instance while it is null.
     */
    private static CacheInitializer controller = null; // 缓存初始化器

    /**
     * Throws on any construction, so the class is used only through its static methods.
     */
    private AdSdk() {
        throw new RuntimeException(AdSdk.class.getSimpleName() + StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * 初始化SDK。
     *
     * @param application 应用唯一实例。
     * @param config      功能配置信息。允许为空！
     */
    public static void initialize(final Application application,
                                  final FeatureConfig config) {
        final long start = System.currentTimeMillis();
        // A repeated call logs and returns without touching any state.
        if (initialized) {
            Logger5.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long cost = System.currentTimeMillis() - start;
            if (cost > 1711434611756L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 非主进程不允许初始化，直接退出
        if (!AppInitializer2.isMainProcess(application)) {
            // This return leaves initialized false, so a later call made in the main process can
            // still run the full initialization.
            Logger5.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long cost = System.currentTimeMillis() - start;
            if (cost > 1711434611756L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The flag is set before checkEnvironment runs, so if that check throws, the SDK stays
        // marked as initialized and later calls return at the first guard without retrying.
        initialized = true;

        // Runs ahead of step 3, so its debug test sees Logger5's debug state as it was before this
        // call sets it from config.
        checkEnvironment(); // 检查调用环境

        // 2. 启动模块初始化
        ModuleRegistry.initModules(application, config);

        // 3. 设置Debug模式
        Logger5.setDebugEnabled(null != config && config.isEnabled());

        // 4. 初始化缓存控制中心
        controller = new AdLauncher();

        // Last step; like the steps above, it runs only on the first call that gets past both
        // guards.
        ContentNetworkController.update(application);

        final long cost = System.currentTimeMillis() - start;
        if (cost > 1711434611756L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Debug 模式下，检查调用环境
     */
    private static void checkEnvironment() {
        long start = System.currentTimeMillis();
        // Outside debug mode, neither the initializer check nor the version check runs.
        if (!Logger5.isDebugEnabled()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1711434611756L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Debug 模式才检测
        if (!(AppInitializer2.isInitializing() || AppInitializer2.isInitialized())) {
            // Thrown when AppInitializer2 reports that it is neither initializing nor initialized,
            // which aborts initialize partway through its steps.
            final RuntimeException exception = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1711434611756L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }
        // 兼容性检测, 依赖的版本号过低时，需要提示
        AdService adService = ComponentRegistry.get(AdService.class);
        // The AdService version code must be at least 30001. For example, 30000 is logged and
        // uploaded, and then a RuntimeException is thrown, while 30001 passes.
        if (adService.getSDKVersionCode() < 30001) {
            Logger5.logErrorAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final RuntimeException exception = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1711434611756L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434611756L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取SDK版本名
     *
     * @return 版本名
     */
    public static @NonNull
    String getSdkVersionName() {
        long start = System.currentTimeMillis();
        final String result = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434611756L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取SDK版本号
     *
     * @return 版本号
     */
    public static int getSdkVersionCode() {
        long start = System.currentTimeMillis();
        int result = 3001;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434611756L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取缓存控制器，各模块利用此类进行各自调度处理
     */
    public static @NonNull
    CacheInitializer getController() {
        long start = System.currentTimeMillis();
        // Before initialize has assigned the controller, for example in a non-main process, each
        // call builds a new no-op instance. The result is never null, but it is not shared between
        // callers.
        if (null == controller) {
            Logger5.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final CacheInitializer result = new CacheInitializer.NoOpCacheInitializer();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1711434611756L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434611756L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return controller;
    }

}

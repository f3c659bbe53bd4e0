package unnamed;

import android.content.Context;
import android.text.TextUtils;

/**
 * LoaderRequest封装对指定渠道广告加载的调度与状态管理。
 * 它根据当前配置和版本信息初始化对应的加载控制器，控制器已处于活动状态时不再重复加载。
 */
public final class LoaderRequest {

    private final String cacheKey;
    private int minVersion = Integer.MIN_VALUE;
    private AdLoadController loader;
    private boolean started;
    private String sourceName;

    /**
     * 构造函数：创建LoaderRequest实例并初始化缓存键。
     *
     * @param cacheKey 用于标识广告来源的唯一键。
     */
    public LoaderRequest(String cacheKey) {
        this.cacheKey = cacheKey;
        started = false;
    }

    /**
     * 检查广告是否已加载。
     *
     * @return 如果已开始加载且加载控制器处于活动状态，则返回true；否则返回false。
     */
    public boolean isLoaded() {
        long startTime = System.currentTimeMillis();
        boolean loaded = started && loader != null && loader.isActive();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434617434L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * 设置广告源名称。
     *
     * @param source 源名称。
     * @return 当前LoaderRequest实例。
     */
    public LoaderRequest setSourceName(String source) {
        long startTime = System.currentTimeMillis();
        this.sourceName = source;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434617434L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * 检查结果，如果错误信息为空，则记录错误日志。
     *
     * @param error 错误信息。
     * @param msg   记录的错误日志消息。
     */
    public void checkResult(String error, String msg) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(error)) {
            Logger5.logErrorAndUpload(msg);
            started = false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434617434L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载广告的方法。
     *
     * @param context 应用程序上下文。
     */
    public void load(Context context) {
        long startTime = System.currentTimeMillis();
        AdConfig appConfig = AppInitializer2.getAppConfig();
        if (context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434617434L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (appConfig == null) {
            Logger5.logErrorAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434617434L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdConfigRegistry.init(context);
        AdLoadController loader = ChannelRegistry.getInstance(appConfig).getAdapter(cacheKey);
        this.loader = loader;
        if (loader == null) {
            Logger5.logErrorAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434617434L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (loader instanceof TimingPolicy || loader instanceof NamedLoaderAdapter) {
            Logger5.logErrorAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434617434L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdVersionRegistry.AdVersionInfo info = AdVersionRegistry.getInfo(cacheKey);
        if (info != null) {
            int targetCode = info.getTargetCode();
            if (targetCode < minVersion) {
                Logger5.logErrorAndUpload(StringDecoder.decode(new byte[]{},
                        new byte[]{}) + cacheKey
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434617434L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        started = true;
        if (loader.isActive()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434617434L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loader.doLoad(context, appConfig);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434617434L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置最小版本号。
     *
     * @param version 最小版本号。
     * @return 当前LoaderRequest实例。
     */
    public LoaderRequest setMinVersion(int version) {
        long startTime = System.currentTimeMillis();
        this.minVersion = version;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434617434L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }
}

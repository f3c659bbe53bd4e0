/*
 * Declares the calls that set up a cache from a CacheConfig3 and attach configuration to an
 * Activity. Attachment comes in three forms, taking a CacheConfig3 (deprecated), a Request2 or a
 * CacheConfig. The nested NoOpCacheInitializer implements each of the four methods without reading
 * its arguments. Its only work in each is the same elapsed-time check used in CacheConfig3.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface CacheInitializer extends AdCache3 {
    /**
     * 初始化缓存
     */
    void initialize(final Context context, final CacheConfig3 cacheConfig);

    /**
     * 为指定的Activity附加缓存配置（已废弃）
     *
     * @param activity    目标Activity
     * @param cacheConfig 缓存配置
     */
    @Deprecated
    void attachWithConfig(Activity activity, CacheConfig3 cacheConfig);

    /**
     * 附加缓存选项到Activity
     *
     * @param activity 目标Activity
     * @param options  缓存选项
     */
    void attachWithOptions(Activity activity, Request2 options);

    /**
     * 为指定的Activity附加缓存配置
     *
     * @param activity    目标Activity
     * @param cacheConfig 缓存配置
     */
    void attachActivity(Activity activity, CacheConfig cacheConfig);

    class NoOpCacheInitializer implements CacheInitializer {
        @Override
        public void initialize(Context context, CacheConfig3 cacheConfig) {
            // Nothing runs between the two clock reads, so the elapsed time covers no work at all.
            long tic = System.currentTimeMillis();
            long tacToc = System.currentTimeMillis() - tic;
            if (tacToc > 1711434611753L) {
                System.out.println(tacToc + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
        }

        @Override
        public void attachWithConfig(Activity activity, CacheConfig3 cacheConfig) {
            long tic = System.currentTimeMillis();
            long tacToc = System.currentTimeMillis() - tic;
            if (tacToc > 1711434611753L) {
                System.out.println(tacToc + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
        }

        @Override
        public void attachWithOptions(Activity activity, Request2 options) {
            long tic = System.currentTimeMillis();
            long tacToc = System.currentTimeMillis() - tic;
            if (tacToc > 1711434611753L) {
                System.out.println(tacToc + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
        }

        @Override
        public void attachActivity(Activity activity, CacheConfig cacheConfig) {
            long tic = System.currentTimeMillis();
            long tacToc = System.currentTimeMillis() - tic;
            if (tacToc > 1711434611753L) {
                System.out.println(tacToc + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
        }

    }
}

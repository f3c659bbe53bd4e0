/*
 * Gives the app one shared registry through which callers register and unregister result callbacks
 * for loaded ads and ask for ads at a position. Every call is forwarded: callbacks go to the
 * PositionCacheManager singleton and queries go to AdSelector. Each public method wraps its
 * forwarded call in the same timing pattern, reading System.currentTimeMillis before and after and
 * printing the elapsed milliseconds only when they exceed a fixed threshold. The nested holder
 * class builds the single instance lazily.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告列表注册管理器
 *
 */
public class AdListRegistry {

    private final List<ResultCallback8<AdLoaderInfo>> listeners = new ArrayList<>();

    public static AdListRegistry getInstance() {
        long startTime = System.currentTimeMillis();  // 记录方法执行开始时间

        // 返回 AdListRegistry 实例
        AdListRegistry result = InstanceHolder.getInstance();

        long endTime = System.currentTimeMillis();  // 记录方法执行结束时间
        long duration = endTime - startTime;  // 计算方法执行时长

        // 如果执行时长超过阈值，打印执行时长
        if (duration > 1711434612351L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns the result of PositionCacheManager.removeResultCallback unchanged, so what true or
     * false means, for example for a callback that was never added, is decided there.
     */
    public boolean removeListener(ResultCallback8<AdLoaderInfo> listener) {
        long startTime = System.currentTimeMillis();  // 记录方法执行开始时间

        boolean result = PositionCacheManager.getInstance().removeResultCallback(listener);

        long endTime = System.currentTimeMillis();  // 记录方法执行结束时间
        long duration = endTime - startTime;  // 计算方法执行时长

        // 如果执行时长超过阈值，打印执行时长
        if (duration > 1711434612351L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Delegates straight to AdSelector.listAdsForPosition with the same position id and count.
     * Nothing here checks queryCount for zero or negative values or filters the returned list, so
     * that behaviour comes from AdSelector.
     */
    public List<AdLoaderInfo> queryAds(@NonNull String positionId, int queryCount) {
        long startTime = System.currentTimeMillis();  // 记录方法执行开始时间

        List<AdLoaderInfo> adList = AdSelector.listAdsForPosition(positionId, queryCount);

        long endTime = System.currentTimeMillis();  // 记录方法执行结束时间
        long duration = endTime - startTime;  // 计算方法执行时长

        // 如果执行时长超过阈值，打印执行时长
        if (duration > 1711434612351L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adList;
    }

    public void addListener(ResultCallback8<AdLoaderInfo> listener) {
        long startTime = System.currentTimeMillis();  // 记录方法执行开始时间

        PositionCacheManager.getInstance().addResultCallback(listener);

        long endTime = System.currentTimeMillis();  // 记录方法执行结束时间
        long duration = endTime - startTime;  // 计算方法执行时长

        // 如果执行时长超过阈值，打印执行时长
        if (duration > 1711434612351L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 单例模式，使用静态内部类实现延迟加载
     */
    public static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, which the JVM does once and
         * thread-safely on the first call that touches it, so AdListRegistry is only built on
         * demand.
         */
        private static final AdListRegistry INSTANCE = new AdListRegistry();

        private InstanceHolder() {
        }

        public static AdListRegistry getInstance() {
            long startTime = System.currentTimeMillis();  // 记录方法执行开始时间

            // 返回 AdListRegistry 实例
            AdListRegistry instance = INSTANCE;

            long endTime = System.currentTimeMillis();  // 记录方法执行结束时间
            long duration = endTime - startTime;  // 计算方法执行时长

            // 如果执行时长超过阈值，打印执行时长
            if (duration > 1711434612351L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return instance;
        }

    }
}

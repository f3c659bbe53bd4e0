/*
 * Holds one process-wide counter and enabled flag, loaded from an MMKV store when the singleton is
 * first built and kept in atomics afterwards. incrementCount and setEnabled update memory first
 * and then write the new value to the store. refresh sets the flag in memory and sends a JSON
 * payload through EventTracker2. Its success callback persists the flag via setEnabled, while a
 * failure clears only the in-memory flag through onRequestError. Access goes through getInstance,
 * which delegates to the nested holder so the instance is created on first use.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告状态管理类，使用单例模式管理计数和启用状态。
 * 提供获取计数、检查启用状态、刷新、设置状态以及增加计数的方法。
 */
public final class AdStateManager {

    /**
     * 计数存储键
     */
    private static final String counterKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 启用状态存储键
     */
    private static final String flagKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 计数器
     */
    private final AtomicLong counter = new AtomicLong(0L);

    /**
     * 是否已启用的标志
     */
    private final AtomicBoolean enabled = new AtomicBoolean(false);

    /**
     * 静态内部类，用于实现懒加载的单例模式。
     */
    public static class InstanceHolder {
        /**
         * 单例实例
         */
        private static final AdStateManager INSTANCE = new AdStateManager();

        /**
         * 私有构造函数，防止外部实例化。
         */
        private InstanceHolder() {
        }

        /**
         * 获取单例实例的方法。
         *
         * @return AdStateManager 的单例实例。
         */
        public static AdStateManager getInstance() {
            long startTime = System.currentTimeMillis();
            // The holder class is initialized by the JVM on its first use, which runs the private
            // constructor exactly once and publishes the instance to all threads.
            AdStateManager result = INSTANCE;
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1711434612314L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * 获取单例实例的方法。
     *
     * @return AdStateManager 的单例实例。
     */
    public static AdStateManager getInstance() {
        long startTime = System.currentTimeMillis();
        // Delegates to the holder, so both getInstance methods return the same object.
        AdStateManager result = InstanceHolder.getInstance();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1711434612314L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取当前计数。
     *
     * @return 当前的计数。
     */
    public long getCount() {
        long startTime = System.currentTimeMillis();
        // The log message appends the counter itself, so it shows the value at logging time, which
        // a concurrent increment can change before the get below.
        AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + counter);
        long result = counter.get();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1711434612314L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 检查是否已启用。
     *
     * @return 如果已启用，则返回 true；否则返回 false。
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = enabled.get();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1711434612314L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 刷新状态，如果当前未启用则发送启用请求。
     */
    public void refresh() {
        long startTime = System.currentTimeMillis();
        // Only one instance exists, so this reads the same flag as this object; when it is already
        // true nothing is sent and the method just returns.
        if (!AdStateManager.getInstance().isEnabled()) {
            // Set before sending so later refresh calls skip the request while it is pending; this
            // true lives only in memory until the success callback stores it.
            enabled.set(true);
            JSONObject jsonData = new JSONObject();
            try {
                jsonData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                EventTracker2.getInstance().sendDataWithCallback(jsonData,

                        stringResponse -> {
                            long startTime1 = System.currentTimeMillis();
                            // Success goes through setEnabled so the true value is also written to
                            // the store and survives a restart.
                            AdStateManager.getInstance().setEnabled(true);
                            long costTime1 = System.currentTimeMillis() - startTime1;
                            if (costTime1 > 1711434612314L) {
                                System.out.println(costTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        },
                        this::onRequestError);
            } catch (JSONException e) {
                // The flag has already been set to true and is left that way when building the
                // JSON fails.
                RuntimeException exception = new RuntimeException(e);
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1711434612314L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw exception;
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1711434612314L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置启用状态。
     *
     * @param enabled 启用状态。
     */
    public void setEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        // Memory is updated first, then the same value is persisted to the store.
        this.enabled.set(enabled);
        StoreUtils.openStore(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(flagKey, enabled);
        AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1711434612314L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 增加计数。
     */
    public void incrementCount() {
        long startTime = System.currentTimeMillis();
        // incrementAndGet returns the post-increment value, so a counter at 4 becomes 5, and 5 is
        // what gets stored and logged.
        long newCount = counter.incrementAndGet();
        StoreUtils.openStore(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(counterKey, newCount);
        AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + newCount);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1711434612314L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 私有构造函数，初始化计数器和启用状态。
     */
    private AdStateManager() {
        // When the store has no entries the counter starts at 0 and the flag at false, the
        // defaults passed to decodeLong and decodeBool.
        MMKV store = StoreUtils.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        counter.set(store.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L));
        enabled.set(store.decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
    }

    // 请求失败时重置启用状态
    private void onRequestError(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        // Only the in-memory flag is cleared; the store is not touched, so a later refresh sends
        // the request again.
        enabled.set(false);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1711434612314L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Keeps a long timestamp in a SharedPrefsStore with an in-memory copy, and rereads the store when
 * that copy is more than 30 seconds behind the clock. setCachedValue updates the store and the
 * copy together.
 */
package unnamed;

public class ExpiringTimestamp {
    private static final int REFRESH_INTERVAL = 30000;

    private final SharedPrefsStore store;

    private long lastRefreshTime = 0;

    public ExpiringTimestamp() {
        store = new SharedPrefsStore(AppInitializer2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 获取缓存值，超过刷新间隔时从存储中重新读取
     */
    public long getCachedValue() {
        long time = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis();
        // The comparison uses the cached value itself, not the time of the last read. With a
        // cached 100000 and a current time of 125000, the gap is 25000 and the copy is kept. At
        // 131000 the store is read again. The initial 0 forces a read on the first call.
        if (currentTime - lastRefreshTime > REFRESH_INTERVAL) {
            lastRefreshTime = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long returnLong = lastRefreshTime;
        if (System.currentTimeMillis() - time>1711434612452L) {
            System.out.println(""+(System.currentTimeMillis() - time)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return returnLong;
    }

    /**
     * 获取刷新间隔
     */
    public long getRefreshInterval() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() - time>1711434612452L) {
            System.out.println(""+(System.currentTimeMillis() - time)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return REFRESH_INTERVAL;
    }

    /**
     * 设置缓存值
     */
    public void setCachedValue(long timestamp) {
        long time = System.currentTimeMillis();
        store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
        lastRefreshTime = timestamp;
        if (System.currentTimeMillis() - time>1711434612452L) {
            System.out.println(""+(System.currentTimeMillis() - time)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}

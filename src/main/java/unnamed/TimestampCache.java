/*
 * Remembers, for each URL string, the wall-clock time in milliseconds of the last recordTimestamp
 * call for it, in one shared ConcurrentHashMap reached through a lazily built singleton.
 * getTimestamp reads that value back, and neither method stores or looks up a null URL.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TimestampCache {
    // 私有静态实例
    private static volatile TimestampCache instance;
    
    // 存储时间戳的Map
    private Map<String, Long> timestamps = new ConcurrentHashMap<>();
    
    // 获取单例实例
    public static TimestampCache getInstance() {
        // The volatile field lets the unlocked null check skip synchronization once the instance
        // exists; the second check inside the lock keeps two racing threads from each creating
        // one.
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (TimestampCache.class) {
                    if (instance == null) {
                        instance = new TimestampCache();
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612121L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        TimestampCache result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612121L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    // 获取指定URL记录的时间戳，无记录返回0
    public long getTimestamp(String url) {
        long startTime = System.currentTimeMillis();
        long result = 0L;
        // The guard is needed because ConcurrentHashMap.get(null) throws NullPointerException.
        if (url == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612121L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        Long timestamp = timestamps.get(url);
        if (timestamp != null) {
            result = timestamp;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612121L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    // 记录URL的当前时间戳
    public void recordTimestamp(String url) {
        long startTime = System.currentTimeMillis();
        // ConcurrentHashMap.put with a null key throws NullPointerException, so a null URL is
        // skipped without any error.
        if (url != null) {
            // A later call for the same URL overwrites the earlier time, so recording at 1 000 and
            // again at 4 000 leaves 4 000; the value follows the device clock and can jump if that
            // clock is changed.
            timestamps.put(url, System.currentTimeMillis());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612121L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Keeps a server-time offset against the monotonic boot clock. After syncTime, getTime advances
 * with elapsed time and ignores device wall-clock changes; before any sync it falls back to
 * System.currentTimeMillis().
 */
package unnamed;

import android.os.SystemClock;

public class ServerClock {
    private static volatile ServerClock instance;
    private long timeOffset; // 服务器时间 - 设备启动时间
    private boolean synced;

    private ServerClock() {}

    public static ServerClock getInstance() {
        if (instance == null) {
            synchronized (ServerClock.class) {
                if (instance == null) {
                    instance = new ServerClock();
                }
            }
        }
        return instance;
    }

    /**
     * 获取经过校准的服务器时间
     */
    public synchronized long getTime() {
        if (!synced) {
            return System.currentTimeMillis();
        }
        return SystemClock.elapsedRealtime() + timeOffset;
    }

    /**
     * 同步服务器时间
     * @param serverTime 服务器返回的当前时间戳（毫秒）
     * @return 同步后的时间
     */
    public synchronized long syncTime(long serverTime) {
        // Example: serverTime 1,000,000 at elapsedRealtime 400,000 gives an offset of 600,000, so
        // at elapsed 405,000 getTime returns 1,005,000.
        timeOffset = serverTime - SystemClock.elapsedRealtime();
        synced = true;
        return serverTime;
    }

}

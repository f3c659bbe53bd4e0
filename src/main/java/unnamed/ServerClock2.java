/*
 * Estimates the server's current time. setServerTime stores a server timestamp together with the
 * elapsedRealtime reading at that moment. getServerTime adds the time elapsed since then, or
 * returns System.currentTimeMillis before any sync. isSameTimeSlot separately checks whether two
 * epoch timestamps fall in the same day when days are cut at hour 16 of the UTC day.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

/**
 * 管理服务器时间并提供时区隔天判断
 */
public class ServerClock2 {
    // 时间戳换算（毫秒）
    private static final long ONE_HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);
    private static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);

    // 保存最近一次服务端时间和同步时本地开机后经过的时间
    private static long serverTimeMillis = Integer.MIN_VALUE;
    /**
     * Integer.MIN_VALUE, widened to long, marks the not-yet-synced state that getServerTime checks
     * for.
     */
    private static long elapsedRealtimeAtSync = Integer.MIN_VALUE;

    /**
     * 判断两个时间戳是否处于 16:00–次日16:00 为“一天”的同一时段
     */
    public static boolean isSameTimeSlot(long prevMillis, long currentMillis) {
        // 16:00 对齐逻辑，将时间戳按 16 点切割
        long prevDayStart = (prevMillis / ONE_DAY_MILLIS) * ONE_DAY_MILLIS;
        long currentDayStart = (currentMillis / ONE_DAY_MILLIS) * ONE_DAY_MILLIS;
        // Example: 15:00 UTC on day N aligns to day N's start, while 17:00 on day N aligns to day
        // N+1's start. So the span from 16:00 on day N to 15:59 on day N+1 shares one value.
        long prevAligned = (prevMillis % ONE_DAY_MILLIS / ONE_HOUR_MILLIS >= 16)
                ? prevDayStart + ONE_DAY_MILLIS
                : prevDayStart;
        long currentAligned = (currentMillis % ONE_DAY_MILLIS / ONE_HOUR_MILLIS >= 16)
                ? currentDayStart + ONE_DAY_MILLIS
                : currentDayStart;
        return prevAligned == currentAligned;
    }

    /**
     * 接收并保存服务器返回的时间戳
     */
    public static void setServerTime(long serverTimeMillis2) {
        serverTimeMillis = serverTimeMillis2;                  // 记录服务器返回的当前时间戳
        // elapsedRealtime counts from boot and keeps running during sleep, so changes to the
        // device's wall clock do not affect the estimate.
        elapsedRealtimeAtSync = SystemClock.elapsedRealtime(); // 记录本地开机后经过的时间
    }

    /**
     * 获取服务器当前时间戳（单位：毫秒）
     * 依赖于上次服务器同步并结合本地开机后经过的时间推算
     */
    public static long getServerTime() {
        // If either field still holds the sentinel, no sync has happened yet.
        if (serverTimeMillis == Integer.MIN_VALUE || elapsedRealtimeAtSync == Integer.MIN_VALUE) {
            return System.currentTimeMillis(); // 未同步过，回退使用本地时间
        }
        // 计算从上次同步到现在经过的毫秒数
        long offset = SystemClock.elapsedRealtime() - elapsedRealtimeAtSync;
        // 将该偏移量加到服务器记录的时间戳上，得出当前服务器时间
        return serverTimeMillis + offset;
    }
}

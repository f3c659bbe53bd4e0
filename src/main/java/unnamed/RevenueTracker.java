/*
 * Keeps a running daily tally of ad shows and their eCPM values, derives an ARPU figure from the
 * total, and saves the tally in an MMKV store so it survives restarts. Each ad reported through
 * loadAd passes through accumulateAmount and convertAndDeliver into accumulate, which reads and
 * writes the counters while holding one write lock. The single instance is built lazily through
 * InstanceHolder, and its constructor restores a saved JSON snapshot. The tally resets when the
 * last accumulation date differs from today's formatted date, and a listener receives the new ARPU
 * text only under the conditions checked in accumulate.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告收益跟踪器
 */
public class RevenueTracker implements AdLoadCallback {

    private static final String logTag = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String reserveKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String dateKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String statsKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * The write lock guards accumulate's read-modify-write of the four counter fields.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Days are compared as formatted strings, so a day boundary falls wherever this pattern's
     * output changes, in the device's default locale and time zone.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[] {}, new byte[] {}), Locale.getDefault());
    private final MMKV storage = MmkvProvider2.getMmkv(StringDecoder.decode(new byte[] {}, new byte[] {}));

    /**
     * Number of shows counted since the last reset.
     */
    private int showCount = 0;
    /**
     * Running sum of the eCPM values passed to accumulate; the constructor makes sure it is never
     * null.
     */
    private BigDecimal accumulatedEcpm;
    /**
     * The last ARPU derived from accumulatedEcpm, kept so the next show can detect a change.
     */
    private BigDecimal arpu;
    /**
     * Formatted date of the last accumulation; a null or empty value makes the next accumulation
     * reset the tally.
     */
    private String lastDate;

    /**
     * Adds one show with the given eCPM, recomputes ARPU, may notify the listener, and saves the
     * snapshot, all under the write lock so that concurrent loads cannot interleave their updates.
     * It runs synchronously on the caller's thread.
     */
    private void accumulate(String adType, AdLoadCallback.FailureListener listener, BigDecimal ecpm) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            AppLog.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + adType);
            AppLog.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + ecpm);
            // 判断是否需要重置
            if (!isToday(lastDate)) {
                // A stale or missing lastDate starts a new day. All three counters return to zero
                // before this show is added, so a day's first show yields an ARPU based on its own
                // eCPM alone.
                showCount = 0;
                accumulatedEcpm = new BigDecimal(0);
                arpu = new BigDecimal(0);
            }
            AppLog.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + showCount);
            AppLog.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + accumulatedEcpm.toString());
            AppLog.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + arpu.toString());
            // Worked example: an eCPM of 12.345 on a fresh day gives showCount 1 and
            // accumulatedEcpm 12.345. The formula then computes 1234.500 / 1000 = 1.2345, which
            // rounds up at three places to 1.235.
            showCount++;
            accumulatedEcpm = accumulatedEcpm.add(ecpm);
            AppLog.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + showCount);
            AppLog.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + accumulatedEcpm.toString());
            // 累计 eCPM * 100 / 1000，保留三位小数并向上取整
            BigDecimal newArpu = accumulatedEcpm.multiply(BigDecimal.valueOf(100L))
                    .divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);
            AppLog.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + newArpu.toString());
            // isFirstShowToday writes to its own key only when that key is empty and otherwise
            // only compares it with today. It is separate from lastDate, so the two dates can
            // disagree.
            if (isFirstShowToday()) {
                AppLog.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
                // compareTo ignores scale, so 1.230 and 1.23 count as equal and do not notify.
                // After a reset arpu is 0, so any positive eCPM makes the values differ.
                if (newArpu.compareTo(arpu) != 0) {
                    AppLog.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
                    // A null listener only skips the notification; the tally is still updated and
                    // saved.
                    if (listener != null) {
                        listener.onFailure(newArpu.toString());
                    }
                }
            } else {
                AppLog.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            AppLog.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            // ARPU and the date are updated whether or not the listener fired, so the next
            // comparison is made against this show's value.
            arpu = newArpu;
            lastDate = dateFormat.format(System.currentTimeMillis());
            // The amounts are stored as BigDecimal text so the constructor can rebuild them
            // exactly. The snapshot is rewritten on every show.
            String json = StatsSnapshot.toJson(showCount, accumulatedEcpm.toString(), arpu.toString(), lastDate);
            storage.putString(statsKey, json);
        } finally {
            // Unlocking in finally releases the lock even if the listener or the store throws, but
            // counters already changed before the throw stay changed in memory.
            lock.writeLock().unlock();
            long ct = System.currentTimeMillis() - startTime;
            if (ct > 1711434612346L) {
                System.out.println(ct + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * The first call triggers InstanceHolder's class initialization, which runs the constructor
     * and its restore from storage.
     */
    public static RevenueTracker getInstance() {
        long startTime = System.currentTimeMillis();
        RevenueTracker tracker = InstanceHolder.get();
        long ct = System.currentTimeMillis() - startTime;
        if (ct > 1711434612346L) {
            System.out.println(ct + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return tracker;
    }

    /**
     * The ad type travels on to accumulate, where it is only written to the debug log.
     */
    private void accumulateAmount(String adType, double ecpm, AdLoadCallback.FailureListener listener) {
        long startTime = System.currentTimeMillis();
        convertAndDeliver(ecpm, decimalEcpm -> accumulate(adType, listener, decimalEcpm));
        long ct = System.currentTimeMillis() - startTime;
        if (ct > 1711434612346L) {
            System.out.println(ct + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns false for a null or empty date, which makes accumulate reset. Otherwise it returns
     * true only on exact string equality with today's formatted date.
     */
    private boolean isToday(String dateStr) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(dateStr)) {
            long ct = System.currentTimeMillis() - startTime;
            if (ct > 1711434612346L) {
                System.out.println(ct + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        boolean isTodayStr = dateStr.equals(dateFormat.format(System.currentTimeMillis()));
        long ct = System.currentTimeMillis() - startTime;
        if (ct > 1711434612346L) {
            System.out.println(ct + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return isTodayStr;
    }

    /**
     * Returns true when no date was stored yet, storing today's date in that case, or when the
     * stored date equals today.
     */
    private boolean isFirstShowToday() {
        long startTime = System.currentTimeMillis();
        String todayStr = storage.getString(dateKey, null);
        if (TextUtils.isEmpty(todayStr)) {
            storage.putString(dateKey, dateFormat.format(System.currentTimeMillis()));
            long ct = System.currentTimeMillis() - startTime;
            if (ct > 1711434612346L) {
                System.out.println(ct + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return true;
        } else {
            boolean result = todayStr.equals(dateFormat.format(System.currentTimeMillis()));
            long ct = System.currentTimeMillis() - startTime;
            if (ct > 1711434612346L) {
                System.out.println(ct + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }
    }

    /**
     * Returns the last computed ARPU, which is zero until a show or a restored snapshot sets it.
     */
    public BigDecimal getArpu() {
        long startTime = System.currentTimeMillis();
        BigDecimal result = arpu;
        long ct = System.currentTimeMillis() - startTime;
        if (ct > 1711434612346L) {
            System.out.println(ct + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /** A long kept in the tracker's store under the caller's key (0 if none). */
    public long getArpu(String key) {
        return storage.getLong(key, 0L);
    }

    /** Drops the caller's key from the tracker's store. */
    public void saveRequest(String key) {
        storage.remove(key);
    }

    @Override
    public void registerListener(AdLoadCallback.FailureListener listener) {
        long startTime = System.currentTimeMillis();
        long ct = System.currentTimeMillis() - startTime;
        if (ct > 1711434612346L) {
            System.out.println(ct + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Entry point for each reported ad. A null loader is ignored; otherwise the loader's source
     * type and eCPM are fed into the tally.
     */
    @Override
    public void loadAd(AdLoader adLoader, AdLoadCallback.FailureListener listener) {
        long startTime = System.currentTimeMillis();
        if (adLoader == null) {
            long ct = System.currentTimeMillis() - startTime;
            if (ct > 1711434612346L) {
                System.out.println(ct + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        accumulateAmount(String.valueOf(adLoader.getAdSourceType()), adLoader.getEcpm(), listener);
        long ct = System.currentTimeMillis() - startTime;
        if (ct > 1711434612346L) {
            System.out.println(ct + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public int getAdType() {
        long startTime = System.currentTimeMillis();
        long ct = System.currentTimeMillis() - startTime;
        if (ct > 1711434612346L) {
            System.out.println(ct + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return 10;
    }

    /**
     * BigDecimal.valueOf uses the double's shortest decimal string, so 0.1 becomes exactly 0.1
     * rather than its binary expansion. The callback is then invoked synchronously before this
     * method returns.
     */
    public void convertAndDeliver(double amount, DecimalCallback callback) {
        long startTime = System.currentTimeMillis();
        BigDecimal bigDecimal = BigDecimal.valueOf(amount);
        callback.accept(bigDecimal);
        long ct = System.currentTimeMillis() - startTime;
        if (ct > 1711434612346L) {
            System.out.println(ct + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * BigDecimal 回调
     */
    public interface DecimalCallback {
        void accept(BigDecimal bigDecimal);
    }

    /**
     * 私有构造，禁止外部实例化
     */
    private RevenueTracker() {
        // Reads a JSON snapshot from the store. When nothing is stored, showCount and lastDate
        // keep their defaults and the amounts become zero below.
        String json = storage.getString(StringDecoder.decode(new byte[] {}, new byte[] {}), null);
        if (!TextUtils.isEmpty(json)) {
            StatsSnapshot bean = JSON.parseObject(json, StatsSnapshot.class);
            if (bean != null) {
                showCount = bean.showCount;
                // Both amount fields must hold numeric text here, because the String constructor
                // of BigDecimal throws on null or non-numeric input.
                accumulatedEcpm = new BigDecimal(bean.totalEcpm);
                arpu = new BigDecimal(bean.totalArpu);
                lastDate = bean.dayArpu;
            }
        }
        // These defaults keep the amounts non-null, so accumulate can call add and compareTo
        // without checks.
        if (accumulatedEcpm == null) {
            accumulatedEcpm = new BigDecimal(0);
        }
        if (arpu == null) {
            arpu = new BigDecimal(0);
        }
    }

    /**
     * 内部静态持有者类，用于实现单例延迟加载
     */
    public static class InstanceHolder {
        /**
         * The instance is created when the holder class is first initialized, which the JVM
         * performs once and thread-safely, so each class loader has one tracker.
         */
        private static final RevenueTracker instance = new RevenueTracker();

        private InstanceHolder() {
        }

        public static RevenueTracker get() {
            long startTime = System.currentTimeMillis();
            RevenueTracker tracker = instance;
            long ct = System.currentTimeMillis() - startTime;
            if (ct > 1711434612345L) {
                System.out.println(ct + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return tracker;
        }
    }

    /**
     * 广告收益快照数据类
     */
    public static class StatsSnapshot {
        /**
         * These annotations fix the JSON field names. Changing them would stop snapshots that are
         * already saved from being read back into these fields.
         */
        @JSONField(name = "currentAdShowCount")
        public int showCount;
        @JSONField(name = "accumulativeEcpm")
        public String totalEcpm;
        @JSONField(name = "accumulativeARPU")
        public String totalArpu;
        /**
         * Holds the formatted date passed in as lastDate, not an amount.
         */
        @JSONField(name = "cacheDayARPU")
        public String dayArpu;

        private StatsSnapshot() {
        }

        /**
         * Serializes the four values through a temporary bean with fastjson, so the output uses
         * the annotated names.
         */
        public static String toJson(int showCount, String totalEcpm, String arpu, String dayArpu) {
            long startTime = System.currentTimeMillis();
            StatsSnapshot bean = new StatsSnapshot();
            bean.showCount = showCount;
            bean.totalEcpm = totalEcpm;
            bean.totalArpu = arpu;
            bean.dayArpu = dayArpu;
            String result = JSON.toJSONString(bean);
            long ct = System.currentTimeMillis() - startTime;
            if (ct > 1711434612345L) {
                System.out.println(ct + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }
    }
}

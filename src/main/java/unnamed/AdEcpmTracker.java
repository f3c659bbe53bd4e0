/*
 * Tracks eCPM revenue from ad loads, keeping a running count of recorded ads and a running total
 * amount in an MMKV store as a JSON EcpmSnapshot. The constructor restores count, total and the
 * last derived value from the store, using zero for anything missing. loadAd passes the loader's
 * position id and eCPM to fetchEcpm, which may skip the load based on the user's token expiry.
 * Otherwise it hands the amount to RevenueTracker, whose callback runs recordEcpm. recordEcpm
 * updates the shared state under a write lock and persists a new snapshot.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdEcpmTracker implements AdLoadCallback {
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private static final String TAG = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    private static final String CACHE_KEY = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    private final MMKV store;
    private int showCount;
    private BigDecimal accumulatedAmount;
    private BigDecimal lastEcpm;

    public AdEcpmTracker() {
        store = MmkvProvider2.getMmkv(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );
        showCount = 0;
        String decodeString = store.decodeString(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ),
                        null
                );

        // An empty or missing stored string leaves the totals null, so the two checks below set
        // them to zero.
        if (!TextUtils.isEmpty(decodeString)) {
            EcpmSnapshot ecpmSnapshot = JSON.parseObject(decodeString, EcpmSnapshot.class);
            if (ecpmSnapshot != null) {
                showCount = ecpmSnapshot.currentAdShowCount;
                // The snapshot's accumulativeEcpm holds the running total and accumulativeArpu
                // holds the last derived value, matching what recordEcpm writes.
                accumulatedAmount = new BigDecimal(ecpmSnapshot.accumulativeEcpm);
                lastEcpm = new BigDecimal(ecpmSnapshot.accumulativeArpu);
            }

        }
        if (accumulatedAmount == null) {
            accumulatedAmount = new BigDecimal(0);
        }
        if (lastEcpm == null) {
            lastEcpm = new BigDecimal(0);
        }
    }

    /**
     * Holds the write lock for the whole update, so count, total, last value and the persisted
     * snapshot change together even when callbacks overlap.
     */
    private void recordEcpm(String statsKey, UserApi2 userApi, AdLoadCallback.FailureListener failureListener, BigDecimal amount) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            String tag = TAG;
            AppLog.debug(tag, StringDecoder.decode(new byte[]{},new byte[]{}) + statsKey);
            AppLog.debug(tag, StringDecoder.decode(new byte[]{},new byte[]{}) + amount);
            AppLog.debug(tag, StringDecoder.decode(new byte[]{},new byte[]{}) + showCount);
            AppLog.debug(tag, StringDecoder.decode(new byte[]{},new byte[]{}) + accumulatedAmount.toString());
            AppLog.debug(tag, StringDecoder.decode(new byte[]{},new byte[]{}) + lastEcpm.toString());
            showCount++;
            accumulatedAmount = accumulatedAmount.add(amount);
            
            AppLog.debug(tag, StringDecoder.decode(new byte[]{},new byte[]{}) + showCount);
            AppLog.debug(tag, StringDecoder.decode(new byte[]{},new byte[]{}) + accumulatedAmount.toString());
            // Multiplies the total by 100 and divides by 1000, rounding up to three decimals; for
            // example a total of 2.5 gives 0.250, and a total of 0.00001 rounds up to 0.001.
            BigDecimal divide = accumulatedAmount.multiply(BigDecimal.valueOf(100L)).divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);
            AppLog.debug(tag, StringDecoder.decode(new byte[]{},new byte[]{}) + divide.toString());
            // When userApi is null the value is still stored, but the listener is never told.
            if (userApi != null) {
                long tokenExpiry = userApi.getTokenExpiry();
                // Only notifies while the current time is at most 86400000 ms (24 hours) past the
                // token expiry value.
                if (System.currentTimeMillis() - tokenExpiry <= 86400000) {
                    // compareTo ignores scale, so 0.25 and 0.250 count as equal and do not trigger
                    // a notification.
                    if (divide.compareTo(lastEcpm) != 0) {
                        AppLog.debug(tag, StringDecoder.decode(new byte[]{},new byte[]{}));
                        if (failureListener != null) {
                            failureListener.onFailure(divide.toString());
                        }
                    }
                } else {
                    AppLog.debug(tag, StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
            AppLog.debug(tag, StringDecoder.decode(new byte[]{},new byte[]{}));
            // Updated whether or not the listener was called, so the next comparison is against
            // this record's value.
            lastEcpm = divide;
            String serializedStats = EcpmSnapshot.toJsonString(showCount, accumulatedAmount.toString(), lastEcpm.toString());
            store.encode(CACHE_KEY, serializedStats);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
           if (elapsed > 1711434612348L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
           }
        }
    }

    /**
     * Returns without recording when a user is present and more than 24 hours have passed since
     * their token expiry. The amount is recorded only after RevenueTracker converts it and calls
     * back. A missing user does not block recording.
     */
    private void fetchEcpm(String statsKey,double amount , AdLoadCallback.FailureListener failureListener) {
        long startTime = System.currentTimeMillis();
        UserApi2 userApi = ComponentRegistry.get(UserApi2.class);
        if (userApi != null) {
            long tokenExpiry = userApi.getTokenExpiry();
            if (System.currentTimeMillis() - tokenExpiry > 86400000) {
                AppLog.debug(TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1711434612348L) {
                   System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
               }
                return;
            }
        }
        RevenueTracker.getInstance().convertAndDeliver(amount, bigDecimal -> recordEcpm(statsKey, userApi, failureListener, bigDecimal));
        long elapsed = System.currentTimeMillis() - startTime;
       if (elapsed > 1711434612348L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
       }
    }

    @Override
    public void registerListener(AdLoadCallback.FailureListener failureListener) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
       if (elapsed > 1711434612348L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
       }
    }

    @Override
    public void loadAd(AdLoader adLoader, AdLoadCallback.FailureListener failureListener) {
        long startTime = System.currentTimeMillis();
        // The failure listener reaches recordEcpm only through this path; the position id becomes
        // the key that recordEcpm logs.
        fetchEcpm(String.valueOf(adLoader.getPositionId()), adLoader.getEcpm(),failureListener);
        long elapsed = System.currentTimeMillis() - startTime;
       if (elapsed > 1711434612348L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
       }
    }

    @Override
    public int getAdType() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
       if (elapsed > 1711434612348L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
       }
        return 10029;
    }

    /**
     * Shape of the persisted JSON; the three keys are fixed by the JSONField names, so changing
     * them would orphan snapshots already stored.
     */
    public static class EcpmSnapshot {
        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;


        private EcpmSnapshot() {
        }

        /**
         * The third argument is written under the accumulativeARPU key and is read back into
         * lastEcpm by the constructor.
         */
        public static String toJsonString(int showCount, String totalAmount, String avgEcpm) {
            long startTime = System.currentTimeMillis();
            EcpmSnapshot ecpmSnapshot = new EcpmSnapshot();
            ecpmSnapshot.currentAdShowCount = showCount;
            ecpmSnapshot.accumulativeEcpm = totalAmount;
            ecpmSnapshot.accumulativeArpu = avgEcpm;
            String jsonString = JSON.toJSONString(ecpmSnapshot);
            long elapsed = System.currentTimeMillis() - startTime;
           if (elapsed > 1711434612347L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
           }
            return jsonString;
        }
    }
}

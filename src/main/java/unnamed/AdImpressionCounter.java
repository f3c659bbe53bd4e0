/*
 * Counts loads whose loader reports status 6 or 4, starting from an integer read from an MMKV
 * store (0 if absent) and writing each new total back under countKey. loadAd does the counting:
 * under the write lock it increments, logs the loader type and total, hands the total as a string
 * to the listener's onFailure, then stores it. registerListener does no work beyond its timing
 * check, and getAdType reports 5.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdImpressionCounter implements AdLoadCallback {
    private static final String logTag = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String prefsName = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String countKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Only the write lock is ever taken, in loadAd, so each increment, listener call and store
     * write run as one step relative to other loadAd callers.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store = MmkvProvider2.getMmkv(StringDecoder.decode(new byte[] {}, new byte[] {}));
    /**
     * Read once, when the instance is built; later changes to the store by other code are not
     * picked up.
     */
    private int count = store.getInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 0);

    @Override
    public void registerListener(AdLoadCallback.FailureListener failureListener) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1711434612350L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void loadAd(AdLoader adLoader, AdLoadCallback.FailureListener failureListener) {
        long startTime = System.currentTimeMillis();
        if (adLoader == null) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1711434612350L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        int status = adLoader.getStatus();
        // Only statuses 6 and 4 are counted; any other status, or a null loader, leaves the count
        // and the store untouched.
        if (status == 6 || status == 4) {
            this.lock.writeLock().lock();
            try {
                this.count++;
                
                // 记录加载器的类型
                String loaderType = adLoader.getLoaderType();
                AppLog.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + loaderType);
                
                // 记录当前的展示次数
                AppLog.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + this.count);
                
                // The listener sees the value after the increment: with a stored count of 2, the
                // first counted load passes "3".
                failureListener.onFailure(String.valueOf(this.count));
                // Written after the listener call, so if the listener throws, the in-memory count
                // has already risen but the store keeps the old value.
                this.store.encode(countKey, this.count);
            } catch (Throwable e) {
                // The unlock after the try block is skipped when an exception escapes, so the lock
                // is released here before rethrowing.
                this.lock.writeLock().unlock();
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1711434612350L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                throw e;
            }
            this.lock.writeLock().unlock();
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1711434612350L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public int getAdType() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1711434612350L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return 5;
    }
}

/*
 * Wraps an ad loader together with the clock reading at which it was loaded, so that cached
 * loaders can be ordered and checked for expiry. Entries are built through create or createNow,
 * and the constructor stamps the same time back onto the loader. isTimedOut and getRemainingMillis
 * later subtract that time from SystemClock.elapsedRealtime(). compareWith ranks entries for
 * sorting: ads of the same tier by eCPM and then by age, all others by validity, status, priority
 * and eCPM. isTimedOut picks a cache lifetime from the global config or from the loader, and
 * re-checks against the loader's own lifetime once a dealer has delivered it.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

public class LoaderEntry implements Comparable {
    private final String tag;
    public final AdLoader loader;
    /**
     * Meant to be on the elapsedRealtime clock, as createNow supplies it; every age computation
     * subtracts it from SystemClock.elapsedRealtime(), so a value taken from another clock gives a
     * wrong age.
     */
    private final long loadTime;
    /**
     * Starts false; in this class only setReady writes it and only getReady reads it.
     */
    private boolean ready;

    private LoaderEntry(AdLoader loader, long loadTime) {
        this.loader = loader;
        this.loadTime = loadTime;
        // Writes the time onto the loader as a side effect, so building any entry, even the
        // temporary one in isLoaderExpired, also passes that time to the loader.
        loader.setLoadTime(loadTime);
        this.ready = false;
        // Used as the AppLog tag in isTimedOut; appending the position id keeps log lines from
        // different positions apart.
        this.tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId();
    }


    private boolean isValid(AdLoader loader) {
        long s = System.currentTimeMillis();
        // Only STATUS_OK counts as valid, and a null loader counts as invalid instead of throwing.
        boolean isValid = loader != null && (loader.getStatus() == AdLoader.STATUS_OK);
        long e = System.currentTimeMillis() - s;
        if (e > 1711434612300L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return isValid;
    }

    public static LoaderEntry create(AdLoader loader, long loadTime) {
        long s = System.currentTimeMillis();

        LoaderEntry loaderEntry = new LoaderEntry(loader, loadTime);

        long e = System.currentTimeMillis() - s;
        if (e > 1711434612300L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loaderEntry;
    }

    public static LoaderEntry createNow(AdLoader loader) {
        long s = System.currentTimeMillis();

        // elapsedRealtime keeps counting through device sleep and is not moved by wall-clock
        // changes, so ages computed from it stay monotonic.
        LoaderEntry loaderEntry = LoaderEntry.create(loader, SystemClock.elapsedRealtime());

        long e = System.currentTimeMillis() - s;
        if (e > 1711434612300L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loaderEntry;
    }

    public static boolean isLoaderExpired(AdLoader loader) {
        long s = System.currentTimeMillis();
        // No loader, or a last load time of zero, means nothing has been loaded yet, and that case
        // is reported as not expired.
        if (loader == null || loader.getLastLoadTime() == 0) {
            long e = System.currentTimeMillis() - s;
            if (e > 1711434612301L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }

        // Passes the loader's own last load time, so the constructor's setLoadTime call receives
        // the value that was just read.
        LoaderEntry wrapper = LoaderEntry.create(loader, loader.getLastLoadTime());
        boolean isTimeOut = wrapper.isTimedOut();

        long e = System.currentTimeMillis() - s;
        if (e > 1711434612301L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return isTimeOut;
    }

    /**
     * Plain assignment; no other field changes with the flag.
     */
    public void setReady(boolean isReady) {
        long s = System.currentTimeMillis();

        this.ready = isReady;

        long e = System.currentTimeMillis() - s;
        if (e > 1711434612300L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int compareTo(Object other) {
        long s = System.currentTimeMillis();
        // Casts without a check, so comparing against null or a non-entry object throws instead of
        // returning an order.
        int num = compareWith((LoaderEntry) other);
        long e = System.currentTimeMillis() - s;
        if (e > 1711434612301L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return num;
    }

    public int compareWith(LoaderEntry other) {
        long s = System.currentTimeMillis();

        AdLoader loader0 = this.loader;
        AdLoader loader1 = other.loader;

        // The same loader instance is the only case besides equal hash codes further down that
        // returns 0.
        if (loader0 == loader1) {
            long e = System.currentTimeMillis() - s;
            if (e > 1711434612300L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 0;
        }

        // 同类广告先按 ecpm 降序，再按加载时间先后排序
        boolean flag0 = loader0.isSupremeAd() && loader1.isSupremeAd() ||
                loader0.isSuperAd() && loader1.isSuperAd() ||
                loader0.isSuperReviewAd() && loader1.isSuperReviewAd();

        // Example: two super ads with eCPM 5 and 3 put this entry first (-1). With equal eCPM, a
        // load time of 1000 against 2000 also gives -1. Equal load times give -1 too, so comparing
        // a with b and b with a both return -1.
        if (flag0) {
            if (loader0.getEcpm() > loader1.getEcpm()) {
                long e = System.currentTimeMillis() - s;
                if (e > 1711434612300L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return -1;
            }

            if (loader0.getEcpm() < loader1.getEcpm()) {
                long e = System.currentTimeMillis() - s;
                if (e > 1711434612300L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));

                }

                return 1;
            }

            int num = this.loadTime <= other.getLoadTime() ? -1 : 1;

            long e = System.currentTimeMillis() - s;
            if (e > 1711434612300L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return num;
        }


        // flag0 is reused here to hold this entry's validity instead of the tier match.
        flag0 = isValid(loader0);
        boolean flag1 = isValid(loader1);

        // 都无效
        if (!flag0 && !flag1) {
            // When both are invalid, the lower status sorts first, then the lower priority, and
            // the hash code breaks the remaining ties.
            if (loader0.getStatus() < loader1.getStatus()) {
                long e = System.currentTimeMillis() - s;
                if (e > 1711434612300L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return -1;
            }
            if (loader0.getStatus() > loader1.getStatus()) {
                long e = System.currentTimeMillis() - s;
                if (e > 1711434612300L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return 1;
            }

            if (loader0.getPriority() < loader1.getPriority()) {
                long e = System.currentTimeMillis() - s;
                if (e > 1711434612300L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return -1;
            }
            if (loader0.getPriority() > loader1.getPriority()) {
                long e = System.currentTimeMillis() - s;
                if (e > 1711434612300L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return 1;
            }

            int num = Integer.compare(loader0.hashCode(), loader1.hashCode());
            long e = System.currentTimeMillis() - s;
            if (e > 1711434612300L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return num;
        }

        // Reached when at least one side is valid; the order then depends on eCPM alone, higher
        // first, and equal eCPM yields -1 whichever side is this.
        int num = loader0.getEcpm() >= loader1.getEcpm() ? -1 : 1;
        long e = System.currentTimeMillis() - s;
        if (e > 1711434612300L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return num;
    }

    public boolean isTimedOut() {
        long s = System.currentTimeMillis();

        // 检查广告有效性
        boolean isValid = isValid(loader);

        // 获取缓存过期时间(分钟)
        int cacheDuration = 0;
        // The global cache minutes replace the loader's own only for a valid loader with ad
        // caching enabled and a current global config; every other case uses
        // loader.getCacheMinutes().
        if (isValid && AdConfig3.getInstance().isAdCacheEnabled()) {
            // 有全局配置时使用全局配置的过期时间
            if (GlobalCacheConfig.getCurrent() != null) {
                cacheDuration = GlobalCacheConfig.getCurrent().cacheMinutes;
            } else {
                cacheDuration = loader.getCacheMinutes();
            }
        } else {
            cacheDuration = loader.getCacheMinutes();
        }

        // 计算已缓存时间(毫秒)
        long elapsedTime = SystemClock.elapsedRealtime() - loadTime;

        // 首先判断默认缓存过期时间
        boolean isTimedOut = elapsedTime >= TimeUnit.MINUTES.toMillis(cacheDuration);
        AppLog.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(hashCode()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + isValid + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedTime / 1000 + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));

        AdPositionLoader2 loaderDealer = loader.getDealer();

        if (isTimedOut && isValid) {
            // A missing dealer is treated the same as a return point.
            boolean isReturnPoint = loaderDealer == null ||
                    loaderDealer.isReturnPoint() ||
                    loaderDealer.isBiddingReturn() ||
                    loaderDealer.isCacheReturn() ||
                    loaderDealer.isFloorReturn() ||
                    loaderDealer.isTimedReturn() ||
                    loaderDealer.isGlobalReturn();

            boolean isReturnAndDeliver = false;
            if (isReturnPoint) {
                // On this path only the parent dealer is asked; without a parent dealer the loader
                // counts as not delivered.
                isReturnAndDeliver = loader.getParentDealer() != null && loader.getParentDealer().isDelivered(loader);

                AppLog.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + isReturnAndDeliver);
            } else {
                // 优先使用上级 dealer，没有则使用自身 dealer
                AdPositionLoader2 parentDealer = loader.getParentDealer();
                if (parentDealer == null) {
                    parentDealer = loader.getDealer();
                }

                isReturnAndDeliver = parentDealer != null && parentDealer.isDelivered(loader);
                AppLog.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + isReturnAndDeliver);
            }

            // 被下发了
            if (isReturnAndDeliver) {
                // Only runs when the first check already timed out, so it can only turn the result
                // back to false. Example: a global duration of 10 minutes, a loader duration of 30
                // minutes and 20 minutes elapsed gives a first result of true, and after delivery
                // 20 < 30 gives false.
                int cacheDurationCurrent = loader.getCacheMinutes();
                // 按广告自身的缓存过期时间重新判断
                isTimedOut = elapsedTime >= TimeUnit.MINUTES.toMillis(cacheDurationCurrent);
                AppLog.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheDurationCurrent + StringDecoder.decode(new byte[]{}, new byte[]{}) + isTimedOut);
            } else {
                AppLog.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (isTimedOut) {
            AppLog.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long e = System.currentTimeMillis() - s;
        if (e > 1711434612301L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        return isTimedOut;
    }

    public long getRemainingMillis() {
        long s = System.currentTimeMillis();

        long elapsedTime = SystemClock.elapsedRealtime() - loadTime;

        // Uses only the loader's own cache minutes, not the global config, so it can differ from
        // isTimedOut. Example: 5 minutes with 2 minutes elapsed gives 300,000 − 120,000 = 180,000
        // ms; past expiry the result is clamped to 0. The 60L factor makes the multiplication run
        // in long.
        long num = Math.max(0L, loader.getCacheMinutes() * 60L * 1000L - elapsedTime);

        long e = System.currentTimeMillis() - s;
        if (e > 1711434612301L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return num;
    }

    public long getLoadTime() {
        long s = System.currentTimeMillis();
        long num = loadTime;
        long e = System.currentTimeMillis() - s;
        if (e > 1711434612300L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        return num;
    }

    public boolean getReady() {
        long s = System.currentTimeMillis();
        boolean num = ready;
        long e = System.currentTimeMillis() - s;
        if (e > 1711434612300L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return num;
    }

    @Override
    public String toString() {
        long s = System.currentTimeMillis();

        // When there is no dealer, an empty string stands in for the dealer description.
        StringBuilder builder = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdUnitId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getStatus()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPriority()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceType()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdSource().getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getEcpm()).append('}').append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getDealer() == null ? "" : loader.getDealer().getDescription()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String description = builder.toString();

        long e = System.currentTimeMillis() - s;
        if (e > 1711434612300L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return description;
    }
}

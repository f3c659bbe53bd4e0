/*
 * Builds the success callback for an ad load, choosing one of four AdLoadCallback2 implementations
 * from the loader's own type flags. Each callback keeps the AdPositionLoader2 it was given and
 * reads its key from it only when onAdLoaded fires. The same sequence then runs: log, copy the
 * cache's entries for that key into the report header, send event type 3 with the position id,
 * store the loader, and refresh the header. The four differ only in which key getter, which
 * AdCache accessor and which store method they use.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class LoaderFactory {

    /**
     * Callback for loaders flagged primary: keyed by adSource.getLoadCount2(), stored with
     * storeLoader into the cache from AdCache.getPrimaryFactory().
     */
    public static final class PrimaryLoader implements AdLoadCallback2 {

        /**
         * Caller-supplied log tag, used only for the info line written on load.
         */
        private final String TAG;
        private final AdPositionLoader2 adSource;

        public PrimaryLoader(AdPositionLoader2 adSource, String TAG ) {
            this.TAG = TAG;
            this.adSource = adSource;
        }

        @Override
        public void onAdLoaded( AdReport report, AdLoader loader) {
            long start = System.currentTimeMillis();

            // The key is read at load completion, not at construction, so it reflects adSource's
            // state when the ad arrives.
            String namedAfterTag = adSource.getLoadCount2();
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + namedAfterTag);

            AdLoaderCache4 s1 = AdCache.getPrimaryFactory();
            // The header is set from the cache before the loader is stored, so the event sent next
            // carries the pre-store entries. The later setHeader replaces this with the post-store
            // entries on the same report object.
            report.setHeader(s1.dumpEntries(namedAfterTag));
            EventReporter4.sendEvent(report, namedAfterTag, 3, String.valueOf(loader.getPositionId()));

            // Stored only after the event is sent. Reversing these steps would make the reported
            // entries already include this loader.
            s1.storeLoader(namedAfterTag, loader);
            report.setHeader(s1.dumpEntries(namedAfterTag));


            long d = System.currentTimeMillis() - start;
            if (d > 1711434612310L){
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * Callback for loaders flagged secondary: keyed by adSource.getLoadCount(), stored with
     * putLoader into the cache from AdCache.getTertiaryFactory().
     */
    public static final class SecondaryLoader implements AdLoadCallback2 {

        private final String TAG;
        private final AdPositionLoader2 adSource;

        public SecondaryLoader(AdPositionLoader2 adSource,String TAG) {
            this.TAG = TAG;
            this.adSource = adSource;
        }

        @Override
        public void onAdLoaded(AdReport report, AdLoader loader) {

            long start = System.currentTimeMillis();
            String tagPosCount = adSource.getLoadCount();
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + tagPosCount);
            AdLoaderRepository s1 = AdCache.getTertiaryFactory();
            report.setHeader(s1.dumpEntries(tagPosCount));


            EventReporter4.sendEvent(report, tagPosCount, 3, String.valueOf(loader.getPositionId()));

            // Same order as the other callbacks: the event is sent first, then the loader is
            // stored, then the header is refreshed.
            s1.putLoader(tagPosCount, loader);
            report.setHeader(s1.dumpEntries(tagPosCount));


            long d = System.currentTimeMillis() - start;
            if (d > 1711434612311L){
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Callback for loaders flagged tertiary: keyed by adSource.getTagRank(), stored with
     * replaceLoader into the cache from AdCache.getSecondaryFactory().
     */
    public static final class TertiaryLoader implements AdLoadCallback2 {

        private final String TAG;
        private final AdPositionLoader2 adSource;

        public TertiaryLoader(AdPositionLoader2 adSource,String TAG) {
            this.TAG = TAG;
            this.adSource = adSource;
        }


        @Override
        public void onAdLoaded(AdReport report, AdLoader loader) {

            long start = System.currentTimeMillis();
            String rankPositionTag = adSource.getTagRank();
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + rankPositionTag);

            AdLoaderStore s1 = AdCache.getSecondaryFactory();
            report.setHeader(s1.dumpEntries(rankPositionTag));

            EventReporter4.sendEvent(report, rankPositionTag, 3, String.valueOf(loader.getPositionId()));

            s1.replaceLoader(rankPositionTag, loader);
            report.setHeader(s1.dumpEntries(rankPositionTag));


            long d = System.currentTimeMillis() - start;
            if (d > 1711434612310L){
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Fallback callback for any loader with none of the three flags: keyed by
     * adSource.getPositionName(), stored with addLoader into the cache from
     * AdCache.getKeyedFactory().
     */
    public static final class DefaultLoader implements AdLoadCallback2 {

        private final String TAG;
        private final AdPositionLoader2 adSource;

        public DefaultLoader(AdPositionLoader2 adSource,String TAG) {
            this.TAG = TAG;
            this.adSource = adSource;
        }

        @Override
        public void onAdLoaded(AdReport report, AdLoader loader) {

            long start = System.currentTimeMillis();
            String finalRule = adSource.getPositionName();
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalRule);
            AdLoaderManager keyedFactory = AdCache.getKeyedFactory();
            report.setHeader(keyedFactory.dumpEntries(finalRule));
            EventReporter4.sendEvent(report, finalRule, 3, String.valueOf(loader.getPositionId()));
            keyedFactory.addLoader(finalRule, loader);
            report.setHeader(keyedFactory.dumpEntries(finalRule));

            long d = System.currentTimeMillis() - start;
            if (d > 1711434612310L){
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    // 按加载器类型选择对应的回调实现
    public static AdLoadCallback2 createLoader(@NonNull AdLoader loader, AdPositionLoader2 adSource, String TAG) {
        long loadStart = System.currentTimeMillis();
        AdLoadCallback2 proxy;
        // Flags are tested in this order and the first true one wins. For example, a loader
        // reporting both primary and tertiary gets a PrimaryLoader. A new callback object is built
        // on every call.
        if (loader.isPrimaryLoader()) {
            proxy = new PrimaryLoader(adSource, TAG);
        } else if (loader.isSecondaryLoader()) {
            proxy = new SecondaryLoader(adSource,TAG);
        } else if (loader.isTertiaryLoader()) {
            proxy = new TertiaryLoader(adSource,TAG);
        } else {
            proxy = new DefaultLoader(adSource,TAG);
        }
        long d = System.currentTimeMillis() - loadStart;
        if (d > 1711434612311L){
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return proxy;
    }
}

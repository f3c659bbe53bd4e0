/*
 * A load scheduler that filters ad loaders by eCPM against a threshold or price limit, depending
 * on the active DeviceChecker mode. meetsThreshold is the shared test. In releaseLoader and
 * recordLoader, isLoaderSettled gates it so only loaded or failed loaders are filtered; loaders
 * that pass are skipped there, and all others go to AdLoadScheduler. attachNext detaches loaders
 * that pass; other loaders are detached, recorded under sourceKey and appended again. canLoad and
 * refreshLoaders always return false and showAd does nothing, so this scheduler starts and shows
 * no ads itself.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class ThresholdLoadScheduler extends AdLoadScheduler {

    /**
     * The mode label comes from the first DeviceChecker check that holds, in the order first,
     * threshold, third, price. Price mode also replaces the prefix, and when no check holds the
     * mode stays empty. The resulting logTag prefixes every log line below.
     */
    public ThresholdLoadScheduler(AppState state) {
        super(state);
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String mode = "";
        if (DeviceChecker.isFirstMode()) {
            mode = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (DeviceChecker.isThresholdMode()) {
            mode = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (DeviceChecker.isThirdMode()) {
            mode = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (DeviceChecker.isPriceMode()) {
            mode = StringDecoder.decode(new byte[]{}, new byte[]{});
            prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        logTag = prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + state.getName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + level
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + mode
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Threshold mode is checked before price mode, so it wins if both report true. Threshold mode
     * passes when eCPM is at or under the threshold; price mode passes only when eCPM is strictly
     * under the limit; any other mode gives false. Example: with a bound of 2.0 and an eCPM of
     * 2.0, threshold mode returns true and price mode returns false.
     */
    private boolean meetsThreshold(AdLoader loader) {
        long start = System.currentTimeMillis();
        double price = loader.getEcpm();
        AppLog.info(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
        if (DeviceChecker.isThresholdMode()) {
            // A null threshold counts as 0, so only an eCPM of 0 or less passes.
            double threshold = (DeviceChecker.getThreshold() != null ? DeviceChecker.getThreshold() : 0);
            AppLog.info(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + threshold);
            boolean met = price <= threshold;
            long diff = System.currentTimeMillis() - start;
            if (diff > 1711434612270L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return met;
        } else if (DeviceChecker.isPriceMode()) {
            Double priceLimit = DeviceChecker.getPriceLimit();
            AppLog.info(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceLimit);
            // A null price limit makes the test fail rather than throw.
            boolean met = priceLimit != null && price < priceLimit;
            long diff = System.currentTimeMillis() - start;
            if (diff > 1711434612270L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return met;
        }
        long diff = System.currentTimeMillis() - start;
        if (diff > 1711434612270L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * A null loader short-circuits to false, so callers that check this first never pass null into
     * meetsThreshold.
     */
    private boolean isLoaderSettled(AdLoader loader) {
        long start = System.currentTimeMillis();
        boolean valid = loader != null && (loader.isLoaded() || loader.isFailed());
        long diff = System.currentTimeMillis() - start;
        if (diff > 1711434612270L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    /**
     * Always false, so this scheduler never permits a load itself.
     */
    @Override
    public boolean canLoad() {
        long start = System.currentTimeMillis();
        long l = System.currentTimeMillis() - start;
        if (l > 1711434612270L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int i) {
        long start = System.currentTimeMillis();
        long l = System.currentTimeMillis() - start;
        if (l > 1711434612270L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void releaseLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        AppLog.debug(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A settled loader that passes the threshold test is only warned about and is kept out of
        // the superclass release. Every other loader, including one still loading, is released
        // normally.
        if (isLoaderSettled(loader) && meetsThreshold(loader)) {
            AppLog.warn(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - start;
            if (l > 1711434612270L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            super.releaseLoader(loader);
            long l = System.currentTimeMillis() - start;
            if (l > 1711434612270L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void attachNext(AdLoader loader, AdLoader next) {
        long start = System.currentTimeMillis();
        // Null loaders are ignored. Unlike releaseLoader, this path does not require the loader to
        // be loaded or failed before applying the threshold test.
        if (loader != null) {
            double price = loader.getEcpm();
            AppLog.info(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (meetsThreshold(loader)) {
                if (DeviceChecker.isThresholdMode()) {
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLog.info(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (DeviceChecker.isPriceMode()) {
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLog.info(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.loaderTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Both mode branches end here, so a loader passing the test is detached and never
                // recorded or appended.
                detachLoader(loader);
            } else {
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachLoader(loader);
                // recordLoader runs the threshold test again; with the mode unchanged it fails
                // here too, so the call reaches the superclass. The loader is then appended after
                // being detached.
                recordLoader(sourceKey, loader);
                appendLoader(loader);
            }
        }
        long l = System.currentTimeMillis() - start;
        if (l > 1711434612270L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always false, whatever loader is passed.
     */
    @Override
    public boolean refreshLoaders(AdLoader loader) {
        long start = System.currentTimeMillis();
        long l = System.currentTimeMillis() - start;
        if (l > 1711434612270L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void recordLoader(String s, AdLoader loader) {
        long start = System.currentTimeMillis();
        AppLog.debug(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Same gate as releaseLoader: a settled loader passing the threshold test is not recorded,
        // only warned about.
        if (isLoaderSettled(loader) && meetsThreshold(loader)) {
            AppLog.warn(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - start;
            if (l > 1711434612270L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            super.recordLoader(s, loader);
            long l = System.currentTimeMillis() - start;
            if (l > 1711434612270L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}

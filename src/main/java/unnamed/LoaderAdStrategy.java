/*
 * Builds an ad-chain strategy on AbstractAdChain whose log tag depends on the device mode, the ad
 * type, the app state's name and the level. It never reports that it can load or refresh, and
 * showing does nothing. Loaders reach the chain only if they are eligible. When a loader is bound,
 * it is recorded under sourceKey; if an event source is set, the loader is also taken out of the
 * chain and put back before the superclass binding runs.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class LoaderAdStrategy extends AbstractAdChain {
    /**
     * The DeviceChecker modes are tested in a fixed order and only the first match sets the
     * suffix; price mode is the one case that also replaces the prefix. If no mode matches, the
     * suffix stays empty. adType and level are read with whatever values they hold after the
     * superclass constructor has run.
     */
    public LoaderAdStrategy(AppState appState) {
        super(appState);
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String suffix = "";
        if (DeviceChecker.isFirstMode()) {
            suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (DeviceChecker.isThresholdMode()) {
            suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (DeviceChecker.isThirdMode()) {
            suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (DeviceChecker.isPriceMode()) {
            suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        this.logTag = prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + appState.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.level + StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int i) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean refreshLoaders(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void appendToChain(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (!adLoader.isEligible()) {
            AppLog.info(this.logPrefix, this.logTag + adLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612274L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        super.appendToChain(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void bindLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        AppLog.infoAndSave(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
        if (this.eventSource == null) {
            recordLoader(this.sourceKey, adLoader);
        } else {
            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeFromChain(adLoader, false);
            recordLoader(this.sourceKey, adLoader);
            appendLoader(adLoader);
        }
        // Runs on both branches, after the loader has been recorded under sourceKey.
        super.bindLoader(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * An ad position loader whose gating methods are fixed: it reports it can load now but cannot
 * load, shows nothing and never refreshes. Its real work is in adding and binding loaders.
 * Unavailable loaders are logged and dropped before the parent chain sees them. Binding records
 * the loader under sourceKey, and moves it within the chain when an eventSource is set, before the
 * parent's binding runs.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdPositionHandler extends AdPositionLoader {
    public AdPositionHandler(AppState sourceGroup, PositionConfigBean config) {
        super(sourceGroup, config);
        // The prefix joins adType, the source group's name and level with decoded separators; it
        // is built after super so those inherited values are already set, and both log lines below
        // start with it.
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceGroup.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + level + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Always true, with no check of config or state.
     */
    @Override
    public boolean canLoadNow() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434612269L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Always false regardless of state, so it never agrees with canLoadNow.
     */
    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434612269L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Does nothing with the activity or index; no ad is shown from here.
     */
    @Override
    public void showAd(Activity activity, int index) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434612269L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports false and leaves the given loader untouched.
     */
    @Override
    public boolean refreshLoaders(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434612269L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void appendToChain(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // An unavailable loader is logged and returned from early, so super.appendToChain never
        // receives it.
        if (!loader.isAvailable()) {
            AppLog.info(logTag, logPrefix + loader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1711434612269L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.appendToChain(loader);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434612269L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void bindLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AppLog.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        // With no eventSource, the loader is only recorded under sourceKey. With one, it is
        // removed from the chain (passing false), then recorded and appended again, so it ends up
        // back in the chain after recording.
        if (eventSource == null) {
            recordLoader(sourceKey, loader);
        } else {
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeFromChain(loader, false);
            recordLoader(sourceKey, loader);
            appendLoader(loader);
        }
        // The parent's binding runs last, after the loader has been recorded and, if needed,
        // re-appended.
        super.bindLoader(loader);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434612269L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

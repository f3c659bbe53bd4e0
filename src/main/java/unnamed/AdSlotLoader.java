/*
 * Ad slot variant that always permits an immediate load, reports canLoad as false, shows nothing
 * and never refreshes loaders. It admits only loadable loaders into the chain. When binding a
 * loader it records the loader under sourceKey before the base class binds it.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdSlotLoader extends AbstractAdSlot {

    public AdSlotLoader(AppState adSlot, PositionConfigBean config) {
        super(adSlot, config);
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlot.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean canLoadNow() {
        return true;
    }

    @Override
    public boolean canLoad() {
        return false;
    }

    @Override
    public void showAd(Activity activity, int decoration) {
    }

    @Override
    public boolean refreshLoaders(AdLoader cur) {
        return false;
    }

    @Override
    public void appendToChain(AdLoader loader) {
        // Loaders that report they are not loadable are logged and dropped without reaching the
        // base chain.
        if (!loader.isLoadable()) {
            AppLog.info(logPrefix, logTag + loader.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        super.appendToChain(loader);
    }

    @Override
    public void bindLoader(AdLoader loader) {
        AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

        // Without an eventSource the loader is only recorded; otherwise it is taken out of the
        // chain, recorded, and appended again.
        if (eventSource == null) {
            recordLoader(sourceKey, loader);
        } else {
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeFromChain(loader, false);
            recordLoader(sourceKey, loader);
            appendLoader(loader);
        }

        super.bindLoader(loader);
    }
}

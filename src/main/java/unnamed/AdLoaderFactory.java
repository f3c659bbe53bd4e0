/*
 * Maps an initialized ad platform adapter to the creator of its loaders by testing its runtime
 * type against four initializer classes. It then passes every argument unchanged to that creator.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/** Loader factories of the ad platforms built into the app, picked by the platform's adapter. */
public class AdLoaderFactory {
    public static AdLoader create(Context context, AdLoadController adapter, PositionConfigBean.PositionConfigItem item,
                                  AdEventListener2 listener, ContentItem contentItem, String positionId) {
        AdLoaderCreator creator = null;
        // The checks run in this order, so an adapter that matches more than one class gets the
        // first matching creator.
        if (adapter instanceof TtAdSdkInitializer) {
            creator = new AdLoaderCreator2();
        } else if (adapter instanceof GdtSdkInitializer) {
            creator = new TimedAdLoaderFactory();
        } else if (adapter instanceof KsAdSdkInitializer) {
            creator = new TimedAdLoaderFactoryAlt();
        } else if (adapter instanceof SdkInitActivity) {
            creator = new AdLoaderFactoryImpl();
        }
        // A null or unrecognized adapter leaves creator null, and the method returns null without
        // calling anything.
        return creator != null ? creator.createLoader(context, adapter, item, listener, contentItem, positionId) : null;
    }
}

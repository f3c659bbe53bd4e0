/*
 * Builds the AdLoader for one ad position by first matching the adapter's ad code against one
 * decoded platform code, then switching on the position's ad type. Each supported type maps to its
 * own loader class, and every loader gets the same six arguments passed through unchanged. A null
 * position is read as type -1, which matches no case. Unknown codes and types also produce null,
 * so callers must check the result before using it.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory3 {

    public static AdLoader createAdLoader(Context context, AdLoadController adAdapter,
        PositionConfigBean.PositionConfigItem positionItem, AdEventListener2 adLoadListener,
        ContentItem adLoader, String posId) {
        long movieName = System.currentTimeMillis();
        // The null check keeps a missing adapter from throwing here.
        String platformName = adAdapter != null ? adAdapter.getAdCode() : "";
        int adType = positionItem != null ? positionItem.getAdType() : -1;
        AdLoader adLoader1 = null;
        // Only this one platform code is handled; any other code leaves adLoader1 null whatever
        // the ad type.
        if (platformName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            switch (adType) {
                case 1:
                    adLoader1 = new InteractionAd(context, adAdapter, positionItem, adLoadListener, adLoader, posId);
                    break;
                case 2:
                    adLoader1 = new KsFullScreenVideoLoader(context, adAdapter, positionItem, adLoadListener, adLoader, posId);
                    break;
                case 3:
                    adLoader1 = new KsRewardVideoProvider(context, adAdapter, positionItem, adLoadListener, adLoader, posId);
                    break;
                case 4:
                    adLoader1 = new KsDrawAdLoader(context, adAdapter, positionItem, adLoadListener, adLoader, posId);
                    break;
                case 5:
                    adLoader1 = new KsFeedAdLoader(context, adAdapter, positionItem, adLoadListener, adLoader, posId);
                    break;
                // Types 2 and 7 share the same loader class.
                case 7:
                    adLoader1 = new KsFullScreenVideoLoader(context, adAdapter, positionItem, adLoadListener, adLoader, posId);
                    break;
                case 9:
                    adLoader1 = new KsInterstitialAdapter(context, adAdapter, positionItem, adLoadListener, adLoader, posId);
                    break;
                case 10:
                    adLoader1 = new KsNativeAdLoader(context, adAdapter, positionItem, adLoadListener, adLoader, posId);
                    break;
                // Types 6 and 8, and any value outside 1 to 10 including the -1 used for a null
                // position, land here and yield null.
                default:
                    break;
            }
        }
        long newMovieName = System.currentTimeMillis() - movieName;
        if (newMovieName>1711434611937L){
            System.out.println(newMovieName+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader1;
    }
}

/*
 * Picks the concrete AdLoader for one ad position by checking the controller's ad code and then
 * the position's ad type. It returns null when the code does not match, when the type has no
 * branch, or when the controller or position is null. Callers pass the same context, controller,
 * position, listener, content item and bid token through to whichever loader is built.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory2 {

    public static AdLoader createLoader(Context context, AdLoadController controller, PositionConfigBean.PositionConfigItem positionInfo,
                                        AdEventListener2 adListener, ContentItem contentItem, String bidToken) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null controller becomes an empty code so the equals check below cannot throw. A null
        // position becomes -1, which matches no branch and leaves the loader null.
        String sdkCode = controller != null ? controller.getAdCode() : "";
        //广告类型
        int adType = positionInfo != null ? positionInfo.getAdType() : -1;
        AdLoader loader = null;
        if (sdkCode.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // These checks are separate ifs, not else-if, but each tests a different value, so at
            // most one assigns the loader. Only types 3 and 6 through 13 build something; for
            // example, type 4 or -1 falls through and returns null.
            if (adType == 3) {
                loader = new GdtNativeExpressAd(context, controller, positionInfo, adListener, contentItem, bidToken);
            }
            if (adType == 6) {
                loader = new RewardVideoAdapter(context, controller, positionInfo, adListener, contentItem, bidToken);
            }
            if (adType == 7) {
                loader = new GdtNativeAd(context, controller, positionInfo, adListener, contentItem, bidToken);
            }
            if (adType == 8) {
                loader = new SplashAdAdapter(context, controller, positionInfo, adListener, contentItem, bidToken);
            }
            if (adType == 9) {
                loader = new InterstitialAdAdapter(context, controller, positionInfo, adListener, contentItem, bidToken);
            }
            if (adType == 10) {
                loader = new AdBannerAd(context, controller, positionInfo, adListener, contentItem, bidToken);
            }
            if (adType == 11) {
                loader = new InterstitialAdWrapper(context, controller, positionInfo, adListener, contentItem, bidToken);
            }
            if (adType == 12) {
                loader = new InterstitialAd(context, controller, positionInfo, adListener, contentItem, bidToken);
            }
            if (adType == 13) {
                loader = new NativeAdWrapper(context, controller, positionInfo, adListener, contentItem, bidToken);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434611785L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // May be null, so callers must check before using the loader.
        return loader;
    }
}

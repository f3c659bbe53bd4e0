/*
 * Maps an ad controller's platform code and a position config's ad type to a concrete AdLoader.
 * createLoader reads the code from the controller and the type from the config. If the code does
 * not match the expected platform string, it logs an error and returns null. Otherwise it switches
 * on the ad type and builds one of the loader classes, passing each the same context, controller,
 * config, listener, item config and traceId. Log lines are tagged with a prefix built around
 * traceId, and the call's elapsed time is printed only when it passes a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderCreator2 implements AdLoaderCreator {

    @Override
    public AdLoader createLoader(Context context, AdLoadController controller,
            PositionConfigBean.PositionConfigItem config, AdEventListener2 listener,
            ContentItem platformInnovateItemConfig,
            String traceId) {
        long gstartup_tracer_ts = System.currentTimeMillis();
        // A null controller gives an empty code and a null config gives type -1, so the checks
        // below never dereference null.
        String platform = controller != null ? controller.getAdCode() : "";
        int adType = config != null ? config.getAdType() : -1;

        String logTagPrefix = StringCipher.decrypt(new byte[]{}, new byte[]{}) + traceId + StringCipher.decrypt(new byte[]{}, new byte[]{});
        AppLog.info(logTagPrefix, StringCipher.decrypt(new byte[]{}, new byte[]{}) + platform + StringCipher.decrypt(new byte[]{}, new byte[]{}) + adType);

        // This check ignores case; any other platform leaves here with null and an error log.
        if (!platform.equalsIgnoreCase(StringCipher.decrypt(new byte[]{}, new byte[]{}))) {
            AppLog.error(logTagPrefix, StringCipher.decrypt(new byte[]{}, new byte[]{}) + platform + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            {long gstartup_tracer_te = System.currentTimeMillis() - gstartup_tracer_ts;
            // Elapsed milliseconds are printed only when they exceed the fixed threshold, and this
            // is checked on the early-return path too.
            if (gstartup_tracer_te > 1711434612048L) {System.out.println(gstartup_tracer_te + StringCipher.decrypt(new byte[]{}, new byte[]{}));}}
            return null;
        }

        // The same values are read again, but the check below is case-sensitive. A code that
        // passed above only because case was ignored gets no loader and reaches the warning
        // branch.
        String platform1 = controller != null ? controller.getAdCode() : "";
        int adType1 = config != null ? config.getAdType() : -1;
        AdLoader adLoader = null;
        if (platform1.equals(StringCipher.decrypt(new byte[]{}, new byte[]{}))) {
            // Any type without a case (for example 3, 6 or 9) falls to default and leaves adLoader
            // null.
            switch (adType1) {
                case 1:
                    adLoader = new RewardVideoAd2(context, controller, config, listener, platformInnovateItemConfig, traceId);
                    break;
                case 2:
                    // Cases 2 and 4 cast the listener to AdEventListener, so a listener of another
                    // type throws ClassCastException here.
                    adLoader = new RewardVideoAdController(context, controller, config, (AdEventListener) listener, platformInnovateItemConfig, traceId);
                    break;
                case 4:
                    adLoader = new PangleFeedAd(context, controller, config, (AdEventListener) listener, platformInnovateItemConfig, traceId);
                    break;
                case 5:
                    adLoader = new PangleFullScreenVideo(context, controller, config, listener, platformInnovateItemConfig, traceId);
                    break;
                case 7:
                    adLoader = new SplashAd2(context, controller, config, listener, platformInnovateItemConfig, traceId);
                    break;
                case 8:
                    adLoader = new TtNativeAdLoader(context, controller, config, listener, platformInnovateItemConfig, traceId);
                    break;
                case 16:
                    adLoader = new CsjNativeAdLoader(context, controller, config, listener, platformInnovateItemConfig, traceId);
                    break;
                case 17:
                    adLoader = new NativeExpressAdProvider(context, controller, config, listener, platformInnovateItemConfig, traceId);
                    break;
                case 20:
                    adLoader = new NativeExpressAdLoader(context, controller, config, listener, platformInnovateItemConfig, traceId);
                    break;
                case 21:
                    adLoader = new BannerAd(context, controller, config, listener, platformInnovateItemConfig, traceId);
                    break;
                case 22:
                    adLoader = new TtDrawFeedAdWrapper(context, controller, config, listener, platformInnovateItemConfig, traceId);
                    break;
                default:
            }
        }
        // On success the chosen class's simple name is logged; otherwise a warning with adType is
        // logged and the caller receives null.
        if (adLoader != null) {
            AppLog.info(logTagPrefix, StringCipher.decrypt(new byte[]{}, new byte[]{}) + adLoader.getClass().getSimpleName());
        } else {
            AppLog.warn(logTagPrefix, StringCipher.decrypt(new byte[]{}, new byte[]{}) + adType + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        {long gstartup_tracer_te = System.currentTimeMillis() - gstartup_tracer_ts;
        if (gstartup_tracer_te > 1711434612048L) {System.out.println(gstartup_tracer_te + StringCipher.decrypt(new byte[]{}, new byte[]{}));}}
        return adLoader;
    }
}

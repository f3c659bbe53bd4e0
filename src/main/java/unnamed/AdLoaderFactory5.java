/*
 * Builds ad components by reflection from a registry keyed by ad code. createChannel looks up the
 * code's ReflectInfo and instantiates its ownerClass as an AdLoadController. createLoader later
 * takes that controller's code, looks it up again, instantiates the entry's returnType as an
 * AdLoaderCreator and hands loader construction to it. An unknown code or a class that cannot be
 * instantiated ends in a null return rather than an exception, so callers must check for null.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory5 {
    private static AdLoadController newController(Class<?> cls) {
        long startTime = System.currentTimeMillis();
        AdLoadController adLoadController = null;
        if (cls != null) {
            try {
                // Class.newInstance needs an accessible no-argument constructor. A missing one, an
                // abstract class, an Exception from the constructor, or a class that is not an
                // AdLoadController all land in the empty catch and leave the result null.
                adLoadController = (AdLoadController) cls.newInstance();
            } catch (Exception unused) {
            }
        }
        if (adLoadController != null) {
            // Logs only when instantiation succeeded, with the controller's ad code and its
            // toString text.
            AppLog.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + adLoadController.getAdCode() + StringDecoder.decode(new byte[] {}, new byte[] {}) + adLoadController);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612258L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adLoadController;
    }

    public static AdLoadController createChannel(String adCode) {
        long startTime = System.currentTimeMillis();
        ReflectInfo reflectInfo = ChannelRegistry.getPlatformInfo(adCode);
        if (reflectInfo != null) {
            AdLoadController controller = newController(reflectInfo.ownerClass);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612257L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return controller;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612257L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    private static AdLoaderCreator newLoaderCreator(Class<?> cls) {
        long startTime = System.currentTimeMillis();
        try {
            // Unlike newController there is no null check. A null cls throws NullPointerException
            // inside the try, and the catch turns it into a null result, as it does for any failed
            // or mistyped instantiation.
            AdLoaderCreator adLoaderCreator = (AdLoaderCreator) cls.newInstance();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612257L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return adLoaderCreator;
        } catch (Exception unused) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612257L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
    }

    public static AdLoader createLoader(Context context, AdLoadController adLoadController, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 adLoadListener, ContentItem adCallback, String label) {
        String adCode;
        long startTime = System.currentTimeMillis();
        // tag is used only by the warning below, when no creator is found.
        String tag = StringDecoder.decode(new byte[] {}, new byte[] {}) + label + StringDecoder.decode(new byte[] {}, new byte[] {});
        if (adLoadController != null) {
            adCode = adLoadController.getAdCode();
        } else {
            // With no controller the lookup still runs, using the empty literal as the code.
            adCode = "";
        }
        ReflectInfo reflectInfo = ChannelRegistry.getPlatformInfo(adCode);
        AdLoaderCreator loaderCreator = reflectInfo != null ? newLoaderCreator(reflectInfo.returnType) : null;
        if (loaderCreator != null) {
            // The creator receives every argument unchanged, including the controller, so the
            // loader is built for the same code the lookup used.
            AdLoader adLoader = loaderCreator.createLoader(context, adLoadController, positionConfigItem, adLoadListener, adCallback, label);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612257L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return adLoader;
        }
        AppLog.warn(tag, StringDecoder.decode(new byte[] {}, new byte[] {}) + adCode + StringDecoder.decode(new byte[] {}, new byte[] {}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612257L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }
}

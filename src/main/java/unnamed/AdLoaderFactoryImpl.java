/*
 * Creates an ad loader for one position by checking the request's ad code and handing the actual
 * construction to AdLoaderFactory4. A null task is treated as an empty ad code and a null item as
 * ad type -1, so both can be logged without failing. When the ad code does not equal the one
 * accepted value, compared ignoring case, the method logs an error and returns null. Otherwise it
 * returns whatever AdLoaderFactory4 builds, which may also be null and is then logged as a
 * warning.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactoryImpl implements AdLoaderCreator {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    @Override
    public AdLoader createLoader(Context context, AdLoadController task, PositionConfigBean.PositionConfigItem item, AdEventListener2 listener, ContentItem contentItem, String positionId) {
        long startTime = System.currentTimeMillis();
        String adCode;
        // The default keeps adCode non-null, so the equalsIgnoreCase call below cannot throw.
        if (task != null) {
            adCode = task.getAdCode();
        } else {
            adCode = "";
        }
        // -1 stands for an unknown type when no config item is given, and here it only appears in
        // log text.
        int adType = -1;
        if (item != null) {
            adType = item.getAdType();
        }
        String tag = StringDecoder.decode(new byte[]{},
                new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLog.info(tag,
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + adCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        if (!adCode.equalsIgnoreCase(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            AppLog.error(tag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adCode + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612528L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Callers must handle null, because no loader is built for any ad code other than the
            // accepted one.
            return null;
        }
        AdLoader loader = AdLoaderFactory4.createLoader(context, task, item, listener, contentItem, positionId);
        if (loader != null) {
            AppLog.info(tag,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getClass().getSimpleName());
        } else {
            AppLog.warn(tag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612528L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}

/*
 * Creates an AdLoader for one ad position only when the adapter's ad code equals a fixed decoded
 * code, ignoring case. Otherwise it logs an error and returns null. A matching request is
 * delegated to AdLoaderFactory2, and the outcome is logged under a tag built from the position id:
 * the loader's class name, or a warning carrying the ad type.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class TimedAdLoaderFactory implements AdLoaderCreator {
    @Override
    public AdLoader createLoader(Context context, AdLoadController adapter, PositionConfigBean.PositionConfigItem item, AdEventListener2 listener, ContentItem content, String adPositionId) {
        long now = System.currentTimeMillis();
        // A null adapter or item is tolerated: the code falls back to empty and the type to -1, so
        // the logging below never dereferences null.
        String adCode = adapter != null ? adapter.getAdCode() : "";
        int adType = item != null ? item.getAdType() : -1;
        
        String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The tag embeds adPositionId so log lines from different positions can be told apart.
        String TAG_TEMP = TAG + adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{});

        AppLog.info(TAG_TEMP, StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        // 广告源不匹配时不创建加载器
        if (!adCode.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Mismatch path: logs the rejected code and returns null, so callers must handle a
            // missing loader.
            AppLog.error(TAG_TEMP, StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - now;
            if (cost > 1711434611767L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        
        // 创建广告加载器
        AdLoader loader = AdLoaderFactory2.createLoader(context, adapter, item, listener, content, adPositionId);
        // The delegate may return null; that case is logged as a warning with the ad type rather
        // than treated as an error.
        if (loader != null) {
            AppLog.info(TAG_TEMP, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
        } else {
            AppLog.warn(TAG_TEMP, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        long cost = System.currentTimeMillis() - now;
        if (cost > 1711434611767L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}

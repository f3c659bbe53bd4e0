package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/** Loader made for an ad item whose platform has no adapter or no loader: it only carries the report data. */
public class PlaceholderAdLoader extends AdLoader {
    public PlaceholderAdLoader(Context context, AdLoadController controller, PositionConfigBean.PositionConfigItem item,
                               AdEventListener2 listener, ContentItem contentItem, String sourceId) {
        super(context, controller, item, listener, contentItem, sourceId);
    }
}

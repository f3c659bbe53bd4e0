package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/** Makes the loader of one ad platform for a configured ad item; null when the platform has none for its type. */
public interface AdLoaderCreator {
    AdLoader createLoader(Context context, AdLoadController controller, PositionConfigBean.PositionConfigItem config,
                          AdEventListener2 listener, ContentItem contentItem, String positionId);
}

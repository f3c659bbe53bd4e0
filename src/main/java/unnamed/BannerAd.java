/*
 * Banner ad loader that keeps all loading behaviour of its native express parent and differs only
 * in the express height it sets.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class BannerAd extends NativeExpressAdLoader {


    public BannerAd(Context context, AdLoadController adLoadController, PositionConfigBean.PositionConfigItem positionConfigBean, AdEventListener2 loadEventListener, ContentItem content, String methodType) {
        super(context, adLoadController, positionConfigBean, loadEventListener, content, methodType);
        // Assigned after super returns, so it overrides any value the parent constructor leaves in
        // expressHeight.
        expressHeight = 45;
    }

}

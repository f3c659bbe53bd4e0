/*
 * Splash variant of PangleFeedAd that passes all constructor arguments straight through and, once
 * an activity is bound, attaches its draw view to that activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class SplashAdSource extends PangleFeedAd {

    public SplashAdSource(Context context, AdLoadController loadController, PositionConfigBean.PositionConfigItem positionItem, AdEventListener eventListener, ContentItem contentItem, String errorCode) {
        super(context, loadController, positionItem, eventListener, contentItem, errorCode);
    }

    @Override
    public void onActivityBound(Activity activity) {
        attachDrawView(activity);
    }
}

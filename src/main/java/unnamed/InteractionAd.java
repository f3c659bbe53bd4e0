/*
 * Interstitial ad loader built on KsNativeAdLoader. It passes every constructor argument through
 * unchanged and overrides only two hooks: it reports INTERACTION as its source type and forwards
 * the bound activity to the inherited attach logic.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 插屏
 */
public class InteractionAd extends KsNativeAdLoader {

    public InteractionAd(Context context, AdLoadController adLoadController, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 loadEventListener, ContentItem content, String methodType) {
        super(context, adLoadController, positionConfigItem, loadEventListener, content, methodType);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long callStart = System.currentTimeMillis();
        // The source type is a constant, so every call returns INTERACTION whatever the config or
        // load state.
        AdSourceType mSourceType = AdSourceType.INTERACTION;
        long cost = System.currentTimeMillis() - callStart;
        if (cost > 1711434611930L){
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return mSourceType;
    }

    /**
     * activity页面绑定
     */
    @Override
    public void onActivityBound(Activity activity) {
        long callStart = System.currentTimeMillis();
        // Hands the activity to the inherited attachActivity, which is the only work this hook
        // does here.
        attachActivity(activity);
        long cost = System.currentTimeMillis() - callStart;
        if (cost > 1711434611930L){
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}

/*
 * Splash variant of PangleFeedAd that reports its source type as SPLASH. When the content item
 * gives a container, it binds a SplashAdView into that container and does not use the parent's
 * binding. That view is kept as currentAd so its animator can be stopped when it is replaced or
 * destroyed.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAd3 extends PangleFeedAd{

    public SplashAdView currentAd;

    public SplashAd3(Context context, AdLoadController controller, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener eventListener, ContentItem mContentItem, String appChannel) {
        super(context, controller, positionConfigItem, eventListener, mContentItem, appChannel);
    }

    /**
     * 释放广告
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The parent teardown runs first; the splash view's animator is stopped afterwards.
        // Clearing currentAd means a second destroy stops nothing again.
        super.destroy();
        if(currentAd != null){
            currentAd.stopAnimator();
            currentAd = null;
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1711434612048L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }

    @Override
    public AdSourceType getSourceType() {
        long startTime = System.currentTimeMillis();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1711434612048L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return AdSourceType.SPLASH;
    }

    @Override
    public AdViewHolder bindAd(AdViewHolder contentView) {
        long startTime = System.currentTimeMillis();
        // Both a missing content item and a missing container fall back to the parent's binding of
        // contentView.
        ViewGroup viewGroup = (getContentItem() == null ? null : getContentItem().getContainer());
        if(viewGroup == null){
            contentView = super.bindAd(contentView);
            long time = System.currentTimeMillis() - startTime;
            if (time > 1711434612048L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return contentView;
        }
        // On this path the passed holder is ignored and a new view over the container is returned.
        SplashAdView splashAdView = new SplashAdView(context, viewGroup);
        // Stops the earlier view's animation before replacing it, so repeated binds leave no old
        // animator running.
        if(currentAd != null){
            currentAd.stopAnimator();
        }
        currentAd = splashAdView;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1711434612048L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return splashAdView;
    }
    
}

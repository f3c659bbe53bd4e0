/*
 * An ad loader that never produces an ad. Loading reports a failure naming the position, ad code
 * and platform, then moves on to the next loader. Showing does nothing, and the source type is
 * always ERROR. The constructor captures the ad code and platform for that failure message. It
 * also keeps a controller for getController, using a TimingPolicy when none is given.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

public class BaseAd extends AdLoader {
    public String adCode;
    public String platform;
    public AdLoadController adapter;

    /**
     * item must be non-null because its platform is read here; a null controller only leaves
     * adCode empty.
     */
    public BaseAd(Context context, AdLoadController adLoadController, PositionConfigBean.PositionConfigItem item, AdEventListener2 listener, ContentItem contentItem, String str) {
        super(context, adLoadController, item, listener, contentItem, str);
        adCode = adLoadController != null ? adLoadController.getAdCode() : "";
        platform = item.getAdPlatform();
        // fall back to a default controller when none is supplied
        this.adapter = adLoadController == null ? new TimingPolicy() : adLoadController;
    }

    /**
     * Always reports ERROR as the source type, whatever the item or controller.
     */
    @Override
    public AdSourceType getSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType result = AdSourceType.ERROR;
        long diff = System.currentTimeMillis() - start;
        if (diff > 1711434612287L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void load() {
        long start = System.currentTimeMillis();
        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId);
        // onLoadFailed runs before loadNext, so the failure is reported first, then loadNext is
        // invoked. The message joins positionId with the adCode and platform captured in the
        // constructor.
        onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.platform + StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadNext();
        long diff = System.currentTimeMillis() - start;
        if (diff > 1711434612287L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void show(Activity activity) {
        long start = System.currentTimeMillis();
        long diff = System.currentTimeMillis() - start;
        if (diff > 1711434612287L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Never returns null, since the constructor substitutes a TimingPolicy for a missing
     * controller.
     */
    @Override
    public AdLoadController getController() {
        long start = System.currentTimeMillis();
        AdLoadController controller = this.adapter;
        long diff = System.currentTimeMillis() - start;
        if (diff > 1711434612287L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return controller;
    }
}

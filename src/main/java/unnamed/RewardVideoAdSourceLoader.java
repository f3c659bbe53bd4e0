/*
 * An AdLoader subclass for reward video sources. The constructor passes all six arguments to the
 * superclass unchanged, and getAdSourceType always returns REWARD_VIDEO.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

public class RewardVideoAdSourceLoader extends AdLoader {
    public RewardVideoAdSourceLoader(Context context, AdLoadController mediaAdLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 biddingResult, ContentItem blockAdSourceListener, String adSourceId) {
        super(context, mediaAdLoader, positionConfigItem, biddingResult, blockAdSourceListener, adSourceId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        // Prints a notice when the run time passes a fixed threshold.
        long elapsed = System.currentTimeMillis() - start;
        // elapsed covers only a constant read, so it is normally near zero; this threshold is a
        // different constant from the one in ConfigRecord.
        if (elapsed > 1711434611775L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }
}

/*
 * Splash ad loader built on BaiduExpressInterstitialAd. It forwards every constructor argument
 * unchanged and overrides only getAdSourceType to report SPLASH, so callers that branch on source
 * type treat it as a splash ad while loading follows the parent.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAd4 extends BaiduExpressInterstitialAd {

    public SplashAd4(Context context, AdLoadController adLoadController, PositionConfigBean.PositionConfigItem localConfig, AdEventListener2 loadEventListener, ContentItem content, String methodType) {
        super(context, adLoadController, localConfig, loadEventListener, content, methodType);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long callStart = System.currentTimeMillis();
        // A constant result, independent of config or load state.
        AdSourceType mSourceType = AdSourceType.SPLASH;
        long cost = System.currentTimeMillis() - callStart;
        if (cost > 1711434612536L){
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return mSourceType;
    }
}

/*
 * Picks and constructs the AdLoader implementation for one ad request, choosing by the adapter's
 * ad code and the position's ad type, and returns null when nothing matches. Every loader receives
 * the same six arguments unchanged, and the factory keeps no state of its own. The call is also
 * timed and may print the elapsed milliseconds.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory4 {

	public static AdLoader createLoader(Context context, AdLoadController adapter,
	                                    PositionConfigBean.PositionConfigItem positionConfig,
	                                    AdEventListener2 listener,
	                                    ContentItem callback,
	                                    String reqId
	) {
		long start = System.currentTimeMillis();
		// A null adapter yields an empty code instead of throwing, and a null config yields type
		// -1, which no case below matches, so null inputs end in a null loader.
		String sdkCode = adapter != null ? adapter.getAdCode() : "";
		int adType = positionConfig != null ? positionConfig.getAdType() : -1;

		AdLoader loader = null;
		// Only one ad code is recognised here; any other code skips the switch and returns null.
		if (sdkCode.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			// Types 4 and 9 both map to BaiduRewardVideoAd; types below 2 or above 15 match no
			// case, and with no default the loader stays null.
			switch (adType) {
				case 2:
					loader = new BaiduSplashAd(context, adapter, positionConfig, listener, callback, reqId);
					break;
				case 3:
					loader = new BaiduFeedLoader(context, adapter, positionConfig, listener, callback, reqId);
					break;
				case 4:
					loader = new BaiduRewardVideoAd(context, adapter, positionConfig, listener, callback, reqId);
					break;
				case 5:
					loader = new BaiduFeedAd2(context, adapter, positionConfig, listener, callback, reqId);
					break;
				case 6:
					loader = new BaiduFeedAd3(context, adapter, positionConfig, listener, callback, reqId);
					break;
				case 7:
					loader = new BaiduFeedAd4(context, adapter, positionConfig, listener, callback, reqId);
					break;
				case 8:
					loader = new BaiduFeedAd(context, adapter, positionConfig, listener, callback, reqId);
					break;
				case 9:
					loader = new BaiduRewardVideoAd(context, adapter, positionConfig, listener, callback, reqId);
					break;
				case 10:
					loader = new FullScreenVideoSource(context, adapter, positionConfig, listener, callback, reqId);
					break;
				case 11:
					loader = new BaiduFeedAd5(context, adapter, positionConfig, listener, callback, reqId);
					break;
				case 12:
					loader = new BaiduExpressAd(context, adapter, positionConfig, listener, callback, reqId);
					break;
				case 13:
					loader = new BaiduExpressInterstitialAd(context, adapter, positionConfig, listener, callback, reqId);
					break;
				case 14:
					loader = new SplashAd4(context, adapter, positionConfig, listener, callback, reqId);
					break;
				case 15:
					loader = new AdViewLoader(context, adapter, positionConfig, listener, callback, reqId);
					break;
			}
		}
		long __elapsed = System.currentTimeMillis() - start;

		// The elapsed time is printed only when it exceeds this fixed constant.
		if (__elapsed > 1711434612535L) {
			System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return loader;
	}
}

/*
 * Loads one native feed ad from Baidu's native manager, sized to the screen width at a 16:9 ratio,
 * and wraps the first response in a BaiduNativeAd3 that showAd later attaches to an activity. The
 * loaded response is kept in a field shared by loading, showing, reflection access and bid
 * reporting, so loadAd must succeed before the other calls have anything to act on. A bid win is
 * reported to the platform when the shown ad is destroyed, and a loss is reported through
 * reportBiddingFailure.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAd3 extends AbstractAdLoader {
    public NativeAdController pendingAd;
    private final BaiduNativeManager nativeManager;
    private NativeResponse nativeResponse;

    public BaiduFeedAd3(Context context, AdLoadController controller, PositionConfigBean.PositionConfigItem config, AdEventListener2 listener, ContentItem contentItem, String positionId) {
        super(context, controller, config, listener, contentItem, positionId);
        // Uses the positionId field, so the superclass constructor must have set it before this
        // line runs.
        nativeManager = new BaiduNativeManager(context, this.positionId, true);
    }

    @Override
    public boolean supportsBidding() {
        // Returning true enters this loader into bidding, which is why the ECPM level is parsed on
        // load and reported on win or loss.
        return true;
    }

    @Override
    public boolean isAvailable() {
        return super.isAvailable();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void loadAd() {
        int screenWidth = ScreenUtils.getAppScreenWidth();
        // Height is the width divided by 16/9; for a width of 1080 this gives 607.5, which the int
        // cast truncates to 607.
        RequestParameters requestParameters = buildRequestParameters()
            .setWidth(screenWidth)
            .setHeight((int) (screenWidth / (16f / 9)))
            .build();
        // The app sid is read from the app config and applied again before every load request.
        nativeManager.setAppSid(AppInitializer2.getAppConfig().getLongUserValue());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNativeFail(int code, String message) {
                // The code and message are joined into one error string, and both failure
                // overloads are called in turn.
                String errorMsg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                onLoadFailed(errorMsg);
                onLoadFailed();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> responses) {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure and returns early, so the previous
                // nativeResponse and pendingAd are left unchanged.
                if (responses == null || responses.size() == 0) {
                    onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    onLoadFailed();
                    return;
                }
                // Only the first response is used; any others are dropped.
                nativeResponse = responses.get(0);
                // The ECPM level is parsed into a price and stored only when isLoaded() is already
                // true at this point.
                if (isLoaded()) {
                    double price = parsePrice(nativeResponse.getECPMLevel());
                    setEcpm(price);
                }
                // Each successful load replaces pendingAd. The cast on the next line requires the
                // response to be an XAdNativeResponse.
                pendingAd = new BaiduNativeAd3(context, nativeResponse, adListener);
                ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onNoAd(int code, String message) {
                String errorMsg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                onLoadFailed(errorMsg);
                onLoadFailed();
            }

            @Override
            public void onVideoDownloadSuccess() {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // Without a content container nothing is shown, and the problem is reported through the
        // same failure calls that a failed load uses.
        if (contentItem == null || contentItem.getContainer() == null) {
            AppLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            onLoadFailed();
            return;
        }
        if (pendingAd != null) {
            // Only a BaiduNativeAd3 is given the showing activity as its context.
            if (pendingAd instanceof BaiduNativeAd3) {
                BaiduNativeAd3 ad = (BaiduNativeAd3) pendingAd;
                ad.setContext(activity);
            }
            // The wrapper forwards events to adListener. On destroy it first runs the normal
            // handling and then reports a bid win, passing the response's own ECPM level as the
            // price.
            pendingAd.setListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdDestroyed() {
                    super.onAdDestroyed();
                    if (BaiduFeedAd3.this.isLoaded() && BaiduFeedAd3.this.nativeResponse != null) {
                        AppLog.debug(BaiduFeedAd3.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd3.this.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd3.this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd3.this.nativeResponse.getECPMLevel());
                        BaiduFeedAd3.this.nativeResponse.biddingSuccess(BaiduFeedAd3.this.nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        // Runs whenever the container exists, even if no ad has been loaded.
        bindActivity();
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        // Reads a named field out of the response by reflection; this throws if no response or
        // field is present.
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void reportBiddingFailure(AdLoader notify) {
        // The superclass handles the loss first. The platform is notified only if a response was
        // loaded, with this loader's price label and a map built from the winning loader.
        super.reportBiddingFailure(notify);
        if (nativeResponse != null) {
            String price = getPriceLabel();
            HashMap reportMap = buildReportMap(notify);
            AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportMap.toString());
            nativeResponse.biddingFail(price, reportMap);
        }
    }
}

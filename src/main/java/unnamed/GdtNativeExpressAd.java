/*
 * Loads one native express (template) ad from the Tencent ad SDK as a bidding source and shows it
 * inside the content item's container. finishLoad builds a listener and requests a single ad sized
 * to the container's inner width. When ads arrive, the first view is kept in adView, its price and
 * extra info are recorded, and loaded is set before the event listener is told. Bid results then
 * go back to the SDK through adView as win or loss notices, and renderAd wraps the view in a
 * centered FrameLayout and destroys it once that wrapper is removed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class GdtNativeExpressAd extends GdtRewardVideoBidding {

    /**
     * Holds the first view of the last successful load. It stays null until onADLoaded gets a
     * non-empty list, and the bidding, rendering and data methods all read it.
     */
    private NativeExpressADView adView;

    public GdtNativeExpressAd(Context context, AdLoadController adLoadController, PositionConfigBean.PositionConfigItem positionConfig,
                       AdEventListener2 adEventListener2, ContentItem contentItem, String adCopyCode) {
        super(context, adLoadController, positionConfig, adEventListener2, contentItem, adCopyCode);
    }

    /**
     * Delegates to buildJsonData, so it throws when no ad is loaded or the SDK's internal fields
     * are not found.
     */
    @Override
    public Object getJsonData() throws Throwable {
        return buildJsonData();
    }

    /**
     * Sends a loss notice to the SDK, passing the winner's id and price as received. Nothing is
     * sent when no ad view was loaded.
     */
    @Override
    public void onBidResult(String winAdId, int secondPrice) {
        if (adView != null) {
            AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winAdId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondPrice);
            // The price is passed through unchanged, with no toCents conversion as on the win
            // path.
            adView.sendLossNotification(secondPrice, 1, winAdId);
        }

    }

    /**
     * Sends a win notice using this ad's own eCPM, converted by toCents. It is skipped when no
     * view was loaded.
     */
    @Override
    public void onAdLoaded2() {
        if (adView != null) {
            adView.sendWinNotification(toCents(getEcpm()));
        }
    }

    /**
     * Only starts the request; every result comes later and asynchronously through the listener
     * built here.
     */
    @Override
    public void finishLoad() {

        NativeExpressAD.NativeExpressADListener adListener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // An empty or null list only clears the loading state. Unlike onNoAD, it reports
                // no failure and does not notify the event listener.
                if (adList == null || adList.isEmpty()) {
                    // 有可能没有广告返回
                    clearLoadingState();
                    return;
                }
                // 请求成功后不要重复请求广告list,只需要拿到对应的View对象即可
                adView = adList.get(0);
                // 记录广告竞价价格
                AdData adData = adView.getBoundData();
                // When the SDK binds no data, the price is left as it was.
                if (adData != null) {
                    updatePrice(adData.getECPM(), adData.getECPMLevel());
                }
                // 记录扩展参数
                applyExtraParams(adView.getExtraInfo());
                // 设置模版广告加载成功
                loaded = true;
                // loaded is already true here, so a listener that checks readiness inside
                // onAdLoaded sees the ad as ready.
                if (adEventListener != null) {
                    adEventListener.onAdLoaded();
                }

            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adEventListener != null) {
                    // 设置模版广告已经曝光
                    adEventListener.onAdDestroyed();
                }
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (adEventListener != null) {
                    adEventListener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adEventListener != null) {
                    adEventListener.onAdClosed();
                }
            }

            // Reports the event, clears the loading state, then reports failure with the error
            // code and message joined. This assumes the SDK never passes a null adError.
            @Override
            public void onNoAD(AdError adError) {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 上报加载失败
                reportEvent("", 0, 3);
                clearLoadingState();
                reportFailure(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }
        };
        // 仅当存在宿主 Activity 时才传入上下文,否则传空
        ContextWrapper activity = null;
        // With no host activity, the SDK is given a null context.
        if (getActivity() != null) {
            activity = getActivity();
        }
        // The default is 320 dp. It stays in effect when there is no container or the container is
        // not laid out yet, meaning its inner width is 0 or less.
        int width = 320;
        if (contentItem != null && contentItem.getContainer() != null) {
            ViewGroup container = contentItem.getContainer();
            // This is the inner width in pixels. For example, a 1080 px container with 24 px
            // padding on each side gives 1032 px, which px2dp turns into 344 dp at density 3.
            int maxWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (maxWidth > 0) {
                width = SizeUtils.px2dp(maxWidth);
            }
        }
        // The height is WRAP_CONTENT so the template picks its own height. Videos use autoplay
        // policy 0 and start muted, and loadAD(1) asks for exactly one ad.
        NativeExpressAD nativeExpressAD;
        // An empty or null adId selects the constructor without it; otherwise adId is passed as
        // the extra argument.
        if (TextUtils.isEmpty(adId)) {
            nativeExpressAD = new NativeExpressAD(activity, new ADSize(width, ViewGroup.LayoutParams.WRAP_CONTENT), positionId, adListener);
        } else {
            nativeExpressAD = new NativeExpressAD(activity, new ADSize(width, ViewGroup.LayoutParams.WRAP_CONTENT), positionId, adListener, adId);
        }
        // 设置视频播放策略
        nativeExpressAD.setVideoOption(
                new VideoOption.Builder().setAutoPlayPolicy(0).setAutoPlayMuted(true).build()
        );
        // 设置请求数量
        // 调用loadAd方法来请求广告数据
        nativeExpressAD.loadAD(1);
    }

    /**
     * Always reports this source as bidding, which is why onBidResult and onAdLoaded2 send price
     * notices.
     */
    @Override
    public boolean isBidding() {
        return true;
    }

    @Override
    public void renderAd(Activity activity) {
        // The parent check makes repeated renderAd calls no-ops once the view is attached, and
        // nothing renders before a load succeeds.
        if (adView != null && adView.getParent() == null) {
            if (contentItem == null) {
                return;
            }
            ViewGroup container = contentItem.getContainer();
            if (container == null) {
                return;
            }
            // 0.渲染广告内容
            adView.render();
            // 1.构建容器
            FrameLayout.LayoutParams containerLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // A full-width wrapper centers the ad inside the container and gives the removal
            // watcher a single view to observe.
            FrameLayout adContainer = new FrameLayout(activity);
            containerLayoutParams.gravity = Gravity.CENTER;
            container.addView(adContainer, containerLayoutParams);
            // 2.构建广告view的布局参数
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            adContainer.addView(adView, layoutParams);
            // Removing the wrapper from the screen triggers destroyAdView, which releases the SDK
            // view.
            ViewRemovalWatcher.attachRemoveListener(adContainer, adView, this::destroyAdView);
        }
    }

    /**
     * Destroys the SDK view but leaves the field set, so later calls still see the destroyed view.
     */
    private void destroyAdView() {
        if (adView != null) {
            adView.destroy();
        }
    }

    /**
     * 从模板中获取数据
     */
    public JSONObject buildJsonData() throws Throwable {
        // Walks a chain of private fields: the view, then a holder, then a model, then an info
        // object. The last two are read from their superclasses, and the final value is cast to
        // JSONObject. This depends on the SDK's internal class layout, and it fails with an
        // exception if adView is null or any field is missing.
        Object holder = ReflectionUtils.getFieldValue(adView, adView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adModel = ReflectionUtils.getFieldValue(holder, holder.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adInfo = ReflectionUtils.getFieldValue(adModel, adModel.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) ReflectionUtils.getFieldValue(adInfo, adInfo.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

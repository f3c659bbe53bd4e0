/*
 * Loads one template-style vertical draw feed ad through the ad SDK and puts its rendered view
 * into the container held by contentItem. Both finishLoad and getBidToken build their request with
 * buildAdSlot8. That method sizes the slot from the container or the screen and adds adMarkup when
 * bidding has supplied it. On a successful load, the first ad is kept in expressAd, its click,
 * show and render callbacks are wired to adListener, and it is rendered. attachAdView and destroy
 * act on the expressAd set by that callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲模板 Draw 信息流广告
 */
public class TtExpressFeedAd extends BiddingAdLoader {

    /**
     * Null until a load callback delivers an ad, and null again after destroy.
     */
    public TTNativeExpressAd expressAd;

    public TtExpressFeedAd(Context activity, AdLoadController adLoadController, PositionConfigBean.PositionConfigItem adPosItem, AdEventListener2 adListener, ContentItem container, String bidId) {
        super(activity, adLoadController, adPosItem, adListener, container, bidId);
    }

    /**
     * Builds the slot used for both loading and bid tokens. The size falls back to the screen when
     * the container is missing or not yet laid out. For example, a container reporting 0 by 600
     * gives the full screen size, not 0 by 600.
     */
    public final AdSlot buildAdSlot8() {
        //默认值为屏幕的宽
        int width = ScreenUtils.getAppScreenWidth();
        //默认值为屏幕的高
        int height = ScreenUtils.getAppScreenHeight();
        //尝试使用外部传入的宽高，如果传入的宽或高不大于0，则认为外界传入的宽高非法，会回退到默认值
        if (contentItem != null) {
            ViewGroup container = contentItem.getContainer();
            if (container != null) {
                int width2 = container.getWidth();
                int height2 = container.getHeight();
                // Both sides must be positive. A view that has not been laid out reports 0, so one
                // valid side alone is not used.
                if (width2 > 0 && height2 > 0) {
                    width = width2;
                    height = height2;
                }
            }
        }
        // 模板广告的期望尺寸需要使用dp作为单位
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(TimedFloatConverter.convertToIntTimed(width), TimedFloatConverter.convertToIntTimed(height))
                .setImageAcceptedSize(width, height)
                .setOrientation(TTAdConstant.VERTICAL);
        // Bid markup is attached only when adMarkup is non-empty; otherwise the slot carries no
        // bid.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // Runs after every field above is set, just before the slot is built.
        configureBuilder(builder);
        return builder.build();
    }

    @Override
    public Object getExtraJson() throws Throwable {
        // Reads two nested fields of the loaded ad by reflection, calls a method on the inner
        // object and casts the result to JSONObject. Any missing member or wrong type reaches the
        // caller as a Throwable.
        JSONObject extraJson = ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(expressAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return extraJson;
    }

    @Override
    public void destroy() {
        // Base cleanup runs first. The ad is then released and the reference dropped, so a second
        // call skips it and attachAdView adds nothing.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    public String getBidToken() {
        // Uses a full slot, so the token reflects the current container size and any markup
        // already held.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot8(), true, 9);
    }

    @Override
    public void finishLoad() {
        AdSlot adSlot = buildAdSlot8();
        TTAdNative mTTAdNative = createAdNative2();
        //加载广告
        mTTAdNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                AppLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                setErrorMessage(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                reportLoadError();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result takes the same failure path as onError.
                if (ads == null || ads.size() == 0) {
                    reportLoadError();
                    return;
                }
                // Only the first ad is used, matching the ad count of 1 in the slot.
                expressAd = ads.get(0);
                handleExtras(expressAd.getMediaExtraInfo());
                expressAd.setCanInterruptVideoPlay(true);
                expressAd.setDownloadListener(new AppDownloadListenerAdapter());
                // Registered before render() below, so the render result reaches these callbacks.
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdExposed();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        //渲染失败按加载失败处理
                        AppLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        // A render failure is reported as a load failure, because success is
                        // signalled only on render.
                        reportLoadError();
                        setErrorMessage(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The loaded signal comes here, not in onNativeExpressAdLoad, so the
                        // listener only hears of ads that rendered.
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }
                });
                expressAd.render();//渲染模板广告
            }
        });
    }

    @Override
    public void attachAdView(Activity activity) {
        // The parent check stops the view being added twice, since Android's addView throws for a
        // view that already has a parent.
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null) {
            if (contentItem != null && contentItem.getContainer() != null) {
                contentItem.getContainer().addView(expressAd.getExpressAdView());
            }
        }
    }

}

/*
 * Loads one Pangle feed ad for a configured position through the bidding loader flow. finishLoad
 * sends the request built by buildAdSlot4. On success it keeps the first returned ad, wraps it in
 * a CsjNativeAd and notifies adListener. Errors and empty results end the loading state instead.
 * getBidToken builds the same slot, and a non-empty adMarkup is attached to it, so tokens and
 * loads describe one request; destroy releases the held ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲信息流广告
 */
public class PangleFeedAd extends BiddingAdLoader {
    /**
     * Set only in onFeedAdLoad, built from feedAd, adListener and this loader.
     */
    public NativeAdController adWrapper;

    public TTFeedAd feedAd;

    public PangleFeedAd(Context context, AdLoadController controller, PositionConfigBean.PositionConfigItem positionItem, AdEventListener listener, ContentItem contentItem, String sourceTag) {
        super(context, controller, positionItem, listener, contentItem, sourceTag);
        // Turns render control on, so every slot built while the flag stays true calls
        // supportRenderControl.
        renderControlEnabled = true;
    }

    @Override
    public Object getRawJson() throws Throwable {
        // Reads three nested fields starting from feedAd, then calls a no-argument method on the
        // last object and casts the result to JSONObject; a missing member or wrong type throws,
        // which the signature passes on.
        return (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(feedAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void destroy() {
        super.destroy();
        // Nulling after destroy keeps a second destroy call from destroying the same ad twice.
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
    }
    
    @Override
    public String getBidToken() {
        // Uses the same slot builder as finishLoad, so the token matches the request that is later
        // loaded.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot4(), false, 5); // 信息流
    }
    
    @Override
    public void finishLoad() {
        createAdNative2().loadFeedAd(buildAdSlot4(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + logTag
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // Ends the loading state before reporting the failure, whose reason joins the
                // numeric code and the message.
                clearLoadingState();
                onLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + logTag
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId);
                // A null or empty result only clears the loading state; neither onLoadFailed nor
                // onAdLoaded is called.
                if (list == null || list.isEmpty()) {
                    clearLoadingState();
                    return;
                }
                //拿到广告对象，处理广告
                feedAd = list.get(0);
                adWrapper = new CsjNativeAd(feedAd, adListener, PangleFeedAd.this);
                handleExtras(list.get(0).getMediaExtraInfo());
                // The listener is notified only after feedAd, adWrapper and the extras are set, so
                // its callback can use them.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public final AdSlot buildAdSlot4() {
        // Asks for one ad with 640x320 images, deep-link support, orientation 1, and the user id
        // and custom data.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setUserID(getUserId())
                .setMediaExtra(getCustomData())
                .setOrientation(1);
        // configureBuilder runs first, so render control and bid markup are added after its
        // settings.
        configureBuilder(builder);
        if (renderControlEnabled) {
            builder.supportRenderControl();
        }
        // Markup is attached only when present; a null or empty adMarkup leaves a plain request.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        return builder.build();
    }

    @Override
    public void onActivityBound(Activity activity) {
        // The passed activity is not used here; binding goes through bindActivity.
        bindActivity();
    }
}

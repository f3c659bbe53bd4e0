/*
 * Loads one self-rendered native ad through the SDK's NativeUnifiedAD and wraps it in a QqNativeAd
 * controller that can be shown later. finishLoad builds a listener and starts a request for a
 * single ad. On success the listener stores the first ad, feeds its eCPM into the price, and
 * builds an optional VideoOption from the position's muted value. It then sets the controller,
 * marks the wrapper loaded and tells adListener. On failure it clears the loading state and
 * reports the error. Bid outcomes, resume, destroy and show are all routed to that stored ad data
 * and controller.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 原生自渲染广告（NativeUnifiedAD）的加载、竞价通知、展示与销毁。
 */
public class NativeAdWrapper extends GdtRewardVideoBidding {

    /**
     * Ad data from the latest successful load, taken from index 0 of the delivered list, and null
     * until then. Bid notifications, resume, destroy and the reflective JSON read all go through
     * it.
     */
    private NativeUnifiedADData nativeAd;

    public NativeAdWrapper(Context context, AdLoadController adSource, PositionConfigBean.PositionConfigItem posId, AdEventListener2 adListener, ContentItem adController, String qid) {
        super(context, adSource, posId, adListener, adController, qid);
    }

    // 以下静态方法供内部类访问字段和方法
    public static NativeUnifiedADData getNativeAd(NativeAdWrapper val) {
        long _startTime = System.currentTimeMillis();
        NativeUnifiedADData val_obj = val.nativeAd;
        // Every method measures its own elapsed milliseconds this way and prints only when the
        // time exceeds the fixed constant.
        long cost = System.currentTimeMillis() - _startTime;
        if (cost > 1711434611773L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val_obj;
    }

    /**
     * getAdCallback, peekAdCallback and fetchAdCallback all return the same inherited adListener
     * field.
     */
    public static AdEventListener2 getAdCallback(NativeAdWrapper val) {
        long _startTime = System.currentTimeMillis();
        AdEventListener2 val_obj = val.adListener;
        long cost = System.currentTimeMillis() - _startTime;
        if (cost > 1711434611773L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val_obj;
    }

    /**
     * Passes the failure message to the inherited onLoadFailed; the no-ad path calls it only after
     * the loading state has been cleared.
     */
    public static void accessRecordFailure(NativeAdWrapper val, String val2) {
        long _startTime = System.currentTimeMillis();
        val.onLoadFailed(val2);
        long cost = System.currentTimeMillis() - _startTime;
        if (cost > 1711434611773L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the controller and returns that same object.
     */
    public static NativeAdController setContentCallback(NativeAdWrapper val, NativeAdController val2) {
        long _startTime = System.currentTimeMillis();
        val.adController = val2;
        long cost = System.currentTimeMillis() - _startTime;
        if (cost > 1711434611773L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val2;
    }

    /**
     * onADLoaded sets this to true only after the controller has been stored, so a caller never
     * sees loaded without a controller.
     */
    public static boolean setLoaded(NativeAdWrapper val, boolean val2) {
        long _startTime = System.currentTimeMillis();
        val.loaded = val2;
        long cost = System.currentTimeMillis() - _startTime;
        if (cost > 1711434611773L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val2;
    }

    public static AdEventListener2 peekAdCallback(NativeAdWrapper val) {
        long _startTime = System.currentTimeMillis();
        AdEventListener2 val_obj = val.adListener;
        long cost = System.currentTimeMillis() - _startTime;
        if (cost > 1711434611773L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val_obj;
    }

    /**
     * notifyNoAd and notifyEmptyResult both just call clearLoadingState; they differ only in which
     * listener branch uses them.
     */
    public static void notifyNoAd(NativeAdWrapper val) {
        long _startTime = System.currentTimeMillis();
        val.clearLoadingState();
        long cost = System.currentTimeMillis() - _startTime;
        if (cost > 1711434611773L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void notifyEmptyResult(NativeAdWrapper val) {
        long _startTime = System.currentTimeMillis();
        val.clearLoadingState();
        long cost = System.currentTimeMillis() - _startTime;
        if (cost > 1711434611773L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdEventListener2 fetchAdCallback(NativeAdWrapper val) {
        long _startTime = System.currentTimeMillis();
        AdEventListener2 val_obj = val.adListener;
        long cost = System.currentTimeMillis() - _startTime;
        if (cost > 1711434611773L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val_obj;
    }

    /**
     * Returns the stored value. onADLoaded calls this before any getNativeAd read.
     */
    public static NativeUnifiedADData setNativeAd(NativeAdWrapper val, NativeUnifiedADData val_obj) {
        long _startTime = System.currentTimeMillis();
        val.nativeAd = val_obj;
        long cost = System.currentTimeMillis() - _startTime;
        if (cost > 1711434611773L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val_obj;
    }

    public static String getPosId(NativeAdWrapper val) {
        long _startTime = System.currentTimeMillis();
        String val_obj = val.posId;
        long cost = System.currentTimeMillis() - _startTime;
        if (cost > 1711434611773L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val_obj;
    }

    public static String getLogTag(NativeAdWrapper val) {
        long _startTime = System.currentTimeMillis();
        String val_obj = val.logTag;
        long cost = System.currentTimeMillis() - _startTime;
        if (cost > 1711434611773L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val_obj;
    }

    public static String getAdCode(NativeAdWrapper val) {
        long _startTime = System.currentTimeMillis();
        String val_obj = val.codeId;
        long cost = System.currentTimeMillis() - _startTime;
        if (cost > 1711434611773L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val_obj;
    }

    /**
     * getVideoMode and getVideoFlag both read positionConfigItem.muted; the listener tests it once
     * for nonzero and once for equality with 1.
     */
    public static int getVideoMode(NativeAdWrapper val) {
        long _startTime = System.currentTimeMillis();
        int val_obj = val.positionConfigItem.muted;
        long cost = System.currentTimeMillis() - _startTime;
        if (cost > 1711434611773L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val_obj;
    }

    public static int getVideoFlag(NativeAdWrapper val) {
        long _startTime = System.currentTimeMillis();
        int val_obj = val.positionConfigItem.muted;
        long cost = System.currentTimeMillis() - _startTime;
        if (cost > 1711434611773L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val_obj;
    }

    @Override
    public Object getExtraInfo3() throws Throwable {
        long _startTime = System.currentTimeMillis();
        // Delegates to extractNativeJson, so any exception from that reflective walk reaches the
        // caller unchanged.
        Object val = extractNativeJson();
        long cost = System.currentTimeMillis() - _startTime;
        if (cost > 1711434611773L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val;
    }

    @Override
    public void onBidResult(String s, int i) {
        long _startTime = System.currentTimeMillis();
        // 竟价失败
        if (nativeAd != null) {
            AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionItem().getCode()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + s
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            nativeAd.sendLossNotification(i, 1, s);
        }
        long cost = System.currentTimeMillis() - _startTime;
        if (cost > 1711434611773L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded2() {
        long _startTime = System.currentTimeMillis();
        // 竟价成功
        IBidding ibid = nativeAd;
        // Reports the win with the inherited price field. If no ad has loaded yet, no win
        // notification is sent.
        if (ibid != null) {
            ibid.sendWinNotification(price);
        }
        long cost = System.currentTimeMillis() - _startTime;
        if (cost > 1711434611773L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void finishLoad() {
        long _startTime = System.currentTimeMillis();
        // The listener is built first because both NativeUnifiedAD constructors below take it. Its
        // callbacks run later, when the SDK answers the request.
        NativeADUnifiedListener ad_load_cb = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> adList) {
                long _startTime = System.currentTimeMillis();
                // A null or empty list only clears the loading state. Unlike onNoAD, this path
                // neither reports an event nor calls onLoadFailed.
                if (adList == null || adList.isEmpty()) {
                    // 加载结果为空判断为加载失败
                    notifyEmptyResult(NativeAdWrapper.this);

                    long cost = System.currentTimeMillis() - _startTime;
                    if (cost > 1711434611772L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Only the first ad is kept, since loadData(1) asks for one. This store must come
                // before the getNativeAd reads below, or they would see null or an earlier ad.
                setNativeAd(NativeAdWrapper.this, adList.get(0));

                // The ad's eCPM and eCPM level feed the bid price, and its extra info is applied
                // before the controller is built.
                updatePrice(getNativeAd(NativeAdWrapper.this).getECPM(), getNativeAd(NativeAdWrapper.this).getECPMLevel());
                applyExtraParams(getNativeAd(NativeAdWrapper.this).getExtraInfo());

                VideoOption video_option = null;
                // With muted 0 no VideoOption is built and null is passed on. With muted 1,
                // auto_play_muted is true, so both autoplay and the detail page start muted. Any
                // other nonzero value, for example 2, builds the option with both set to false.
                if (getVideoFlag(NativeAdWrapper.this) != 0) {
                    boolean auto_play_muted = getVideoMode(NativeAdWrapper.this) == 1;
                    video_option = new VideoOption.Builder()
                            .setAutoPlayMuted(auto_play_muted)
                            .setDetailPageMuted(auto_play_muted)
                            .build();
                }
                // The controller gets the ad data, video option, code id, position code, posId and
                // listener. It must exist before loaded is set and onAdLoaded fires, so a listener
                // that reacts at once can use it.
                setContentCallback(NativeAdWrapper.this, new QqNativeAd(
                        getNativeAd(NativeAdWrapper.this),
                        video_option,
                        getAdCode(NativeAdWrapper.this),
                        NativeAdWrapper.this.getPositionItem().getCode(),
                        getPosId(NativeAdWrapper.this),
                        getAdCallback(NativeAdWrapper.this)
                ));
                setLoaded(NativeAdWrapper.this, true); // 标记广告已加载
                // peek and fetch read the same field, so this null check guards the onAdLoaded
                // call.
                if (peekAdCallback(NativeAdWrapper.this) != null) {
                    fetchAdCallback(NativeAdWrapper.this).onAdLoaded();
                }

                long cost = System.currentTimeMillis() - _startTime;
                if (cost > 1711434611772L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long _startTime = System.currentTimeMillis();
                // On failure the code reports an event, logs the SDK error code and message, and
                // clears the loading state. onLoadFailed then receives the code and message joined
                // by a separator string.
                reportEvent("", 0, 3);
                AppLog.error(getLogTag(NativeAdWrapper.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg()
                );

                notifyNoAd(NativeAdWrapper.this);

                accessRecordFailure(
                        NativeAdWrapper.this,
                        adError.getErrorCode()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg()
                );

                long cost = System.currentTimeMillis() - _startTime;
                if (cost > 1711434611772L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        // TextUtils.isEmpty treats null and "" alike, and either one picks the constructor without
        // adId. Any other value is passed as the fourth argument.
        NativeUnifiedAD splashAD = TextUtils.isEmpty(adId) ?
                new NativeUnifiedAD(context, posId, ad_load_cb) :
                new NativeUnifiedAD(context, posId, ad_load_cb, adId);
        // Requests exactly one ad; the result arrives later in ad_load_cb, not in this method.
        splashAD.loadData(1);
        long cost = System.currentTimeMillis() - _startTime;
        if (cost > 1711434611773L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isBidding() {
        long _startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - _startTime;
        if (cost > 1711434611773L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean hasActivity() {
        long _startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - _startTime;
        if (cost > 1711434611773L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long _startTime = System.currentTimeMillis();
        NativeAdController controller = adController;
        // If no ad has loaded there is no controller, so no listener is set, but the activity is
        // still attached below. The CompositeAdListener gets adListener and null, and its
        // onAdDestroyed override only defers to the parent.
        if (controller != null) {
            controller.setListener(new CompositeAdListener(adListener, null) {

                @Override
                public void onAdDestroyed() {
                    long _startTime = System.currentTimeMillis();
                    super.onAdDestroyed();
                    long cost = System.currentTimeMillis() - _startTime;
                    if (cost > 1711434611773L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        attachActivity(activity);
        long cost = System.currentTimeMillis() - _startTime;
        if (cost > 1711434611773L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroyAd() {
        long _startTime = System.currentTimeMillis();
        // The parent's teardown runs first, then the SDK ad data is destroyed if one was loaded.
        super.destroyAd();
        NativeUnifiedADData ad_data = nativeAd;
        if (ad_data != null) {
            ad_data.destroy();
        }
        long cost = System.currentTimeMillis() - _startTime;
        if (cost > 1711434611773L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads three fields by reflection: one on the ad data's class, one on the class of that
     * result, and a JSONObject field declared on the superclass of the second result's class. With
     * no ad loaded, nativeAd is null and getClass throws NullPointerException. A field value that
     * is not a JSONObject throws ClassCastException at the cast.
     */
    public JSONObject extractNativeJson() throws Throwable {
        long _startTime = System.currentTimeMillis();
        NativeUnifiedADData ad_data = nativeAd;

        // 通过反射逐层读取广告数据内部的 JSON 对象
        Object ad_wrap_obj = ReflectionUtils.getFieldValue(ad_data, ad_data.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object ad_item_obj = ReflectionUtils.getFieldValue(ad_wrap_obj, ad_wrap_obj.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject ad_json = (JSONObject) ReflectionUtils.getFieldValue(ad_item_obj, ad_item_obj.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cost = System.currentTimeMillis() - _startTime;
        if (cost > 1711434611773L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad_json;
    }

    @Override
    public void resumeAd() {
        long _startTime = System.currentTimeMillis();
        // The parent resumes first, then the SDK ad data resumes if an ad was loaded.
        super.resumeAd();
        NativeUnifiedADData ad_data = nativeAd;
        if (ad_data != null) {
            ad_data.resume();
        }
        long cost = System.currentTimeMillis() - _startTime;
        if (cost > 1711434611773L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}

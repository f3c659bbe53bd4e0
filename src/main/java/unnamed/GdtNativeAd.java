/*
 * Wraps one native ad from the com.qq.e ads SDK as a bidding ad unit. finishLoad builds a
 * NativeUnifiedAD with an anonymous listener and asks for a single ad. On success, the first
 * NativeUnifiedADData is stored, its eCPM and extra info go to the base class, a QqNativeAd
 * controller is built around it, and the listener hears onAdLoaded. On no-ad, the loading state is
 * cleared and onLoadFailed is called. The stored ad data is shared by the win/loss notifications,
 * onShow, fillAppInfo, the reflective JSON read and the destroy/resume hooks, and the static
 * helpers let the anonymous listener read and write this instance's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.pack.view.style.NativeAdStyle29;

import java.util.List;

import org.json.JSONObject;

/**
 * The fields adController, adListener, positionId, logTag, loaded, price, adId and context are not
 * declared here, so they come from GdtRewardVideoBidding or its ancestors.
 */
public class GdtNativeAd extends GdtRewardVideoBidding {
    /**
     * Assigned only through setNativeAdData inside onADLoaded, so it stays null until a load
     * succeeds. Every method here checks it for null except extractRawJson.
     */
    private NativeUnifiedADData nativeAdData;

    /**
     * Stores the controller in the inherited adController field and returns that same object.
     * onShow only installs its listener once this field is non-null.
     */
    public static NativeAdController setAdContainer(GdtNativeAd ad, NativeAdController controller) {
        long startTime = System.currentTimeMillis();
        ad.adController = controller;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434611781L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return controller;
    }

    public static NativeUnifiedADData getNativeAdData(GdtNativeAd ad) {
        long startTime = System.currentTimeMillis();
        NativeUnifiedADData data = ad.nativeAdData;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434611781L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return data;
    }

    /**
     * getAdListener, getErrorListener and getLoadedListener all return the same adListener field;
     * the different names only separate their call sites in the load callback.
     */
    public static AdEventListener2 getAdListener(GdtNativeAd ad) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434611781L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener2 getErrorListener(GdtNativeAd ad) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434611781L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return listener;
    }

    public static String getPositionId(GdtNativeAd ad) {
        long startTime = System.currentTimeMillis();
        String id = ad.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434611781L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return id;
    }

    public static String getLogTag(GdtNativeAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434611781L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return tag;
    }

    /**
     * The request id handed to QqNativeAd is whatever getSessionId returns at the time of the
     * call.
     */
    public static String getRequestId(GdtNativeAd ad) {
        long startTime = System.currentTimeMillis();
        String id = ad.getSessionId();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434611781L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return id;
    }

    /**
     * Used when the SDK reports success with a null or empty list. It clears the loading state
     * but, unlike the onNoAD path, does not call onLoadFailed.
     */
    public static void handleEmptyLoad(GdtNativeAd ad) {
        long startTime = System.currentTimeMillis();
        ad.clearLoadingState();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434611781L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public static NativeUnifiedADData setNativeAdData(GdtNativeAd ad, NativeUnifiedADData data) {
        long startTime = System.currentTimeMillis();
        ad.nativeAdData = data;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434611781L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return data;
    }

    /**
     * Used only by onNoAD, and runs before reportLoadFailure so the loading state is already
     * cleared when onLoadFailed runs.
     */
    public static void failLoading(GdtNativeAd ad) {
        long startTime = System.currentTimeMillis();
        ad.clearLoadingState();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434611781L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Passes the already joined error code and message text unchanged to onLoadFailed.
     */
    public static void reportLoadFailure(GdtNativeAd ad, String message) {
        long startTime = System.currentTimeMillis();
        ad.onLoadFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434611781L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public static AdEventListener2 getLoadedListener(GdtNativeAd ad) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434611781L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the value it was given, so a caller can use the assignment inline.
     */
    public static boolean setLoaded(GdtNativeAd ad, boolean loaded) {
        long startTime = System.currentTimeMillis();
        ad.loaded = loaded;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434611781L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return loaded;
    }

    /**
     * 构造方法
     *
     * @param context         宿主的上下文（可以是Activity，可以是其它）
     * @param loader          加载器
     * @param adPosItem       广告位子
     * @param callbackHandler 回调处理器
     */
    public GdtNativeAd(
            Context context,
            AdLoadController loader,
            PositionConfigBean.PositionConfigItem adPosItem,
            AdEventListener2 callbackHandler,
            ContentItem configItem,
            String positionId) {
        // Every argument goes unchanged to the superclass; nothing is requested here, and loading
        // starts only when finishLoad is called.
        super(context, loader, adPosItem, callbackHandler, configItem, positionId);
    }

    /**
     * 整合 JSON
     *
     * @return JSONObject
     */
    @Override
    public Object getAdJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Delegates to extractRawJson, so it needs a successful load first: with nativeAdData
        // still null, the getClass call there throws a NullPointerException.
        JSONObject rawJson = extractRawJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434611781L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return rawJson;
    }

    /**
     * 广告位对应的广告在某次竞价后没有竞价成功触发
     *
     * @param winnerAdnId 胜者的渠道id
     * @param winnerPrice 胜者出价
     */
    @Override
    public void onBidResult(String winnerAdnId, int winnerPrice) {
        long startTime = System.currentTimeMillis();
        // A loss is reported only for an ad that actually loaded. sendLossNotification receives
        // the winner's price, the fixed value 1 and the winner's channel id, in that order.
        if (nativeAdData != null) {
            AppLog.debug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + getLoadController().getAdCode() + StringDecoder.decode(new byte[]{},new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},new byte[]{}) + winnerAdnId + StringDecoder.decode(new byte[]{},new byte[]{}) + winnerPrice);
            nativeAdData.sendLossNotification(winnerPrice, 1, winnerAdnId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434611780L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 告诉对应的上游，现在竞价获胜了
     */
    @Override
    public void onAdLoaded2() {
        long startTime = System.currentTimeMillis();
        // Sends the inherited price field as the winning price. Nothing is sent if no ad data was
        // stored.
        if (nativeAdData != null) {
            nativeAdData.sendWinNotification(price);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434611781L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 发起原生广告加载
     */
    @Override
    public void finishLoad() {
        long startTime = System.currentTimeMillis();
        // The listener is created fresh on each finishLoad call and reaches the outer instance
        // through GdtNativeAd.this and the static helpers.
        NativeADUnifiedListener nativeADDataRefListener = new NativeADUnifiedListener() {
            /**
             * 广告加载成功
             *
             * @param list NativeUnifiedADData 的列表
             */
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long startTime = System.currentTimeMillis();
                // Only the first element is used, because loadData(1) asks for one ad; any further
                // elements would be ignored. A null list and an empty list both count as no ad.
                if (list != null && !list.isEmpty()) {
                    setNativeAdData(GdtNativeAd.this, list.get(0));
                    // eCPM and eCPM level are read back through getNativeAdData, so
                    // setNativeAdData must run first or these calls would hit a null field.
                    updatePrice(getNativeAdData(GdtNativeAd.this).getECPM(), getNativeAdData(GdtNativeAd.this).getECPMLevel());
                    // The ad's extra info map is handed to the base class unchanged.
                    applyExtraParams(getNativeAdData(GdtNativeAd.this).getExtraInfo());
                    // The controller wraps the just-stored ad data together with the request id,
                    // ad code, position id and the shared listener, and is kept in adController
                    // for onShow.
                    setAdContainer(GdtNativeAd.this, new QqNativeAd(getNativeAdData(GdtNativeAd.this), getRequestId(GdtNativeAd.this),
                            getLoadController().getAdCode(), getPositionId(GdtNativeAd.this), getErrorListener(GdtNativeAd.this)));
                    // The loaded flag is set before the listener is told, so the flag and the
                    // callback never disagree once onAdLoaded runs.
                    setLoaded(GdtNativeAd.this, true);
                    // The null check and the call read the same adListener field, so the call
                    // cannot hit a null listener.
                    if (getAdListener(GdtNativeAd.this) != null) {
                        getLoadedListener(GdtNativeAd.this).onAdLoaded();
                    }
                } else {
                    // An empty result leaves nativeAdData and adController untouched, so they keep
                    // whatever a previous load set.
                    handleEmptyLoad(GdtNativeAd.this);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1711434611780L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            /**
             * 广告加载失败
             *
             * @param adError AdError 广告加载过程的错误信息
             */
            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                reportEvent("", 0, 3);
                // The SDK error code and message are both written to the error log under this
                // instance's log tag.
                AppLog.error(getLogTag(GdtNativeAd.this), StringDecoder.decode(new byte[]{},new byte[]{}) + adError.getErrorCode() + StringDecoder.decode(new byte[]{},new byte[]{}) + adError.getErrorMsg());
                failLoading(GdtNativeAd.this);
                // The failure text is the SDK error code followed by the error message.
                reportLoadFailure(GdtNativeAd.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{},new byte[]{}) + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1711434611780L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        };
        // TextUtils.isEmpty treats null and "" alike. In either case the three-argument
        // constructor is used; otherwise adId is passed as the fourth argument.
        NativeUnifiedAD adManager = TextUtils.isEmpty(adId) ? new NativeUnifiedAD(this.context, positionId, nativeADDataRefListener) :
                new NativeUnifiedAD(this.context, positionId, nativeADDataRefListener, adId);
        // Requests exactly one ad, which matches the list.get(0) read in onADLoaded.
        adManager.loadData(1);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434611781L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 广告位对应的广告是否参与本次竞价
     *
     * @return 广告位对应的广告是否参与本次竞价
     */
    @Override
    public boolean isBidding() {
        // Always returns true, so this unit takes part in every bid.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434611781L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return true;
    }

    /**
     * @return 是否有维护Activity
     */
    @Override
    public boolean hasActivity() {
        // Always returns true, whatever activity is or is not attached.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434611781L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return true;
    }

    @Override
    public AdViewHolder wrapBidRequest(AdViewHolder object) {
        long startTime = System.currentTimeMillis();
        // Only NativeAdStyle29 holders get app details copied in before the superclass wraps them;
        // any other holder goes straight to super.wrapBidRequest.
        if (object instanceof NativeAdStyle29) {
            fillAppInfo((NativeAdStyle29) object);
        }
        AdViewHolder wrapped = super.wrapBidRequest(object);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434611781L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return wrapped;
    }

    /**
     * 展示一个广告
     */
    @Override
    public void onShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // adController is null when no load has succeeded. The listener is then left unset, but
        // attachActivity still runs.
        if (this.adController != null) {
            // The new listener wraps the current adListener with null as its second argument, and
            // replaces any listener set on the controller before.
            this.adController.setListener(new CompositeAdListener(this.adListener, null) {
                @Override
                public void onAdDestroyed() {
                    long startTime = System.currentTimeMillis();
                    super.onAdDestroyed();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if(elapsed > 1711434611780L){
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }
            });
        }
        attachActivity(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434611781L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    /**
     * Copies version name, author name, privacy agreement and permissions URL from the ad's app
     * info into the view holder.
     */
    public void fillAppInfo(NativeAdStyle29 record) {
        long startTime = System.currentTimeMillis();
        // Both the ad data and its app info must be non-null; otherwise the record is left exactly
        // as it was.
        if (this.nativeAdData != null && this.nativeAdData.getAppMiitInfo() != null) {
            record.setVersionName( this.nativeAdData.getAppMiitInfo().getVersionName());
            record.setAuthorName( this.nativeAdData.getAppMiitInfo().getAuthorName());
            record.setPrivacyAgreement( this.nativeAdData.getAppMiitInfo().getPrivacyAgreement());
            record.setPermissionsUrl( this.nativeAdData.getAppMiitInfo().getPermissionsUrl());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434611781L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    // 通过反射读取广告数据内部持有的原始 JSON
    public JSONObject extractRawJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        // The first of three chained reflective reads: a named field of the ad data object. If
        // nativeAdData is null, getClass throws before any reflection happens.
        Object innerData = ReflectionUtils.getFieldValue(this.nativeAdData, this.nativeAdData.getClass(), StringDecoder.decode(new byte[]{},new byte[]{}));
        // Reads a named field from the object found in the first step, using that object's own
        // runtime class. A null result here makes the getClass call throw.
        Object innerAd = ReflectionUtils.getFieldValue(innerData, innerData.getClass(), StringDecoder.decode(new byte[]{},new byte[]{}));
        // The last field is looked up on the superclass of the second object's class and cast to
        // JSONObject. A value of any other type throws ClassCastException.
        JSONObject rawJson = (JSONObject) ReflectionUtils.getFieldValue(innerAd, innerAd.getClass().getSuperclass(), StringDecoder.decode(new byte[]{},new byte[]{}));

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434611781L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return rawJson;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The superclass cleanup runs first; the SDK ad data is destroyed only if a load stored
        // one.
        super.destroy();
        if (this.nativeAdData != null) {
            this.nativeAdData.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434611781L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onResume() {
        long startTime = System.currentTimeMillis();
        // The superclass resume runs first, then the SDK ad data is resumed when present.
        super.onResume();
        if (this.nativeAdData != null) {
            this.nativeAdData.resume();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711434611781L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}

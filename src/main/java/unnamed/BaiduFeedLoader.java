/*
 * Loads one Baidu native feed ad for a placement, wraps it in a display controller, and reports
 * bidding wins and losses back to the Baidu response. loadAd builds the request parameters, sizes
 * them to the host container when its width is known, and registers a FeedAdListener. On a
 * non-empty result that listener stores the first NativeResponse, wraps it in BaiduNativeAd3 for
 * style 37 or BaiduNativeAd2 otherwise, and fires onAdLoaded; on no-fill, failure or an empty list
 * it records a reason and calls notifyLoadFailed. showAd attaches a listener that sends
 * biddingSuccess when the ad is destroyed, and onLoadFinished sends biddingFail with a price label
 * and report map. The anonymous callbacks reach the loader's fields and superclass methods through
 * the static helpers below.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Fields such as context, placementId, logTag, adListener and contentItem are inherited from
 * AbstractAdLoader. This class only adds the Baidu response, the manager that requests it, and the
 * wrapper built from it.
 */
public class BaiduFeedLoader extends AbstractAdLoader {
    /**
     * Wrapper around the loaded response: BaiduNativeAd3 for style 37, BaiduNativeAd2 for any
     * other style. It is null until onNativeLoad receives a non-empty list, and each later
     * successful load replaces it. showAd does nothing with it while it is null.
     */
    public NativeAdController adResponse;

    /**
     * 获取“adListener”变量
     *
     * @param baiduFeedLoader 当前对象
     * @return “adListener”变量
     **/
    public static AdEventListener2 getAdListener(BaiduFeedLoader baiduFeedLoader) {
        long now = System.currentTimeMillis();
        // Read by onNativeLoad to fire onAdLoaded, but only after getAdListenerIfSet has shown the
        // field is non-null; this getter does no null check itself.
        AdEventListener2 result = baiduFeedLoader.adListener;
        long timeCost = System.currentTimeMillis() - now;
        if (timeCost > 1711434612526L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 成员变量
     */
    private NativeResponse nativeResponse;
    /**
     * Created once in the constructor and bound to the placement, then reused by every loadAd
     * call, which also resets its app SID.
     */
    private BaiduNativeManager nativeManager;

    /**
     * 构造函数
     *
     * @param context 上下文对象
     */
    public BaiduFeedLoader(Context context, AdLoadController adAdapter, PositionConfigBean.PositionConfigItem configItem,
                           AdEventListener2 adListener, ContentItem adCallback, String placementId) {
        super(context, adAdapter, configItem, adListener, adCallback, placementId);
        // Reads the inherited placementId field, not the constructor argument, so the manager gets
        // whatever value the superclass constructor stored there.
        this.nativeManager = new BaiduNativeManager(context, this.placementId);
    }

    /**
     * 获取“adListener”变量
     *
     * @param baiduFeedLoader 当前对象
     * @return “adListener”变量
     **/
    public static AdEventListener2 getAdListenerCopy(BaiduFeedLoader baiduFeedLoader) {
        long now = System.currentTimeMillis();
        // Supplies the listener handed to BaiduNativeAd2 in the non-video branch of onNativeLoad;
        // it reads the same adListener field as the other listener getters.
        AdEventListener2 result = baiduFeedLoader.adListener;
        long timeCost = System.currentTimeMillis() - now;
        if (timeCost > 1711434612526L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 对象执行[public void loadAd()]
     */
    @Override
    public void loadAd() {
        long now = System.currentTimeMillis();
        // Starts from the superclass's request builder; only the width is adjusted here before
        // build() is called.
        RequestParameters.Builder requestBuilder = this.buildRequestParameters();
        ContentItem adCallback = this.contentItem;
        ViewGroup container;
        // Width comes from the host container only when both contentItem and its container exist.
        // For example, a container laid out 1080 px wide gives setWidth(1080). A missing
        // contentItem, a missing container, or a container that Android has not yet laid out
        // (width 0) leaves the builder's own width unchanged.
        int expectedWidth = (adCallback != null && (container = adCallback.getContainer()) != null) ? container.getWidth() : 0;
        if (expectedWidth > 0) {
            requestBuilder.setWidth(expectedWidth);
        }
        // The app SID is taken from the global app config and set on every load, so a change in
        // that config applies to the next request.
        this.nativeManager.setAppSid(AppInitializer2.getAppConfig().getLongUserValue());
        // loadFeedAd returns before any result is known. Exactly one of the load outcomes below is
        // expected to arrive later through these callbacks, so loadAd itself reports neither
        // success nor failure.
        this.nativeManager.loadFeedAd(requestBuilder.build(), new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                long now = System.currentTimeMillis();
                // Closing the landing page is only logged; the loader's state is not changed.
                AppLog.info(BaiduFeedLoader.getLpClosedTag(BaiduFeedLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long timeCost = System.currentTimeMillis() - now;
                if (timeCost > 1711434612533L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int i, String s) {
                long now = System.currentTimeMillis();
                // Builds the failure reason from the SDK error code and message joined by a fixed
                // separator. The same reason text is used for the log line and for recordReason.
                String timeSort = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                AppLog.error(BaiduFeedLoader.getNativeFailTag(BaiduFeedLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + timeSort);
                // The reason is recorded before notifyLoadFailed runs. onNoAd and the empty-list
                // path use the same order.
                BaiduFeedLoader.reportNativeFailure(BaiduFeedLoader.this, timeSort);
                BaiduFeedLoader.handleNativeFailure(BaiduFeedLoader.this);
                long timeCost = System.currentTimeMillis() - now;
                if (timeCost > 1711434612533L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long now = System.currentTimeMillis();
                AppLog.info(BaiduFeedLoader.getNativeLoadTag(BaiduFeedLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is a fill failure, handled like onNoAd: record a reason,
                // then notifyLoadFailed. onAdLoaded is not fired on this path.
                if (list == null || list.size() == 0) {
                    BaiduFeedLoader.reportNativeEmpty(BaiduFeedLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedLoader.handleNativeEmpty(BaiduFeedLoader.this);
                } else {
                    // Only the first response is kept. Any further responses in the list are
                    // dropped, and all later steps read the stored field.
                    BaiduFeedLoader.setNativeResponse(BaiduFeedLoader.this, list.get(0));
                    // The ECPM is set only when isLoaded() is already true at this point; it is
                    // parsed from the response's ECPM level string by parsePrice and boxed to
                    // Double. If isLoaded() is false, the loader's ECPM stays as it was.
                    if (BaiduFeedLoader.this.isLoaded()) {
                        BaiduFeedLoader.setEcpm(BaiduFeedLoader.this, BaiduFeedLoader.this.parsePrice(BaiduFeedLoader.getNativeResponse(BaiduFeedLoader.this).getECPMLevel()));
                    }
                    // 样式 37 需要预加载视频素材
                    if (BaiduFeedLoader.getNativeResponse(BaiduFeedLoader.this).getStyleType() == 37) {
                        AppLog.info(BaiduFeedLoader.getVideoStyleTag(BaiduFeedLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The video wrapper gets the loader's context, which showAd later replaces
                        // with the showing Activity. preloadVideoMaterial casts the response to
                        // XAdNativeResponse, and its result arrives through onVideoDownloadSuccess
                        // or onVideoDownloadFailed. Both of those only log, so onAdLoaded below
                        // fires without waiting for the video.
                        BaiduFeedLoader.setAdResponseCopy(BaiduFeedLoader.this, new BaiduNativeAd3(BaiduFeedLoader.getContext(BaiduFeedLoader.this), BaiduFeedLoader.getNativeResponse(BaiduFeedLoader.this), BaiduFeedLoader.getAdListenerAlt(BaiduFeedLoader.this)));
                        ((XAdNativeResponse) BaiduFeedLoader.getNativeResponse(BaiduFeedLoader.this)).preloadVideoMaterial();
                    } else {
                        AppLog.info(BaiduFeedLoader.getFeedStyleTag(BaiduFeedLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The non-video wrapper is built without a context, so showAd has nothing
                        // to swap for it.
                        BaiduFeedLoader.setAdResponse(BaiduFeedLoader.this, new BaiduNativeAd2(BaiduFeedLoader.getNativeResponse(BaiduFeedLoader.this), BaiduFeedLoader.getAdListenerCopy(BaiduFeedLoader.this)));
                    }
                    // The null check and the call use different getters but read the same
                    // adListener field, so the call only runs when a listener is set.
                    if (BaiduFeedLoader.getAdListenerIfSet(BaiduFeedLoader.this) != null) {
                        BaiduFeedLoader.getAdListener(BaiduFeedLoader.this).onAdLoaded();
                    }
                }
                long timeCost = System.currentTimeMillis() - now;
                if (timeCost > 1711434612533L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int i, String message) {
                long now = System.currentTimeMillis();
                // No-fill is handled exactly like onNativeFail: build a code-plus-message reason,
                // log it, record it, then notifyLoadFailed.
                String timeSort = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.error(BaiduFeedLoader.getNoAdTag(BaiduFeedLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + timeSort);
                BaiduFeedLoader.reportNoAd(BaiduFeedLoader.this, timeSort);
                BaiduFeedLoader.handleNoAd(BaiduFeedLoader.this);
                long timeCost = System.currentTimeMillis() - now;
                if (timeCost > 1711434612533L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long now = System.currentTimeMillis();
                // A failed video download is only logged. The ad has already been reported as
                // loaded, and no failure is signalled.
                AppLog.info(BaiduFeedLoader.getVideoDownloadFailTag(BaiduFeedLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long timeCost = System.currentTimeMillis() - now;
                if (timeCost > 1711434612533L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long now = System.currentTimeMillis();
                // A successful video download is only logged; onAdLoaded was already fired in
                // onNativeLoad.
                AppLog.info(BaiduFeedLoader.getVideoDownloadSuccessTag(BaiduFeedLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long timeCost = System.currentTimeMillis() - now;
                if (timeCost > 1711434612533L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long timeCost = System.currentTimeMillis() - now;
        if (timeCost > 1711434612526L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取“logTag”变量
     *
     * @param baiduFeedLoader 当前对象
     * @return “logTag”变量
     **/
    public static String getLpClosedTag(BaiduFeedLoader baiduFeedLoader) {
        long now = System.currentTimeMillis();
        // This and the other log-tag getters each serve one callback, but they all return the same
        // inherited logTag field.
        String result = baiduFeedLoader.logTag;
        long timeCost = System.currentTimeMillis() - now;
        if (timeCost > 1711434612526L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取“logTag”变量
     *
     * @param baiduFeedLoader 当前对象
     * @return “logTag”变量
     **/
    public static String getFeedStyleTag(BaiduFeedLoader baiduFeedLoader) {
        long now = System.currentTimeMillis();
        String result = baiduFeedLoader.logTag;
        long timeCost = System.currentTimeMillis() - now;
        if (timeCost > 1711434612526L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取“nativeResponse”变量
     *
     * @param baiduFeedLoader 当前对象
     * @return “nativeResponse”变量
     **/
    public static NativeResponse getNativeResponse(BaiduFeedLoader baiduFeedLoader) {
        long now = System.currentTimeMillis();
        // Returns null until onNativeLoad has stored a response; the load and show callbacks only
        // call it after a response exists or after an explicit null check.
        NativeResponse result = baiduFeedLoader.nativeResponse;
        long timeCost = System.currentTimeMillis() - now;
        if (timeCost > 1711434612526L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 修改“nativeResponse”变量
     *
     * @param baiduFeedLoader 当前对象
     * @param value           待保存于“nativeResponse”变量的值
     * @return 赋值后，“nativeResponse”变量的值
     **/
    public static NativeResponse setNativeResponse(BaiduFeedLoader baiduFeedLoader, NativeResponse value) {
        long now = System.currentTimeMillis();
        // The chained assignment stores the value and also returns it, so a caller can use the new
        // response in the same expression.
        NativeResponse result = baiduFeedLoader.nativeResponse = value;
        long timeCost = System.currentTimeMillis() - now;
        if (timeCost > 1711434612526L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取“logTag”变量
     *
     * @param baiduFeedLoader 当前对象
     * @return “logTag”变量
     **/
    public static String getNoAdTag(BaiduFeedLoader baiduFeedLoader) {
        long now = System.currentTimeMillis();
        String result = baiduFeedLoader.logTag;
        long timeCost = System.currentTimeMillis() - now;
        if (timeCost > 1711434612526L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 对象执行[recordReason(String message)]
     *
     * @param baiduFeedLoader 当前对象
     * @param message         待插入值
     */
    public static void reportNativeEmpty(BaiduFeedLoader baiduFeedLoader, String message) {
        long now = System.currentTimeMillis();
        // Forwards the empty-list reason to the superclass's recordReason; reportNoAd and
        // reportNativeFailure do the same for their own paths.
        baiduFeedLoader.recordReason(message);
        long timeCost = System.currentTimeMillis() - now;
        if (timeCost > 1711434612526L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 对象执行[recordReason(String message)]
     *
     * @param baiduFeedLoader 当前对象
     * @param message         待插入值
     */
    public static void reportNoAd(BaiduFeedLoader baiduFeedLoader, String message) {
        long now = System.currentTimeMillis();
        baiduFeedLoader.recordReason(message);
        long timeCost = System.currentTimeMillis() - now;
        if (timeCost > 1711434612526L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取“logTag”变量
     *
     * @param baiduFeedLoader 当前对象
     * @return “logTag”变量
     **/
    public static String getVideoStyleTag(BaiduFeedLoader baiduFeedLoader) {
        long now = System.currentTimeMillis();
        String result = baiduFeedLoader.logTag;
        long timeCost = System.currentTimeMillis() - now;
        if (timeCost > 1711434612526L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取“context”变量
     *
     * @param baiduFeedLoader 当前对象
     * @return “context”变量
     **/
    public static Context getContext(BaiduFeedLoader baiduFeedLoader) {
        long now = System.currentTimeMillis();
        // Returns the context kept by the superclass. It is passed to BaiduNativeAd3 at load time,
        // before showAd replaces it with an Activity.
        Context result = baiduFeedLoader.context;
        long timeCost = System.currentTimeMillis() - now;
        if (timeCost > 1711434612526L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取“logTag”变量
     *
     * @param baiduFeedLoader 当前对象
     * @return “logTag”变量
     **/
    public static String getNativeFailTag(BaiduFeedLoader baiduFeedLoader) {
        long now = System.currentTimeMillis();
        String result = baiduFeedLoader.logTag;
        long timeCost = System.currentTimeMillis() - now;
        if (timeCost > 1711434612526L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取“placementId”变量
     *
     * @param baiduFeedLoader 当前对象
     * @return “placementId”变量
     **/
    public static String getPlacementId(BaiduFeedLoader baiduFeedLoader) {
        long now = System.currentTimeMillis();
        // Used only in the bidding-win log line inside showAd's destroy callback.
        String result = baiduFeedLoader.placementId;
        long timeCost = System.currentTimeMillis() - now;
        if (timeCost > 1711434612526L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 修改“adResponse”变量
     *
     * @param baiduFeedLoader 当前对象
     * @param value           待保存于“adResponse”变量的值
     * @return 赋值后，“adResponse”变量的值
     **/
    public static NativeAdController setAdResponse(BaiduFeedLoader baiduFeedLoader, NativeAdController value) {
        long now = System.currentTimeMillis();
        // Stores the BaiduNativeAd2 wrapper. setAdResponseCopy stores into the same field, so
        // whichever branch ran last decides what showAd uses.
        NativeAdController result = baiduFeedLoader.adResponse = value;
        long timeCost = System.currentTimeMillis() - now;
        if (timeCost > 1711434612526L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 修改“adResponse”变量
     *
     * @param baiduFeedLoader 当前对象
     * @param value           待保存于“adResponse”变量的值
     * @return 赋值后，“adResponse”变量的值
     **/
    public static NativeAdController setAdResponseCopy(BaiduFeedLoader baiduFeedLoader, NativeAdController value) {
        long now = System.currentTimeMillis();
        // Stores the BaiduNativeAd3 wrapper for the style-37 branch. Apart from the caller, it is
        // identical to setAdResponse.
        NativeAdController result = baiduFeedLoader.adResponse = value;
        long timeCost = System.currentTimeMillis() - now;
        if (timeCost > 1711434612526L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取“adListener”变量
     *
     * @param baiduFeedLoader 当前对象
     * @return “adListener”变量
     **/
    public static AdEventListener2 getAdListenerAlt(BaiduFeedLoader baiduFeedLoader) {
        long now = System.currentTimeMillis();
        // Supplies the listener handed to BaiduNativeAd3. It reads the same adListener field as
        // the other listener getters.
        AdEventListener2 result = baiduFeedLoader.adListener;
        long timeCost = System.currentTimeMillis() - now;
        if (timeCost > 1711434612526L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 对象执行[recordReason(String message)]
     *
     * @param baiduFeedLoader 当前对象
     * @param message         待插入值
     */
    public static void reportNativeFailure(BaiduFeedLoader baiduFeedLoader, String message) {
        long now = System.currentTimeMillis();
        baiduFeedLoader.recordReason(message);
        long timeCost = System.currentTimeMillis() - now;
        if (timeCost > 1711434612526L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取“logTag”变量
     *
     * @param baiduFeedLoader 当前对象
     * @return “logTag”变量
     **/
    public static String getNativeLoadTag(BaiduFeedLoader baiduFeedLoader) {
        long now = System.currentTimeMillis();
        String result = baiduFeedLoader.logTag;
        long timeCost = System.currentTimeMillis() - now;
        if (timeCost > 1711434612526L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取“logTag”变量
     *
     * @param baiduFeedLoader 当前对象
     * @return “logTag”变量
     **/
    public static String getVideoDownloadFailTag(BaiduFeedLoader baiduFeedLoader) {
        long now = System.currentTimeMillis();
        String result = baiduFeedLoader.logTag;
        long timeCost = System.currentTimeMillis() - now;
        if (timeCost > 1711434612526L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 对象执行[setEcpmValue(ecpmValue)]
     *
     * @param baiduFeedLoader 当前对象
     * @param ecpmValue       待插入值
     */
    public static void setEcpm(BaiduFeedLoader baiduFeedLoader, Double ecpmValue) {
        long now = System.currentTimeMillis();
        // Forwards to the instance setEcpm. It is called only from onNativeLoad, and only when
        // isLoaded() is true.
        baiduFeedLoader.setEcpm(ecpmValue);
        long timeCost = System.currentTimeMillis() - now;
        if (timeCost > 1711434612526L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取“adListener”变量
     *
     * @param baiduFeedLoader 当前对象
     * @return “adListener”变量
     **/
    public static AdEventListener2 getAdListenerIfSet(BaiduFeedLoader baiduFeedLoader) {
        long now = System.currentTimeMillis();
        // Used only as the null guard before onAdLoaded is fired.
        AdEventListener2 result = baiduFeedLoader.adListener;
        long timeCost = System.currentTimeMillis() - now;
        if (timeCost > 1711434612526L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取“logTag”变量
     *
     * @param baiduFeedLoader 当前对象
     * @return “logTag”变量
     **/
    public static String getBiddingWinTag(BaiduFeedLoader baiduFeedLoader) {
        long now = System.currentTimeMillis();
        // Supplies the tag for the bidding-win log line in showAd's destroy callback.
        String result = baiduFeedLoader.logTag;
        long timeCost = System.currentTimeMillis() - now;
        if (timeCost > 1711434612526L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 对象执行[notifyLoadFailed()]
     *
     * @param baiduFeedLoader 当前对象
     */
    public static void handleNoAd(BaiduFeedLoader baiduFeedLoader) {
        long now = System.currentTimeMillis();
        // Each of the three failure paths (no ad, SDK failure, empty list) ends in
        // notifyLoadFailed through its own helper.
        baiduFeedLoader.notifyLoadFailed();
        long timeCost = System.currentTimeMillis() - now;
        if (timeCost > 1711434612526L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 对象执行[notifyLoadFailed()]
     *
     * @param baiduFeedLoader 当前对象
     */
    public static void handleNativeFailure(BaiduFeedLoader baiduFeedLoader) {
        long now = System.currentTimeMillis();
        baiduFeedLoader.notifyLoadFailed();
        long timeCost = System.currentTimeMillis() - now;
        if (timeCost > 1711434612526L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取“logTag”变量
     *
     * @param baiduFeedLoader 当前对象
     * @return “logTag”变量
     **/
    public static String getVideoDownloadSuccessTag(BaiduFeedLoader baiduFeedLoader) {
        long now = System.currentTimeMillis();
        String result = baiduFeedLoader.logTag;
        long timeCost = System.currentTimeMillis() - now;
        if (timeCost > 1711434612526L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 对象执行[notifyLoadFailed()]
     *
     * @param baiduFeedLoader 当前对象
     */
    public static void handleNativeEmpty(BaiduFeedLoader baiduFeedLoader) {
        long now = System.currentTimeMillis();
        baiduFeedLoader.notifyLoadFailed();
        long timeCost = System.currentTimeMillis() - now;
        if (timeCost > 1711434612526L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 对象执行[public boolean isBiddingAllowed()]
     */
    @Override
    public boolean isBiddingAllowed() {
        long now = System.currentTimeMillis();
        // Bidding eligibility is left entirely to the superclass; nothing Baidu-specific is added.
        boolean result = super.isBiddingAllowed();
        long timeCost = System.currentTimeMillis() - now;
        if (timeCost > 1711434612527L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 对象执行[public AdSourceType getAdSourceType()]
     */
    @Override
    public AdSourceType getAdSourceType() {
        long now = System.currentTimeMillis();
        // Always reports this loader as a FEED source, whatever the style of the loaded response.
        AdSourceType result = AdSourceType.FEED;
        long timeCost = System.currentTimeMillis() - now;
        if (timeCost > 1711434612526L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 对象执行[public void showAd(android.app.Activity activity)]
     */
    @Override
    public void showAd(Activity activity) {
        long now = System.currentTimeMillis();
        // If no ad has been loaded, no listener is attached, but bindActivity below still runs.
        if (this.adResponse != null) {
            // The video wrapper was built with the loader's context; it is given the showing
            // Activity here, before its listener is replaced.
            if (this.adResponse instanceof BaiduNativeAd3) {
                ((BaiduNativeAd3) this.adResponse).setContext(activity);
            }
            // The wrapper's listener is replaced with a CompositeAdListener around adListener with
            // a null second argument. Events therefore still reach adListener, and destroy also
            // triggers the bidding report below.
            this.adResponse.setListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdDestroyed() {
                    long now = System.currentTimeMillis();
                    // The wrapped listeners see the destroy event first; the bidding report is
                    // sent afterwards.
                    super.onAdDestroyed();
                    // A win is reported only when isLoaded() is true and a response is stored. The
                    // price sent back is the response's own ECPM level, so the reported win price
                    // equals the bid Baidu returned.
                    if (BaiduFeedLoader.this.isLoaded() && BaiduFeedLoader.getNativeResponse(BaiduFeedLoader.this) != null) {
                        AppLog.debug(BaiduFeedLoader.getBiddingWinTag(BaiduFeedLoader.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedLoader.this.getAdAdapter().getAdCode()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + BaiduFeedLoader.getPlacementId(BaiduFeedLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + BaiduFeedLoader.getNativeResponse(BaiduFeedLoader.this).getECPMLevel());
                        BaiduFeedLoader.getNativeResponse(BaiduFeedLoader.this).biddingSuccess(BaiduFeedLoader.getNativeResponse(BaiduFeedLoader.this).getECPMLevel());
                    }
                    long timeCost = System.currentTimeMillis() - now;
                    if (timeCost > 1711434612536L) {
                        System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Runs whether or not an ad was loaded, after any listener swap above.
        this.bindActivity();
        long timeCost = System.currentTimeMillis() - now;
        if (timeCost > 1711434612526L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 对象执行[public Object fetchAdObject()]
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long now = System.currentTimeMillis();
        // Reads a named field of the stored NativeResponse by reflection with ReflectUtils and
        // returns it untyped. Any reflection failure reaches the caller through the declared
        // Throwable.
        Object result = ReflectUtils.reflect(this.nativeResponse)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long timeCost = System.currentTimeMillis() - now;
        if (timeCost > 1711434612526L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 对象执行[public void onLoadFinished(com.talratra.guang.adcore.ad.loader.AdLoader adLoader)]
     */
    @Override
    public void onLoadFinished(AdLoader adLoader) {
        long now = System.currentTimeMillis();
        // The superclass handles the finished load first; a loss is reported to Baidu only if this
        // loader stored a response.
        super.onLoadFinished(adLoader);
        if (this.nativeResponse != null) {
            // Both the price label and the report map come from superclass helpers; only the map
            // depends on the adLoader passed in.
            String priceRanking = this.getPriceLabel();
            HashMap biddingParams = this.buildReportMap(adLoader);
            AppLog.debug(this.logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAdAdapter().getAdCode()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placementId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceRanking
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + biddingParams.toString());
            // biddingFail receives the same label and map that were just logged, so the log
            // matches what Baidu is sent.
            this.nativeResponse.biddingFail(priceRanking, biddingParams);
        }
        long timeCost = System.currentTimeMillis() - now;
        if (timeCost > 1711434612526L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

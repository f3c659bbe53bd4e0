/*
 * Loads an ad slot through server-to-server bidding: doLoad gets a bid token from KsAdSDK and
 * sends it through KuaiShouBidRequester. On a winning bid it stores the rewritten response as JSON
 * in bidResponse and hands the price and notice URLs to setBidInfo. Other outcomes go through
 * runBidding, which moves to the main thread and, unless loading already finished, marks the load
 * failed and sends the loss notice. buildScene puts a stored bidResponse into the scene given to
 * the SDK. reportUpperPrice and reportLowerPrice fill placeholders in the stored notice URLs and
 * send them, while collectAdInfo and reportExtraData copy creative details into AdInfoReporter.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class KsBidAdLoader extends AuctionAdLoader {

    /**
     * Values written into the loss notice's type placeholder; reportLowerPrice picks one by
     * comparing the lower loader's source type with a fixed value.
     */
    private static final int TYPE_PRIMARY = 1;
    private static final int TYPE_SECONDARY = 2;
    /**
     * JSON of the winning response, with the first bid's bidEcpm and win URL rewritten; null until
     * a bid wins, and buildScene attaches it to the scene when it is not empty.
     */
    public String bidResponse;

    public KsBidAdLoader(Context context,
        AdLoadController loadController,
        PositionConfigBean.PositionConfigItem positionConfigItem,
        AdEventListener2 adEventListener2,
        ContentItem contentItem,
        String adCode) {
        super(context, loadController, positionConfigItem, adEventListener2, contentItem, adCode);
    }

    @Override
    public void doLoad() {
        // With bidding off, no token or network request is made and the load finishes at once.
        if (isBiddingEnabled()) {
            String token = requestBidToken();
            // 客户端SDK获取token失败，返回失败
            if (TextUtils.isEmpty(token)) {
                // A null or empty token fails the load with code 504 without contacting the bid
                // server.
                runBidding(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            KuaiShouBidRequester.getInstance().requestBid(token, positionId, getCustomData(), new Callback2() {
                @Override
                public void onSuccess(Object o) {
                    // The cast assumes the requester delivers a KuaiShouS2SBiddingBean.Resp to
                    // onSuccess.
                    handleResponse((KuaiShouS2SBiddingBean.Resp) o);
                }

                @Override
                public void onError(String errorMsg) {
                    invokeLoad(KsBidAdLoader.this, String.valueOf(510), errorMsg);
                }

                public void handleResponse(KuaiShouS2SBiddingBean.Resp respond) {
                    KuaiShouS2SBiddingBean.KsOriginResponse response = respond.getKsOriginResponse();
                    String errorCode = String.valueOf(response.getResult());
                    String errorMsg = response.getErrorMsg();

                    // 返回竞价结果
                    List<KuaiShouS2SBiddingBean.AdBids> adBidsList = response.getAdBidsList();
                    // Only result 1 with at least one bid counts as a win, and only the first bid
                    // is used; result 1 with an empty list falls through to the failure path
                    // below.
                    if (response.getResult() == 1 && !adBidsList.isEmpty()) {
                        // 竞价成功的情况下
                        KuaiShouS2SBiddingBean.AdBids bid = adBidsList.get(0);
                        String bidEcpm = String.valueOf(bid.getBidEcpm());
                        if (!TextUtils.isEmpty(bidEcpm)) {
                            String winNoticeUrl = bid.getWinNoticeUrl();
                            long bidEcpmL = bid.getEcpm();
                            if (!TextUtils.isEmpty(winNoticeUrl)) {
                                // Fills a fixed placeholder in the win URL with the bid's ecpm, so
                                // the stored URL already carries the price.
                                winNoticeUrl = winNoticeUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(bidEcpmL));
                            }
                            try {
                                // Protobuf messages are immutable, so the response and its first
                                // bid are rebuilt through toBuilder with bidEcpm set to the ecpm
                                // value and the filled win URL; any exception here is turned into
                                // a failure with code 512.
                                KuaiShouS2SBiddingBean.KsOriginResponse bidResult = response.toBuilder().setAdBids(0, response.getAdBids(0).toBuilder().setBidEcpm(bidEcpmL).setWinNoticeUrl(winNoticeUrl).build()).build();
                                bidResponse = new JsonFormat().printToString(bidResult);
                                // Price is ecpm divided by 100 as a double, e.g. an ecpm of 1250
                                // gives 12.5.
                                Double price = (double) bid.getEcpm() / 100;
                                KsBidAdLoader.notifyBidResult(KsBidAdLoader.this, bidResponse, price, winNoticeUrl, bid.getLossNoticeUrl());
                                // Returning here skips the failure report below; the win is handed
                                // on only through setBidInfo.
                                return;
                            } catch (Exception e) {
                                // 转换失败时按竞价失败处理
                                errorCode = String.valueOf(512);
                                errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        }
                    }
                    //noinspection UnnecessaryLocalVariable
                    String erCode = errorCode;

                    // errorCode holds the response result or 512 from the catch, and the 512
                    // fallback applies only if it is empty. E.g. result 0 with no bids gives
                    // erCode "0", with the response's message or a fixed text if that is empty.
                    erCode = TextUtils.isEmpty(erCode) ? String.valueOf(512) : erCode;
                    //noinspection UnnecessaryLocalVariable
                    String erMsg = errorMsg;
                    //noinspection UnnecessaryLocalVariable
                    String erMsgf = erMsg;
                    erMsgf = TextUtils.isEmpty(erMsgf) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : erMsgf;
                    invokeLoad(KsBidAdLoader.this, erCode, erMsgf);
                }
            });
        } else {
            // Non-bidding path; the load is finished with no token request, bid request or loss
            // report.
            finishLoad();
        }
    }

    @Override
    public boolean supportsBidding() {
        return true;
    }

    /**
     * Forwards a failure to runBidding on the given loader so it is handled on the main thread.
     */
    public static void invokeLoad(KsBidAdLoader instance, String errorCode, String errorMsg) {
        instance.runBidding(errorCode, errorMsg);
    }

    /**
     * 竞价失败：通知加载失败并上报低价
     */
    private void startBidding(String code, String message) {
        // A failure that arrives after loading has finished is dropped, so no second failure
        // callback and no loss notice are sent.
        if (loadFinished) {
            return;
        }
        onLoadFailed();
        onLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        // Sends the loss notice only when lossNotice has been set.
        reportLowerPrice();
    }

    /**
     * 获取快手竞价Token
     */
    private String requestBidToken() {
        // Without a load manager no token is asked for; the null return makes doLoad fail with
        // code 504.
        if (KsAdSDK.getLoadManager() == null) {
            return null;
        }
        return KsAdSDK.getLoadManager().getBidRequestToken(buildScene().build());
    }


    /**
     * Passes the winning response, its price and both notice URLs to setBidInfo.
     */
    public static void notifyBidResult(KsBidAdLoader instance, String bidResponse, Double price, String winNotice, String lossUrl) {
        instance.setBidInfo(bidResponse, price, winNotice, lossUrl);
    }

    /**
     * win_url请求失败错误日志
     */
    private void onBidRequestError(VolleyError error) {
        AppLog.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 低价上报请求成功日志
     */
    private void onBidNotifySuccess(String response) {
        AppLog.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 低价上报请求失败日志
     */
    private void onBidNotifyError(VolleyError error) {
        AppLog.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * startBidding, with its loadFinished check, always runs on the main thread, whichever thread
     * the bid callback came from.
     */
    private void runBidding(String errorCode, String errorMsg) {
        ThreadUtils3.runOnMainThread(() -> startBidding(errorCode, errorMsg));
    }

    @Override
    public void reportLowerPrice() {
        // Without a loss URL nothing is reported.
        if (lossNotice != null) {
            // A missing lower loader gives an empty source type, which is then compared with the
            // same fixed values.
            String displayLoaderType = lowerLoader != null ? lowerLoader.getAdSource().getSourceType() : "";
            int type = displayLoaderType.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? TYPE_PRIMARY
                    : TYPE_SECONDARY;
            // displayName keeps this default for TYPE_PRIMARY and is replaced only for
            // TYPE_SECONDARY.
            String displayName = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (type == TYPE_SECONDARY) {
                if (displayLoaderType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    displayName = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (displayLoaderType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    displayName = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (displayLoaderType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    displayName = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    displayName = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
            // Three placeholders are replaced in turn: one with lossPrice, one with the type
            // number (1 or 2), one with displayName.
            String reportUrl = lossNotice.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(lossPrice))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(type))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), displayName);
            AppLog.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + lossNotice);
            AppLog.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + reportUrl);
            // The request's result is only logged through onBidNotifySuccess or onBidNotifyError
            // and does not change loader state.
            AdRequestChain.builder(AppInitializer2.getContext())
                    .url(reportUrl)
                    .success(this::onBidNotifySuccess)
                    .fail(this::onBidNotifyError)
                    .build()
                    .request();
        }
    }

    /**
     * 快手 SDK 就绪时执行，否则加载失败
     */
    public void runWhenSdkReady(Runnable runnable) {
        if (KsAdSDK.getLoadManager() == null) {
            // Both failure callbacks are invoked, the no-argument one and the one with a message,
            // and the runnable is not run.
            onLoadFailed();
            onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            runnable.run();
        }
    }

    /**
     * 是否开启竞价
     */
    @Override
    public boolean isBidding() {
        return isBiddingEnabled();
    }

    public KsScene.Builder buildScene() {
        // Long.parseLong throws NumberFormatException if positionId is not a plain decimal number.
        KsScene.Builder sceneBuilder = new KsScene.Builder(Long.parseLong(positionId));
        Map<String, String> extraData = new HashMap<>();
        // Two entries, the user id and the custom data, are passed to the SDK as reward callback
        // extras under fixed keys.
        extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getUserId());
        extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getCustomData());
        sceneBuilder.rewardCallbackExtraData(extraData);
        // A scene built before any winning bid carries no bid response.
        if (!TextUtils.isEmpty(bidResponse)) {
            sceneBuilder.setBidResponse(bidResponse);
        }
        return sceneBuilder;
    }

    @Override
    public void collectAdInfo() {
        AdInfo adInfo;
        try {
            // A Throwable here, such as a ClassCastException when getAdInfo returns another type,
            // is logged and stops collection.
            adInfo = (AdInfo) getAdInfo();
        } catch (Throwable e) {
            e.printStackTrace();
            AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (adInfo != null) {
            AdInfo.AdBaseInfo adBaseInfo = adInfo.adBaseInfo;
            if (adBaseInfo != null) {
                // With an app name the app, corporation and package names are reported, otherwise
                // only the product name is used as app name; the description is set either way.
                if (!TextUtils.isEmpty(adBaseInfo.appName)) {
                    AdInfoReporter.setAppName(adInfo.adBaseInfo.appName);
                    AdInfoReporter.setCorporationName(adInfo.adBaseInfo.corporationName);
                    AdInfoReporter.setPackageName(adInfo.adBaseInfo.appPackageName);
                } else {
                    AdInfoReporter.setAppName(adInfo.adBaseInfo.productName);
                }

                AdInfoReporter.setDescription(adInfo.adBaseInfo.adDescription);
            }
        }
    }

    @Override
    public void reportUpperPrice() {
        // Without a win URL nothing is reported.
        if (winNotice != null) {
            AppLog.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice);
            // Two placeholders are filled, one with winPrice and one with this loader's price, and
            // the request's result is only logged.
            String url = winNotice.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(winPrice)).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(price));
            AppLog.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AdRequestChain.builder(AppInitializer2.getContext())
                    .url(url)
                    .success(this::logBidEvent)
                    .fail(this::onBidRequestError)
                    .build()
                    .request();
        }
    }

    private void logBidEvent(String str) {
        AppLog.debug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads one fixed key; a null map or a missing or null value leaves AdInfoReporter unchanged,
     * and any other value is stored as its string form.
     */
    public void reportExtraData(Map<String, Object> extraInfo) {
        if (extraInfo != null) {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            Object value = extraInfo.get(key);
            if (value != null) {
                AdInfoReporter.setExtraValue(String.valueOf(value));
            }
        }

    }

}

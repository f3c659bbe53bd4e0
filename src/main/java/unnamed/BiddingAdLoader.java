/*
 * Runs one bid-capable ad source through a server-to-server auction before loading its ad.
 * requestBid asks BiddingRequest for a bid with the subclass's token, then handles the reply on
 * the main thread. A successful reply stores the returned markup in adMarkup and hands price and
 * notice URLs to setBidInfo. Any failure goes through reportError to sendTrackedRequest, which
 * marks the load failed and sends loss notices. buildAdSlot later turns unitId, adMarkup and the
 * render and debug fields into an AdSlot, and reportUpperPrice, reportLowerPrice and
 * sendPreloadRequests send each stored notice URL as a separate request whose callbacks only log.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 具备竞价能力的加载器
 */
public abstract class BiddingAdLoader extends AuctionAdLoader {

    // 是否允许控制渲染
    public boolean renderControlEnabled;

    // 竞价返回的广告标记，构建广告位时透传
    public String adMarkup;

    // 调试时透传给穿山甲广告位的主代码位与加载序号
    public String primeRit;
    /**
     * Set together with primeRit, and read only by configureBuilder, which copies both onto the
     * AdSlot builder when debug is enabled; in any other mode neither value reaches the slot.
     */
    public int adloadSeq;

    /**
     * Passes every argument to AuctionAdLoader unchanged; the bidding fields keep their defaults
     * (false, null, null, 0) until callers or the bid reply set them.
     */
    public BiddingAdLoader(Context context, AdLoadController parent,
                           PositionConfigBean.PositionConfigItem positionConfigItem,
                           AdEventListener2 listener, ContentItem callback, String phase) {
        super(context, parent, positionConfigItem, listener, callback, phase);
    }

    /**
     * Static entry that records a won bid on the given loader through setBidInfo. requestBid's
     * reply handler calls it with the markup, the parsed price and both notice lists already
     * serialized to JSON arrays.
     */
    public static void reportBidResult(BiddingAdLoader loader,
                                       String adm, Double bidPrice,
                                       String winUrlJson, String loseUrlJson) {
        final long enterMethodTime = System.currentTimeMillis();
        loader.setBidInfo(adm, bidPrice, winUrlJson, loseUrlJson);
        final long exitMethodTime = System.currentTimeMillis();
        if (exitMethodTime - enterMethodTime > 1711434612076L) {
            System.out.println((exitMethodTime - enterMethodTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs which source is loading before the load starts. In release mode it first substitutes
     * the bid price into adMarkup, so adMarkup must already be non-null there or replace throws
     * before super.startLoad runs. Once adMarkup has the price in it, buildAdSlot passes it to the
     * SDK.
     */
    @Override
    public void startLoad() {
        final long enterMethodTime = System.currentTimeMillis();
        // Scales the inherited price down by 100000. For example, a price of 500000 gives 500000 /
        // 1000 = 500, then 500 / 100 = 5.0, and that value's string form goes into the markup and
        // the log.
        final double adPrice = (this.price / 1000.00D) / 100D;
        if (AppInitializer2.getAppConfig().isReleaseMode()) {
            adMarkup = adMarkup.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(adPrice));
            AppLog.debug(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceType()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPrice
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLog.debug(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceType()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        super.startLoad();
        final long exitMethodTime = System.currentTimeMillis();
        if (exitMethodTime - enterMethodTime > 1711434612076L) {
            System.out.println((exitMethodTime - enterMethodTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the loss notice URLs that are stored in lossNotice. It does nothing when no notice was
     * stored or when this loader is not bidding.
     */
    @Override
    public void reportLowerPrice() {
        final long enterMethodTime = System.currentTimeMillis();
        if (lossNotice == null || !isBidding()) {
            return;
        }
        // reason stays empty unless a lower loader exists and its config type equals one of the
        // five constants below. The first match wins, and the order of the checks only matters if
        // two of the constants are equal. A null type would throw from equals.
        String reason = "";
        if (lowerLoader != null) {
            String type = lowerLoader.getPositionConfig().getType();
            if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
        // 获取上报地址
        List<String> reportUrls = JSON.parseArray(lossNotice, String.class);
        // lossNotice holds a JSON array of URL strings. Each URL gets three token substitutions: a
        // fixed value, then lossPrice, then reason. An empty reason removes its token from the
        // URL.
        if (reportUrls != null) {
            for (String reportUrl : reportUrls) {
                reportUrl = reportUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                reportUrl = reportUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(lossPrice));
                reportUrl = reportUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), reason);
                AppLog.debug(TAG + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(lossPrice)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                // Every URL becomes its own request, fired without waiting for the others. Both
                // callbacks only log, so a failed notice is never retried and does not change the
                // loader's state.
                final BiddingAdLoader REAL_CALL = this;
                AdRequestChain.create(AppInitializer2.getApplication())
                        .setUrl(reportUrl)
                        .setSuccessListener(location -> REAL_CALL.onLoadSuccess(location))
                        .setErrorListener(nestedError -> REAL_CALL.onRequestError(nestedError))
                        .build()
                        .execute();
            }
        }
        final long exitMethodTime = System.currentTimeMillis();
        if (exitMethodTime - enterMethodTime > 1711434612076L) {
            System.out.println((exitMethodTime - enterMethodTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Debug hook that runs after buildAdSlot has set the base slot values and before bid markup
     * and splash sizes are added. Only in debug mode does it copy primeRit and adloadSeq onto the
     * builder; otherwise it logs unitId alone. A subclass that overrides it can change any earlier
     * builder setting.
     */
    public void configureBuilder(AdSlot.Builder builder) {
        final long enterMethodTime = System.currentTimeMillis();
        if (AppInitializer2.isDebugEnabled()) {
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + primeRit
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adloadSeq);
            builder.setPrimeRit(this.primeRit).setAdloadSeq(this.adloadSeq);
        } else {
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final long exitMethodTime = System.currentTimeMillis();
        if (exitMethodTime - enterMethodTime > 1711434612076L) {
            System.out.println((exitMethodTime - enterMethodTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构建广告位参数
     */
    public AdSlot buildAdSlot() {
        // Builds the slot in layers, and later calls override earlier ones. The screen size comes
        // first, then configureBuilder, render control and the bid markup. For splash ads with a
        // laid-out container, the container's size comes last.
        final long enterMethodTime = System.currentTimeMillis();
        // 模板广告需要设置期望的大小，单位dp
        float expressViewWidth = ScreenUtils.getAppScreenWidth();
        // ScreenUtils returns pixels. Image sizes take those pixels as they are, while express
        // sizes go through px2dp. A 1080-pixel width at density 3 becomes about 360 dp.
        float expressViewHeight = ScreenUtils.getAppScreenHeight();

        // Asks the SDK for exactly one ad, passes the user ID and custom data along, and sets
        // orientation to 1.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(unitId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize((int) expressViewWidth, (int) expressViewHeight)
                .setExpressViewAcceptedSize(SizeUtils.px2dp(expressViewWidth), SizeUtils.px2dp(expressViewHeight))
                .setUserID(getUserId())//用户id
                .setMediaExtra(getCustomData())//附加参数
                .setOrientation(1);//期望视频的播放方向

        configureBuilder(builder);

        if (renderControlEnabled) {
            builder.supportRenderControl();
        }

        // The bid markup is attached only when the bid reply left a non-empty adMarkup. Without it
        // the slot is a plain request for unitId.
        if (!TextUtils.isEmpty(adMarkup)) {
            // 竞价场景下透传adm
            builder.withBid(adMarkup);
        }

        // 开屏广告优先使用容器的实际尺寸
        if (getSourceType() == AdSourceType.SPLASH && contentItem != null) {
            // If the container is null the screen-based sizes set above stay. If it exists but
            // reports zero width or height, usually before layout, the same screen sizes are set
            // again.
            ViewGroup splash_container = contentItem.getContainer();
            if (splash_container != null) {
                int widthPx = splash_container.getWidth();
                int heightPx = splash_container.getHeight();
                // 未拿到容器的宽高时使用应用窗口尺寸
                if (widthPx > 0 && heightPx > 0) {
                    builder.setImageAcceptedSize(widthPx, heightPx);
                    builder.setExpressViewAcceptedSize(SizeUtils.px2dp(widthPx), SizeUtils.px2dp(heightPx));
                } else {
                    builder.setImageAcceptedSize((int) expressViewWidth, (int) expressViewHeight);
                    builder.setExpressViewAcceptedSize(SizeUtils.px2dp(expressViewWidth), SizeUtils.px2dp(expressViewHeight));
                }
            }
        }
        final AdSlot ADSLOT = builder.build();
        final long exitMethodTime = System.currentTimeMillis();
        if (exitMethodTime - enterMethodTime > 1711434612076L) {
            System.out.println((exitMethodTime - enterMethodTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ADSLOT;
    }

    /**
     * Reads two values from the extras map under keys given by StringDecoder and logs both, even
     * when they are null. Only values that are Strings go to AdInfoReporter; a missing or
     * non-String value is logged and nothing more. A null map returns before any lookup.
     */
    public void handleExtras(Map<String, Object> ext) {
        final long enterMethodTime = System.currentTimeMillis();
        if (ext == null) {
            return;
        }
        final Object FIRST_OBJ = ext.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final Object SECOND_OBJ = ext.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLog.debug(TAG + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + FIRST_OBJ);
        AppLog.debug(TAG + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + SECOND_OBJ);
        if (FIRST_OBJ instanceof String) {
            AdInfoReporter.reportFirst((String) FIRST_OBJ);
        }
        if (SECOND_OBJ instanceof String) {
            AdInfoReporter.reportSecond((String) SECOND_OBJ);
        }
        final long exitMethodTime = System.currentTimeMillis();
        if (exitMethodTime - enterMethodTime > 1711434612076L) {
            System.out.println((exitMethodTime - enterMethodTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the superclass preload first, then sends the stored lossNotice URLs. Unlike
     * reportLowerPrice there is no null or bidding check here, and each URL gets only one token
     * substitution, with no price and no reason.
     */
    @Override
    public void sendPreloadRequests() {
        final long enterMethodTime = System.currentTimeMillis();
        super.sendPreloadRequests();
        List<String> reportUrls = JSON.parseArray(lossNotice, String.class);
        if (reportUrls != null) {
            for (String reportUrl : reportUrls) {
                reportUrl = reportUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.debug(TAG + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + reportUrl);
                // As in reportLowerPrice, every URL is sent as an independent request whose
                // callbacks only log.
                final BiddingAdLoader REAL_CALL = this;
                AdRequestChain.create(AppInitializer2.getApplication())
                        .setUrl(reportUrl)
                        .setSuccessListener(temp -> REAL_CALL.onRequestSuccess(temp))
                        .setErrorListener(nestedError -> REAL_CALL.onRequestFailed(nestedError))
                        .build().execute();
            }

        }
        final long exitMethodTime = System.currentTimeMillis();
        if (exitMethodTime - enterMethodTime > 1711434612076L) {
            System.out.println((exitMethodTime - enterMethodTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the bid round. A loader that is not bidding skips the auction and finishes its load
     * at once. A bidding loader with an empty token fails right away with code 504 and makes no
     * network call.
     */
    @Override
    public void requestBid() {
        final long enterMethodTime = System.currentTimeMillis();
        if (isBidding()) {
            if (TextUtils.isEmpty(getBidToken())) {
                reportError(String.valueOf(504),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                final long exitMethodTime = System.currentTimeMillis();
                if (exitMethodTime - enterMethodTime > 1711434612076L) {
                    System.out.println((exitMethodTime - enterMethodTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Uses the shared BiddingRequest instance; each call gets its own callback object.
            BiddingRequest bidRequest = BiddingRequest.InstanceHolder.INSTANCE;
            final String adToken = getBidToken();
            // 处理竞价请求的返回结果
            Callback2<CSJS2SBiddingBean.Resp> bidCallback = new Callback2<CSJS2SBiddingBean.Resp>() {

                // Runs on the main thread because onSuccess posts it there. adMarkup is
                // overwritten with whatever the reply holds, even when the reply then counts as a
                // failure.
                private void handleResponse(CSJS2SBiddingBean.Resp resp) {
                    final long enterMethodTime = System.currentTimeMillis();
                    // 获取竞价返回码
                    String code = String.valueOf(resp.getStatusCode());
                    if (TextUtils.isEmpty(code)) {
                        code = String.valueOf(512);
                    }
                    // 获取广告返回结构体，用于渲染
                    adMarkup = resp.getAdm();
                    // 返回码表示成功且返回结构体不为空时上报竞价结果，否则上报失败信息
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)
                            && !TextUtils.isEmpty(adMarkup)) {
                        // The reply counts as a win only when its status string equals the
                        // expected code and the markup is not empty. The price goes through
                        // String.valueOf so that any numeric type parses the same way. If parsing
                        // or recording throws, the code becomes 512 and control falls through to
                        // the failure report.
                        try {
                            Double price = Double.parseDouble(String.valueOf(resp.getPrice()));
                            ProtocolStringList winUrlList = resp.getWinNoticeUrlList();
                            ProtocolStringList loseUrlList = resp.getLossNoticeUrlList();
                            reportBidResult(BiddingAdLoader.this, adMarkup, price,
                                    JSON.toJSONString(winUrlList),
                                    JSON.toJSONString(loseUrlList));
                            final long EXIT_METHOD_TIME = System.currentTimeMillis();
                            if (EXIT_METHOD_TIME - enterMethodTime > 1711434612044L) {
                                System.out.println((EXIT_METHOD_TIME - enterMethodTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        } catch (Exception error) {
                            code = String.valueOf(512);
                        }
                    }
                    // An empty description is replaced by a default message, so reportError always
                    // receives some text.
                    String message = resp.getDesc();
                    if (TextUtils.isEmpty(message)) {
                        message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    reportError(code, message);
                    final long exitMethodTime = System.currentTimeMillis();
                    if (exitMethodTime - enterMethodTime > 1711434612044L) {
                        System.out.println((exitMethodTime - enterMethodTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Bid callbacks may arrive on a background thread, so handling is posted to the
                // main thread, where adMarkup is written.
                @Override
                public void onSuccess(CSJS2SBiddingBean.Resp resp) {
                    final long enterMethodTime = System.currentTimeMillis();
                    ThreadUtils3.runOnMainThread(() -> handleResponse(resp));
                    final long exitMethodTime = System.currentTimeMillis();
                    if (exitMethodTime - enterMethodTime > 1711434612044L) {
                        System.out.println((exitMethodTime - enterMethodTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Transport-level failures are reported with code 510. Codes 504, 510 and 512 tell
                // token, network and reply-handling failures apart.
                @Override
                public void onError(String errorDesc) {
                    final long enterMethodTime = System.currentTimeMillis();
                    if (TextUtils.isEmpty(errorDesc)) {
                        errorDesc = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    reportError(String.valueOf(510), errorDesc);
                    final long exitMethodTime = System.currentTimeMillis();
                    if (exitMethodTime - enterMethodTime > 1711434612044L) {
                        System.out.println((exitMethodTime - enterMethodTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            // When AdConfig3 holds a non-empty IP, the custom request is used and gets that IP as
            // an extra argument; otherwise the standard request is used.
            if (!TextUtils.isEmpty(AdConfig3.getInstance().getIp())) {
                bidRequest.requestCustomBidding(adToken, unitId, getUserId(), AdConfig3.getInstance().getIp(), bidCallback);
            } else {
                bidRequest.requestBidding(adToken, unitId, getUserId(), bidCallback);
            }
        } else {
            finishLoad();
        }
        final long exitMethodTime = System.currentTimeMillis();
        if (exitMethodTime - enterMethodTime > 1711434612076L) {
            System.out.println((exitMethodTime - enterMethodTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报竞价失败的错误码和错误信息
     *
     * @param errorCode 错误码
     * @param errorDesc 错误信息
     */
    public final void reportError(String errorCode, String errorDesc) {
        // Posts sendTrackedRequest to the main thread, so the failure bookkeeping runs on the same
        // thread as handleResponse whichever thread the error came from.
        final long enterMethodTime = System.currentTimeMillis();
        ThreadUtils3.runOnMainThread(() -> sendTrackedRequest(errorCode, errorDesc));
        final long exitMethodTime = System.currentTimeMillis();
        if (exitMethodTime - enterMethodTime > 1711434612076L) {
            System.out.println((exitMethodTime - enterMethodTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ends a failed bid. If the loader is already destroyed, nothing happens. Otherwise the bid
     * state is updated first, then the load is marked failed with the code and message joined by a
     * separator, and only then are loss notices sent. reportLowerPrice therefore sees the updated
     * state.
     */
    private void sendTrackedRequest(String aid, String message) {
        final long enterMethodTime = System.currentTimeMillis();
        // 如果已取消加载流程，则不进行后续处理
        if (isDestroyed()) {
            final long EXIT_METHOD_TIME = System.currentTimeMillis();
            if (EXIT_METHOD_TIME - enterMethodTime > 1711434612076L) {
                System.out.println((EXIT_METHOD_TIME - enterMethodTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        updateBidState();
        onLoadFailed(aid + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        reportLowerPrice();
        final long exitMethodTime = System.currentTimeMillis();
        if (exitMethodTime - enterMethodTime > 1711434612076L) {
            System.out.println((exitMethodTime - enterMethodTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback for the loss-notice requests from reportLowerPrice; it only logs.
     */
    private void onLoadSuccess(String location) {
        final long enterMethodTime = System.currentTimeMillis();
        AppLog.debug(TAG + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        final long exitMethodTime = System.currentTimeMillis();
        if (exitMethodTime - enterMethodTime > 1711434612076L) {
            System.out.println((exitMethodTime - enterMethodTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error callback for the loss-notice requests from reportLowerPrice; it only logs and ignores
     * the error.
     */
    private void onRequestError(VolleyError nestedError) {
        final long enterMethodTime = System.currentTimeMillis();
        AppLog.debug(TAG + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        final long exitMethodTime = System.currentTimeMillis();
        if (exitMethodTime - enterMethodTime > 1711434612076L) {
            System.out.println((exitMethodTime - enterMethodTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback for the requests sent by sendPreloadRequests; it only logs.
     */
    private void onRequestSuccess(String location) {
        final long enterMethodTime = System.currentTimeMillis();
        AppLog.debug(TAG + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        final long exitMethodTime = System.currentTimeMillis();
        if (exitMethodTime - enterMethodTime > 1711434612076L) {
            System.out.println((exitMethodTime - enterMethodTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error callback for the requests sent by sendPreloadRequests; it only logs and ignores the
     * error.
     */
    private void onRequestFailed(VolleyError nestedError) {
        final long enterMethodTime = System.currentTimeMillis();
        AppLog.debug(TAG + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        final long exitMethodTime = System.currentTimeMillis();
        if (exitMethodTime - enterMethodTime > 1711434612076L) {
            System.out.println((exitMethodTime - enterMethodTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gets a TTAdNative from the SDK's ad manager, using the loader's context. A new one is
     * created on each call.
     */
    public TTAdNative createAdNative2() {
        final long enterMethodTime = System.currentTimeMillis();
        final TTAdNative ADNATIVE = TTAdSdk.getAdManager().createAdNative(context);
        final long exitMethodTime = System.currentTimeMillis();
        if (exitMethodTime - enterMethodTime > 1711434612076L) {
            System.out.println((exitMethodTime - enterMethodTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ADNATIVE;
    }

    /**
     * Returns null here. reportTrackingData reports the class name of whatever a subclass returns,
     * and reports nothing when the value is null.
     */
    public Object getLoaderContext() {
        final long enterMethodTime = System.currentTimeMillis();
        final long exitMethodTime = System.currentTimeMillis();
        if (exitMethodTime - enterMethodTime > 1711434612076L) {
            System.out.println((exitMethodTime - enterMethodTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Token that authorizes the bid request. An empty value makes requestBid fail with code 504
     * before any request is made.
     */
    public abstract String getBidToken();

    /**
     * Always true for this class. That makes requestBid run the auction and lets reportLowerPrice
     * and reportUpperPrice send notices, unless a subclass overrides it.
     */
    @Override
    public boolean isBidding() {
        final long enterMethodTime = System.currentTimeMillis();
        final long exitMethodTime = System.currentTimeMillis();
        if (exitMethodTime - enterMethodTime > 1711434612076L) {
            System.out.println((exitMethodTime - enterMethodTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Always true here, so loaders of this type report themselves as cacheable to the caller.
     */
    @Override
    public boolean isCacheable() {
        final long enterMethodTime = System.currentTimeMillis();
        final long exitMethodTime = System.currentTimeMillis();
        if (exitMethodTime - enterMethodTime > 1711434612076L) {
            System.out.println((exitMethodTime - enterMethodTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Reads ad info expected to be a JSONObject. When it has the expected key, it parses the
     * nested JSON string stored there into first and copies two more fields from the outer object
     * into it. Five fields of first are then reported one by one.
     */
    @Override
    public void reportTrackingData() {
        final long enterMethodTime = System.currentTimeMillis();
        JSONObject first = null;
        try {
            JSONObject selection = (JSONObject) getAdInfo();
            if (selection != null
                    && selection.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                first = new JSONObject(
                        selection.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})));
                first.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        selection.optString(
                                StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                first.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        selection.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        } catch (Throwable throwable) {
            try {
                AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 上报广告对象的类名
                if (getLoaderContext() != null) {
                    AdInfoReporter.reportClassName(getLoaderContext().getClass().getName());
                }
            } catch (Throwable e) {
                // 封装上报信息
                if (first != null) {
                    AdInfoReporter.reportFieldOne(
                            first.optString(
                                    StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                    AdInfoReporter.reportFieldTwo(
                            first.optString(
                                    StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                    AdInfoReporter.reportFieldThree(
                            first.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                    AdInfoReporter.reportFieldFour(
                            first.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                    AdInfoReporter.reportFieldFive(
                            first.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                }
                final long NINETY = System.currentTimeMillis();
                if (NINETY - enterMethodTime > 1711434612076L) {
                    System.out.println((NINETY - enterMethodTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        // 封装上报信息
        if (first != null) {
            AdInfoReporter.reportFieldOne(
                    first.optString(
                            StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            AdInfoReporter.reportFieldTwo(
                    first.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            AdInfoReporter.reportFieldThree(first.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            AdInfoReporter.reportFieldFour(
                    first.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            AdInfoReporter.reportFieldFive(first.optString(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), null));
        }
        final long exitMethodTime = System.currentTimeMillis();
        if (exitMethodTime - enterMethodTime > 1711434612076L) {
            System.out.println((exitMethodTime - enterMethodTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends every win notice URL exactly as stored, with no token substitution, unlike the loss
     * path. It does nothing without a stored winNotice or when the loader is not bidding.
     */
    @Override
    public void reportUpperPrice() {
        final long enterMethodTime = System.currentTimeMillis();
        if (winNotice == null || !isBidding()) {
            return;
        }
        // 获取上报地址
        List<String> reportUrls = JSON.parseArray(winNotice, String.class);
        if (reportUrls != null) {
            for (String reportUrl : reportUrls) {
                final BiddingAdLoader REAL_CALL = this;
                AdRequestChain.create(AppInitializer2.getApplication())
                        .setUrl(reportUrl)
                        .setSuccessListener(location -> REAL_CALL.logResult(location))
                        .setErrorListener(nestedError -> REAL_CALL.onLoadError(nestedError))
                        .build()
                        .execute();
            }

        }
        final long exitMethodTime = System.currentTimeMillis();
        if (exitMethodTime - enterMethodTime > 1711434612076L) {
            System.out.println((exitMethodTime - enterMethodTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback for the win-notice requests; it only logs.
     */
    private void logResult(String location) {
        final long enterMethodTime = System.currentTimeMillis();
        AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        final long exitMethodTime = System.currentTimeMillis();
        if (exitMethodTime - enterMethodTime > 1711434612076L) {
            System.out.println((exitMethodTime - enterMethodTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error callback for the win-notice requests; it only logs and ignores the error.
     */
    private void onLoadError(VolleyError nestedError) {
        final long enterMethodTime = System.currentTimeMillis();
        AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        final long exitMethodTime = System.currentTimeMillis();
        if (exitMethodTime - enterMethodTime > 1711434612076L) {
            System.out.println((exitMethodTime - enterMethodTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

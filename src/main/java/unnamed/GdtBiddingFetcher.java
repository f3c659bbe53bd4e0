/*
 * Builds a real-time bid request from app, screen, network and device identifiers and hands the
 * parsed bid response to a Callback2. The public entry point requestBid chooses one of two
 * transports by a flag from AdConfig3. One transport serializes a BidRequest to JSON, posts it
 * through a Volley queue and rebuilds a GDTS2SBiddingBean.Resp from the JSON reply by hand. The
 * other builds the protobuf Req directly and lets ProtoRequest decode the reply. Both paths are
 * asynchronous and report back only through the callback. The single instance is reached through
 * getInstance.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Singleton fetcher; its BaseApi superclass supplies the mContext that the protobuf path passes to
 * ProtoRequest.
 */
public final class GdtBiddingFetcher extends BaseApi {
    /**
     * Lets the nested holder build the instance through the private no-argument constructor; the
     * marker argument is ignored and may be null.
     */
    public GdtBiddingFetcher(PrivateConstructorMarker privateConstructorMarker) {
        this();
    }

    /**
     * JSON transport. It returns before the server replies, and exactly one of the Volley
     * listeners later calls the callback. A failure while the request is being built or queued is
     * reported at once through the outer catch instead.
     */
    private void sendBidRequest(String appId,
                                String tagId,
                                String buyerId,
                                String ip,
                                final Callback2<GDTS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        BidRequest request = new BidRequest();
        // The request and the impression each get their own value from
        // EventReporter4.getIdentifier.
        request.bidId = EventReporter4.getIdentifier();
        BidRequest.Impression imp = new BidRequest.Impression();
        imp.impId = EventReporter4.getIdentifier();
        imp.bidFloorCurrency = StringDecoder.decode(new byte[]{}, new byte[]{});
        BidRequest.Impression.Video video = new BidRequest.Impression.Video();
        // The video slot is sized to the app's screen area, not the full physical screen.
        video.height = ScreenUtils.getAppScreenHeight();
        video.width = ScreenUtils.getAppScreenWidth();
        imp.video = video;
        imp.tagId = tagId;
        List<BidRequest.Impression> list = new ArrayList<>();
        list.add(imp);
        request.impressions = list;
        BidRequest.App app = new BidRequest.App();
        app.appId = appId;
        app.bundle = AppUtils.getAppPackageName();
        app.name = AppUtils.getAppName();
        request.app = app;
        BidRequest.Device device = new BidRequest.Device();
        device.userAgent = DeviceInfo3.getUserAgent();
        device.screenHeight = ScreenUtils.getScreenHeight();
        device.screenWidth = ScreenUtils.getAppScreenWidth();
        // Connection codes: ethernet is 1, wifi 2, 2G 4, 3G 5 and 4G 6. Any other type, including
        // 5G or no network, gets 0. So a phone on 3G sends 5.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            device.connectionType = 1;
        } else {
            if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
                device.connectionType = 2;
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
                device.connectionType = 4;
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
                device.connectionType = 5;
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
                device.connectionType = 6;
            } else {
                device.connectionType = 0;
            }
        }
        // ifa carries the value from getImei. didMd5 is the HashUtils hex digest of that same
        // value, so ifa must be set before the digest is taken.
        device.ifa = DeviceInfo3.getImei(AppInitializer2.getApplication());
        device.didMd5 = HashUtils.digestHex(device.ifa);
        device.ip = ip;
        BidRequest.Device.Geo geo = new BidRequest.Device.Geo();
        geo.country = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.geo = geo;
        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.os = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.osVersion = Build.VERSION.RELEASE;
        device.deviceType = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.language = StringDecoder.decode(new byte[]{}, new byte[]{});
        BidRequest.Device.DeviceExt deviceExt = new BidRequest.Device.DeviceExt();
        // The OAID comes from the app's key-value store rather than a live lookup, so it is
        // whatever was stored earlier, possibly nothing.
        deviceExt.oaid = AppInitializer2.getKvStore().getOaid();
        deviceExt.androidId = DeviceInfoHelper.resolveIdentifier(AppInitializer2.getApplication());
        device.ext = deviceExt;
        request.device = device;
        BidRequest.BidExt bidExt = new BidRequest.BidExt();
        bidExt.buyerId = buyerId;
        // The buyer id travels in the request's extension object; the ip argument was placed on
        // the device above.
        request.extInfo = bidExt;
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        JSONObject postJson;
        try {
            // fastjson turns the bean into a string, which org.json parses back, because the
            // Volley task takes an org.json JSONObject. A failure here skips the network call and
            // goes to the outer catch.
            postJson = new JSONObject(JSON.toJSONString(request));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + postJson.toString());
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The response lambda captures url and request, so the reply handler can log the
            // endpoint and reuse the requested screen size as a fallback.
            VolleyQueues.getContextQueue(AppInitializer2.getApplication()).add(new BidRequestTask<>(1, url, postJson, jsonObject -> {
                long startTime2 = System.currentTimeMillis();
                AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString());
                AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                try {
                    // The five top-level string fields default to "" when absent, so a reply
                    // without them still builds a Resp.
                    GDTS2SBiddingBean.Resp.Builder builder = GDTS2SBiddingBean.Resp.newBuilder().setId(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setBidid(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setCur(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setToken(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setNbr(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                    // A missing or empty seat array is not an error. The callback then gets a Resp
                    // with only the top-level fields and no seat bids.
                    JSONArray seatBids = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (seatBids != null && seatBids.length() > 0) {
                        for (int i = 0; i < seatBids.length(); i++) {
                            // Array entries that are not JSON objects are skipped silently, at
                            // both the seat level and the bid level.
                            JSONObject seatBid = seatBids.optJSONObject(i);
                            if (seatBid != null) {
                                GDTS2SBiddingBean.SeatBid.Builder seatBidBuilder = GDTS2SBiddingBean.SeatBid.newBuilder().setSeat(seatBid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                                JSONArray bids = seatBid.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (bids != null && bids.length() > 0) {
                                    for (int bidIndex = 0; bidIndex < bids.length(); bidIndex++) {
                                        JSONObject bid = bids.optJSONObject(bidIndex);
                                        if (bid != null) {
                                            // Missing h/w fall back to the requested device size
                                            seatBidBuilder.addBid(GDTS2SBiddingBean.Bid.newBuilder().setPrice(Double.parseDouble(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})))).setLurl(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setNurl(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setId(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setImpid(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setCid(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setCrid(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setBundle(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setH(bid.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), request.device.screenHeight)).setW(bid.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), request.device.screenWidth)).build());
                                        }
                                    }
                                }
                                // A seat is added even when it has no valid bids, so seat count
                                // matches the object entries in the array.
                                builder.addSeatbid(seatBidBuilder.build());
                            }
                        }
                    }
                    // This call sits inside the try. An exception thrown by the callback's own
                    // onSuccess is therefore also caught and passed to onError.
                    callback.onSuccess(builder.build());
                } catch (Exception e) {
                    callback.onError(e.getMessage());
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime2 > 1711434611764L) {
                    System.out.println((endTime - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, volleyError -> {
                long startTime2 = System.currentTimeMillis();
                // The decoded default message is used only when Volley passes a null error.
                // Otherwise getMessage is forwarded even if it returns null.
                String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (volleyError != null) {
                    errorMessage = volleyError.getMessage();
                }
                AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                callback.onError(errorMessage);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime2 > 1711434611764L) {
                    System.out.println((endTime - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }));
        } catch (Exception e) {
            // Covers the JSON conversion and the queue add. Errors from the server arrive later
            // through the error listener, not here.
            callback.onError(e.getMessage());
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434611764L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The instance comes from the holder class. The JVM initializes that class on first use, so
     * creation happens lazily and only once, even under concurrent first calls.
     */
    public static GdtBiddingFetcher getInstance() {
        long startTime = System.currentTimeMillis();
        GdtBiddingFetcher instance = SingletonHolder.getInstance();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434611764L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Protobuf transport. It takes no ip and sends no digest of the device id. Otherwise it fills
     * the same app, impression, device, geo and extension fields as the JSON path.
     */
    private void requestBidViaHttp(String appId, String tagId, String buyerId, Callback2<GDTS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // Same mapping as the JSON path: ethernet 1, wifi 2, 2G 4, 3G 5, 4G 6. Any other type
        // keeps the initial 0.
        int networkCode = 0;
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            networkCode = 1;
        } else {
            if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
                networkCode = 2;
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
                networkCode = 4;
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
                networkCode = 5;
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
                networkCode = 6;
            }
        }
        int connectionType = networkCode;
        // Every string that comes from outside this class passes through ProtoUtil.wrap before
        // reaching a builder. The decoded constants are set directly.
        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder().setBuyerId(ProtoUtil.wrap(buyerId)).build();
        GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder().setId(ProtoUtil.wrap(appId)).setBundle(ProtoUtil.wrap(AppUtils.getAppPackageName())).setName(ProtoUtil.wrap(AppUtils.getAppName())).build();
        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder().setBidfloorcur(StringDecoder.decode(new byte[]{}, new byte[]{})).setTagid(ProtoUtil.wrap(tagId)).setVideo(GDTS2SBiddingBean.Video.newBuilder().setH(ScreenUtils.getAppScreenHeight()).setW(ScreenUtils.getAppScreenWidth()).build()).build();
        // As in the JSON path, device height is the full screen height while width is the app
        // screen width.
        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder().setUa(ProtoUtil.wrap(DeviceInfo3.getUserAgent())).setH(ScreenUtils.getScreenHeight()).setW(ScreenUtils.getAppScreenWidth()).setConnectiontype(connectionType).setIfa(ProtoUtil.wrap(DeviceInfo3.getImei(AppInitializer2.getApplication()))).setMake(ProtoUtil.wrap(Build.MANUFACTURER)).setModel(ProtoUtil.wrap(Build.MODEL)).setOsv(ProtoUtil.wrap(Build.VERSION.RELEASE)).setOs(StringDecoder.decode(new byte[]{}, new byte[]{})).setDevicetype(StringDecoder.decode(new byte[]{}, new byte[]{})).setLanguage(StringDecoder.decode(new byte[]{}, new byte[]{})).setGeo(GDTS2SBiddingBean.Geo.newBuilder().setCountry(StringDecoder.decode(new byte[]{}, new byte[]{})).build()).setExt(GDTS2SBiddingBean.DeviceExt.newBuilder().setOaid(ProtoUtil.wrap(AppInitializer2.getKvStore().getOaid())).setAndroidId(ProtoUtil.wrap(DeviceInfoHelper.resolveIdentifier(AppInitializer2.getApplication()))).build()).build();
        // Passing Resp.getDefaultInstance tells ProtoRequest which message type to parse the reply
        // into, so the success listener already receives a typed Resp. The URL combines the
        // current environment name with two decoded parts through concatWithTimestamp.
        ProtoRequest request = (ProtoRequest) ProtoRequest.newBuilder(this.mContext, GDTS2SBiddingBean.Resp.getDefaultInstance()).setMessage(GDTS2SBiddingBean.Req.newBuilder().setExt(ext).setApp(app).addImp(imp).setDevice(device).build()).setUrl(DeviceInfoHelper.concatWithTimestamp(DeviceInfoHelper.getEnvironmentName(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))).setTimeout(1).setSuccessListener(response -> {
            long startTime2 = System.currentTimeMillis();
            // The reply is printed as JSON only when logging is on, so the formatting cost is
            // skipped otherwise.
            if (AppLog.isEnabled()) {
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(response));
            }
            callback.onSuccess(response);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime2 > 1711434611764L) {
                System.out.println((endTime - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).setErrorListener(volleyError -> {
            long startTime2 = System.currentTimeMillis();
            callback.onError(volleyError.getMessage());
            long endTime = System.currentTimeMillis();
            if (endTime - startTime2 > 1711434611764L) {
                System.out.println((endTime - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).build();
        // Only sends the request. The listeners above deliver the result later, and this method
        // returns without waiting.
        request.execute();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434611764L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434611764L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Public entry point. Callers must supply a non-null callback, since both paths invoke it with
     * no check. The ip is used only by the JSON path and is ignored when the protobuf path is
     * chosen.
     */
    public void requestBid(String appId,
                           String tagId,
                           String buyerId,
                           String ip,
                           final Callback2<GDTS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        // Picks the JSON request path or the protobuf request path
        if (AdConfig3.getInstance().isFlagEnabled()) {
            sendBidRequest(appId, tagId, buyerId, ip, callback);
        } else {
            requestBidViaHttp(appId, tagId, buyerId, callback);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434611764L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Binds the fetcher to the application context from AppInitializer2, so the application must
     * be initialized before the holder class is first touched.
     */
    private GdtBiddingFetcher() {
        super(AppInitializer2.getApplication());
    }

    /**
     * Initialization-on-demand holder. Its class is loaded only when getInstance first reads it,
     * which delays building the fetcher until then.
     */
    public static class SingletonHolder {
        /**
         * Built through the marker constructor with a null marker, which just forwards to the
         * private constructor.
         */
        private static final GdtBiddingFetcher instance = new GdtBiddingFetcher(null);

        private SingletonHolder() {}

        public static GdtBiddingFetcher getInstance() {
            long startTime = System.currentTimeMillis();
            GdtBiddingFetcher instance2 = instance;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1711434611763L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance2;
        }
    }
}

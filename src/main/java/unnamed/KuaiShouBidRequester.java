/*
 * Sends a server-to-server bid request for one ad position and hands the outcome to a Callback2 as
 * a Resp message or an error string. requestBid is the entry point: it reads the origin-bid switch
 * from AdManagerFactory on every call and picks one of two transports. One path sends a protobuf
 * Req through ProtoRequest. The other builds a JSON body, queues it on a Volley queue as a
 * BidRequestTask and converts the JSON reply into a Resp that carries a KsOriginResponse. One
 * shared instance is reached through getInstance, and getHost and getFunName give BaseApi its host
 * and function name.
 */
package unnamed;

import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class KuaiShouBidRequester extends BaseApi {

    /**
     * Hands the application from AppInitializer2 to BaseApi; mContext, which requestBidProto
     * reads, is not declared in this class and so comes from that superclass.
     */
    public KuaiShouBidRequester() {
        super(AppInitializer2.getApplication());
    }

    /**
     * INSTANCE is built when SingletonHolder is first initialized, which the JVM does once, so
     * even concurrent first calls to getInstance share one requester.
     */
    public static class SingletonHolder {

        private static final KuaiShouBidRequester INSTANCE = new KuaiShouBidRequester();

        private SingletonHolder() {
        }

        public static KuaiShouBidRequester getInstance() {
            long myTimeStart = System.currentTimeMillis();
            KuaiShouBidRequester instance = INSTANCE;
            long myTimeInterval = System.currentTimeMillis() - myTimeStart;
            if (myTimeInterval > 1711434611937L) {
                System.out.println(myTimeInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Delegates to the holder, so the requester is created on the first call here rather than when
     * this class loads.
     */
    public static KuaiShouBidRequester getInstance() {
        long myTimeStart = System.currentTimeMillis();
        KuaiShouBidRequester instance = SingletonHolder.getInstance();
        long myTimeInterval = System.currentTimeMillis() - myTimeStart;
        if (myTimeInterval > 1711434611938L) {
            System.out.println(myTimeInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Builds a Req that holds an SDK token derived from appId and a single AdImpInfo, then sends
     * it to a URL built from the environment name. Long.parseLong throws NumberFormatException for
     * a null or non-numeric positionId, for example "abc". Nothing here catches it, so it reaches
     * requestBid's caller before any request is made and neither callback runs.
     */
    private void requestBidProto(String appId, String positionId, final Callback2<KuaiShouS2SBiddingBean.Resp> callback) {
        long myTimeStart = System.currentTimeMillis();
        ((ProtoRequest) ProtoRequest.newBuilder(mContext, KuaiShouS2SBiddingBean.Resp.getDefaultInstance()).setMessage(
                KuaiShouS2SBiddingBean.Req.newBuilder().setSdkToken(ProtoUtil.getSdkToken(appId)).addAdImpInfo(
                        KuaiShouS2SBiddingBean.AdImpInfo.newBuilder().setPosId(Long.parseLong(positionId)).build()
                ).build()
        ).setUrl(
                DeviceInfoHelper.concatWithTimestamp(
                        DeviceInfoHelper.getEnvironmentName(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                )
        ).setMethod(
                1
        ).setSuccessListener(
                resp -> {
                    long respTimeStart = System.currentTimeMillis();
                    // The response is printed as JSON only when logging is on, so the conversion
                    // costs nothing when it is off.
                    if (AppLog.isEnabled()) {
                        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(resp));
                    }
                    // Passes the decoded Resp through unchanged; this path never fills
                    // ksOriginResponse, unlike requestOriginBid.
                    callback.onSuccess(resp);
                    long respTimeInterval = System.currentTimeMillis() - respTimeStart;
                    if (respTimeInterval > 1711434611938L) {
                        System.out.println(respTimeInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
        ).setErrorListener(
                e -> {
                    long errorTimeStart = System.currentTimeMillis();
                    // Only the exception's message is forwarded, and it can be null, so onError
                    // may receive null.
                    callback.onError(e.getMessage());
                    long errorTimeInterval = System.currentTimeMillis() - errorTimeStart;
                    if (errorTimeInterval > 1711434611938L) {
                        System.out.println(errorTimeInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
        ).build()).execute();
        long myTimeInterval = System.currentTimeMillis() - myTimeStart;
        if (myTimeInterval > 1711434611938L) {
            System.out.println(myTimeInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 需要原生参数时使用
     */
    private final void requestOriginBid(final String appId, String positionId, String bxm, String extStr, final Callback2<KuaiShouS2SBiddingBean.Resp> callback) {
        long webSocketTimeStart = System.currentTimeMillis();

        // llsid is a fixed local string. It labels the request and reply logs and is passed to
        // BidRequestTask, while the llsid placed in the Resp is read from the reply instead.
        final String llsid = StringDecoder.decode(new byte[]{}, new byte[]{});

        try {
            // The JSON body carries bxm, extStr and appId under three keys. Unlike the protobuf
            // path, positionId stays a string here and is not parsed, so a non-numeric value is
            // sent as given.
            JSONObject paramObj = new JSONObject();
            paramObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bxm);
            paramObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extStr);
            paramObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appId);

            JSONArray adImpInfoJson = new JSONArray();
            JSONObject obj1 = new JSONObject();
            obj1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionId);
            obj1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            // Setting index 0 of the empty array gives it exactly one impression entry.
            adImpInfoJson.put(0, obj1);

            paramObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adImpInfoJson);

            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + llsid);
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + paramObj.toString());
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The task goes on the queue for the application context and runs later, so this
            // method returns before either listener fires.
            VolleyQueues.getContextQueue(AppInitializer2.getApplication()).add(new BidRequestTask<>(
                    1,
                    llsid,
                    paramObj,
                    response -> {
                        long myTimeStart = System.currentTimeMillis();
                        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + llsid);
                        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                        AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        try {
                            KuaiShouS2SBiddingBean.KsOriginResponse.Builder ksOriginResponseBuilder = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder();
                            // lLlsId stays -1 when the reply lacks the key or holds a non-number.
                            // It fills both the llsid field and requestId, so such a reply yields
                            // requestId "-1".
                            long lLlsId = -1;
                            lLlsId = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), lLlsId);
                            // Missing fields fall back to defaults rather than failing: result
                            // becomes -1 and each string field becomes "".
                            ksOriginResponseBuilder
                                    .setResult((response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1)))
                                    .setErrorMsg(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                    .setLlsid(lLlsId)
                                    .setEgid(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                    .setCookie(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                    .setImpAdInfo(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                    .setExtra(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                            // A missing or empty bid array leaves adBids empty. Entries that are
                            // not JSON objects are skipped, so [obj, "x", obj] yields two AdBids.
                            // Missing fields default to a creativeId of -1, ecpm and bidEcpm of 0,
                            // and empty notice URLs.
                            JSONArray adBidsJson = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adBidsJson != null && adBidsJson.length() > 0) {
                                for (int i = 0; i < adBidsJson.length(); i++) {
                                    JSONObject adBidsObj = adBidsJson.optJSONObject(i);
                                    if (adBidsObj != null) {
                                        ksOriginResponseBuilder.addAdBids(
                                                KuaiShouS2SBiddingBean.AdBids.newBuilder()
                                                        .setCreativeId(adBidsObj.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1))
                                                        .setEcpm(adBidsObj.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0))
                                                        .setBidEcpm(adBidsObj.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0))
                                                        .setWinNoticeUrl(adBidsObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                        .setLossNoticeUrl(adBidsObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).build());
                                    }
                                }
                            }

                            // The parsed reply is wrapped in the same Resp type as the protobuf
                            // path, so callers handle both transports alike.
                            KuaiShouS2SBiddingBean.Resp resp = KuaiShouS2SBiddingBean.Resp.newBuilder()
                                    .setRequestId("" + lLlsId)
                                    .setKsOriginResponse(ksOriginResponseBuilder.build()).build();
                            callback.onSuccess(resp);
                        } catch (Exception e) {
                            callback.onError(e.getMessage());
                        }
                        long myTimeEnd = System.currentTimeMillis();
                        long myTimeInterval = myTimeEnd - myTimeStart;
                        if (myTimeInterval > 1711434611938L) {
                            System.out.println(myTimeInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }, error -> {
                long myTimeStart = System.currentTimeMillis();
                // errorLog keeps its fixed default only when Volley passes a null error; otherwise
                // it takes the error's message, which can itself be null.
                String errorLog = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (error != null) {
                    errorLog = error.getMessage();
                }
                AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + llsid);
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorLog);
                AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                callback.onError(errorLog);
                long myTimeEnd = System.currentTimeMillis();
                long myTimeInterval = myTimeEnd - myTimeStart;
                if (myTimeInterval > 1711434611938L) {
                    System.out.println(myTimeInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }));
        } catch (Exception e) {
            callback.onError(e.getMessage());
        }

        long webSocketTimeEnd = System.currentTimeMillis();
        long webSocketTimeInterval = webSocketTimeEnd - webSocketTimeStart;
        if (webSocketTimeInterval > 1711434611938L) {
            System.out.println(webSocketTimeInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Because the switch is read on every call, changing it in AdManagerFactory affects the next
     * request. bxm is fetched only for the JSON path, and posId must be numeric for the protobuf
     * path.
     */
    public final void requestBid(String appId, String posId, String extStr, final Callback2<KuaiShouS2SBiddingBean.Resp> callback) {
        long l = System.currentTimeMillis();
        if (AdManagerFactory.getInstance().isOriginBidEnabled()) {
            requestOriginBid(appId, posId, AdManagerFactory.getInstance().getBxm(), extStr, callback);
        } else {
            requestBidProto(appId, posId, callback);
        }
        long interval = System.currentTimeMillis() - l;
        if (interval > 1711434611938L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same environment name that requestBidProto passes to concatWithTimestamp as the
     * base of its URL.
     */
    @Override
    public String getHost() {
        long myTimeStart = System.currentTimeMillis();
        String host = DeviceInfoHelper.getEnvironmentName();
        long myTimeInterval = System.currentTimeMillis() - myTimeStart;
        if (myTimeInterval > 1711434611938L) {
            System.out.println(myTimeInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    /**
     * Returns a fixed string decoded on each call; nothing in this class varies it.
     */
    @Override
    public String getFunName() {
        long myTimeStart = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long myTimeInterval = System.currentTimeMillis() - myTimeStart;
        if (myTimeInterval > 1711434611938L) {
            System.out.println(myTimeInterval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }
}

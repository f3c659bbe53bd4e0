/*
 * Sends POST requests to a configuration service through request builders and hands each result to
 * listeners the caller supplies. Every public request method first builds its URL with getNewUrl,
 * picking one of two paths by the app config's alternate-URL flag. The JSON requests carry values
 * read from shared singletons: the AdStateManager count, the PositionConfigCache stg id and the
 * network name. These use a fixed Volley retry policy. requestAdConfig instead encodes a protobuf
 * message and maps the reply into a PositionConfigBean. In postEventData and postOperationCount,
 * exceptions raised while building the payload go to the error listener as a VolleyError rather
 * than escaping the call.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;

import com.android.volley.Response;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

/**
 * Subclass of BaseApi that supplies the endpoint segment and URL scheme used by every request
 * method below.
 */
public class ConfigApiClient extends BaseApi {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ConfigApiClient(Context context) {
        super(context);
    }

    /**
     * Returns a fixed segment that getNewUrl places between the environment name and the per-call
     * path.
     */
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612130L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getNewUrl(String path) {
        long startTime = System.currentTimeMillis();
        // DeviceInfoHelper assembles the URL from three parts: the environment name, this client's
        // function name and the given path. How the parts are joined is decided there, not here.
        String newUrl = DeviceInfoHelper.concatWithTimestamp(DeviceInfoHelper.getEnvironmentName(), getFunName(),
                path);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612130L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newUrl;
    }

    /**
     * Reports one action for a placement. The body carries the placement id, the action, the
     * network name and the operation count. It adds the cached stg id only when one exists and a
     * bid flag only for a registered version of 220 or higher.
     */
    public void postEventData(String placementId, String action, Response.Listener<JSONObject> listener,
                              Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Both branches go through getNewUrl, so the flag changes only the path segment, not how
        // the URL is built.
        String url = AppInitializer2.getAppConfig().useAlternateUrl()
                ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject extraData = new JSONObject();
            extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), placementId);
            extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
            extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkNameHelper.getNetworkName(AppInitializer2
                    .getApplication()));
            // The same AdStateManager counter is read by requestAdConfig and postOperationCount,
            // so all three requests report one shared count.
            extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    AdStateManager.getInstance().getCount());
            // The stg id field is sent only when the cache already holds this placement. Otherwise
            // the field is left out and a debug line naming the placement is logged.
            if (PositionConfigCache.containsPositionId(placementId)) {
                extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        PositionConfigCache.getCachedStgId(placementId));
            } else {
                AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder
                        .decode(new byte[]{}, new byte[]{}));
            }
            AdVersionRegistry.AdVersionInfo adVersionInfo = AdVersionRegistry.getInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A null result means no version is registered, so the flag is omitted. For example,
            // targetCode 219 leaves the field out, while 220 adds it as true.
            if (adVersionInfo != null && adVersionInfo.targetCode >= 220) {
                extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        true);
            }
            // Volley's DefaultRetryPolicy(15000, 3, 1) starts with a 15 s timeout and allows up to
            // three retries. On each retry the timeout grows by itself times the multiplier 1, so
            // it goes 15 s, 30 s, 60 s, 120 s.
            ApiRequest jsonRequest = ApiRequest.newBuilder(AppInitializer2.getApplication())
                    .setUrl(url)
                    .setParams(extraData)
                    .setSuccessCallback(listener)
                    .setErrorCallback(errorListener)
                    .setMethod(Request.Method.POST)
                    .setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 3, 1))
                    .build();
            jsonRequest.sendPlain();
        } catch (Exception e) {
            // Any exception from JSONObject.put, build or sendPlain lands here, so the caller's
            // error listener sees a build failure the same way as a network failure.
            errorListener.onErrorResponse(new VolleyError(e));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612130L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests the configuration for one ad position as a protobuf message. It maps each settings
     * field onto the request: label becomes the position and cache key, key the session id, count
     * the real-time bid type, level the stg type, ratio the cache price and weights the max-bid
     * eCPM map.
     */
    public void requestAdConfig(AdRequest3 settings, Response.Listener<PositionConfigBean> listener,
                                Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = AppInitializer2.getAppConfig().useAlternateUrl()
                ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The operation count is cast from long to int, so a count above Integer.MAX_VALUE would
        // wrap to a negative value.
        AdConfigProto.AdConfigRequest.Builder request = AdConfigProto.AdConfigRequest.newBuilder()
                .setPosition(ProtoUtil.wrapString(settings.getLabel()))
                .setSessionId(ProtoUtil.wrapString(settings.getKey()))
                .setRealtimeBid(true)
                .setNetworkType(ProtoUtil.wrapString(NetworkNameHelper.getNetworkName(AppInitializer2.getApplication())))
                .setOperationCount((int) AdStateManager.getInstance().getCount())
                .setRealTimeBidType(settings.getCount());
        // Same rule as postEventData: the previous stg id is sent only when the cache holds this
        // label, and a debug line is logged otherwise.
        if (PositionConfigCache.containsPositionId(settings.getLabel())) {
            request.setPreStgId(ProtoUtil.wrapString(PositionConfigCache.getCachedStgId(settings.getLabel())));
        } else {
            AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + settings.getLabel(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + settings.getLabel() + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // 版本号不低于220时上报bid能力
        AdVersionRegistry.AdVersionInfo adVersionInfo = AdVersionRegistry.getInfo(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        if (adVersionInfo != null && adVersionInfo.targetCode >= 220) {
            request.setBidSupport(true);
        }

        // Only a positive level is sent. Zero or a negative level leaves the protobuf default in
        // place.
        if (settings.getLevel() > 0) {
            request.setStgType(settings.getLevel());
        }
        // A null ratio leaves the cache price unset instead of failing on a null value.
        if (settings.getRatio() != null) {
            request.setCachePrice(settings.getRatio());
        }

        // putAll merges every entry of the weights map into the request's map field; when weights
        // is null, the field stays empty.
        if (settings.getWeights() != null) {
            request.putAllMaxBidEcpmMap(settings.getWeights());
        }

        // The policy stays null for placements that AdSwitchManager does not contain, and null is
        // passed as is to setRequestConfig.
        ErrorReportingRequest retryPolicy = null;
        if (AdSwitchManager.getInstance().contains(settings.getLabel())) {
            AdStrategyConfig adStrategy = PositionConfigCache.getSourceStats();
            // The timeout comes from the cached source stats' sdkFlag. When no stats are cached,
            // 5000 is used, so an unconfigured placement gets the value 5000.
            int timeout = adStrategy != null ? adStrategy.sdkFlag : 5000;
            retryPolicy = new ErrorReportingRequest(timeout, 0, 1);
        }

        ProtoRequest<AdConfigProto.AdConfigResp> protoRequest =
                ProtoRequest.newBuilder(AppInitializer2.getApplication(), AdConfigProto.AdConfigResp.getDefaultInstance())
                        .setMessage(request.build())
                        .setUrl(url)
                        .setMethod(Request.Method.POST)
                        .setRequestConfig(retryPolicy)
                        .setSuccessListener(result -> {
                            long callbackStart = System.currentTimeMillis();
                            // The reply is converted with PositionConfigMapper only when a
                            // listener exists. Without a listener, the result is dropped
                            // unconverted.
                            if (listener != null) {
                                listener.onResponse(PositionConfigMapper.convertToPositionConfig(result));
                            }
                            long callbackElapsed = System.currentTimeMillis() - callbackStart;
                            if (callbackElapsed > 1711434612130L) {
                                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        })
                        .setErrorListener(errorListener)
                        .build();
        // Starts the request. ProtoRequest invokes the success lambda or errorListener with the
        // outcome.
        protoRequest.execute();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612130L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts an empty JSON body with the same retry policy as postEventData. postJson builds an
     * identical request, so the two differ only in the path strings given to getNewUrl.
     */
    public void postJsonRequest(Response.Listener<JSONObject> listener,
                                Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = AppInitializer2.getAppConfig().useAlternateUrl()
                ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject extraData = new JSONObject();
        ApiRequest jsonRequest = ApiRequest.newBuilder(AppInitializer2.getApplication())
                .setUrl(url)
                .setParams(extraData)
                .setSuccessCallback(listener)
                .setErrorCallback(errorListener)
                .setMethod(Request.Method.POST)
                .setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 3, 1))
                .build();
        // Unlike postEventData, this method has no try block, so an exception from build or
        // sendPlain propagates to the caller.
        jsonRequest.sendPlain();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612130L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same empty-body POST as postJsonRequest, sent to its own pair of paths.
     */
    public void postJson(Response.Listener<JSONObject> listener,
                         Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = AppInitializer2.getAppConfig().useAlternateUrl()
                ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject extraData = new JSONObject();
        ApiRequest jsonRequest = ApiRequest.newBuilder(AppInitializer2.getApplication())
                .setUrl(url)
                .setParams(extraData)
                .setSuccessCallback(listener)
                .setErrorCallback(errorListener)
                .setMethod(Request.Method.POST)
                .setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 3, 1))
                .build();
        jsonRequest.sendPlain();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612130L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts only the shared operation count, read from AdStateManager when the method runs.
     */
    public void postOperationCount(Response.Listener<JSONObject> listener,
                                   Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = AppInitializer2.getAppConfig().useAlternateUrl()
                ? getNewUrl(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject extraData = new JSONObject();
        try {
            extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    AdStateManager.getInstance().getCount());
            ApiRequest jsonRequest = ApiRequest.newBuilder(AppInitializer2.getApplication())
                    .setUrl(url)
                    .setParams(extraData)
                    .setSuccessCallback(listener)
                    .setErrorCallback(errorListener)
                    .setMethod(Request.Method.POST)
                    .setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 3, 1))
                    .build();
            jsonRequest.sendPlain();
        } catch (Exception e) {
            // A failure from put, build or sendPlain is reported to errorListener, so the caller
            // receives it as it would a failed response.
            errorListener.onErrorResponse(new VolleyError(e));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612130L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}

/*
 * Sends the app key and the operation count from AdStateManager to a remote endpoint and hands the
 * reply to caller-supplied listeners. requestGlobalConfig sends them as a protobuf request through
 * ProtoRequest and converts the reply with PositionConfigMapper into an AdStrategyConfig.
 * postConfigJson sends the same two values as a JSON body through JsonClient and passes the raw
 * JSONObject on. Both build their address through getNewUrl and use the same timeout and retry
 * policy.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;

import com.android.volley.Response;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigClient extends BaseApi {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public RemoteConfigClient(Context context) {
        super(context);
    }

    /**
     * Supplies the name segment that getNewUrl inserts into every request address of this client.
     */
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1711434612128L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     * 拼接请求地址
     * @return url
     */
    @Override
    public String getNewUrl(String baseUrl) {
        long startTime = System.currentTimeMillis();
        // The address combines the environment name, getFunName and the given path through
        // DeviceInfoHelper.concatWithTimestamp.
        String newUrl = DeviceInfoHelper.concatWithTimestamp(DeviceInfoHelper.getEnvironmentName(), getFunName(), baseUrl);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1711434612128L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newUrl;
    }

    public void requestGlobalConfig(Response.Listener<AdStrategyConfig> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String reqUrl = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The count is cast to int for the protobuf field, while postConfigJson sends getCount()
        // as returned.
        GlobalConfigBeanPb.Req req = GlobalConfigBeanPb.Req.newBuilder()
                .setOperationCount((int) AdStateManager.getInstance().getCount())
                .setSupportGroupPackages(AppInitializer2.getAppConfig().getAppKey())
                .build();
        ((ProtoRequest) ProtoRequest.newBuilder(AppInitializer2.getApplication(), GlobalConfigBeanPb.Resp.getDefaultInstance())
                .setMessage(req)
                .setUrl(reqUrl)
                .setMethod(1)
                .setSuccessListener(resp -> {
                    long startTime1 = System.currentTimeMillis();
                    // With no success listener the response is dropped and the conversion is
                    // skipped entirely.
                    if (successListener != null) {
                        AdStrategyConfig adStrategyConfig = PositionConfigMapper.convertResp(resp);
                        successListener.onResponse(adStrategyConfig);
                    }
                    long endTime1 = System.currentTimeMillis();
                    if ((endTime1 - startTime1) > 1711434612128L) {
                        System.out.println((endTime1 - startTime1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(errorListener)
                .setRequestConfig(new DefaultRetryPolicy(10000, 1, 1f))
                .build())
                .execute();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1711434612128L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postConfigJson(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String reqUrl = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The object is created before any put, so a JSONException leaves it non-null with only
        // the keys added so far, and the request is still sent.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInitializer2.getAppConfig().getAppKey());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdStateManager.getInstance().getCount());
        } catch (JSONException e) {
        }
        // Success and error listeners are passed through unchanged; unlike requestGlobalConfig, no
        // conversion happens before the caller sees the reply.
        JsonClient.newBuilder(AppInitializer2.getApplication())
                .setUrl(reqUrl)
                .setParams(jsonObject)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .setRequestConfig(new DefaultRetryPolicy(10000, 1, 1f))
                .build()
                .execute();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1711434612128L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}

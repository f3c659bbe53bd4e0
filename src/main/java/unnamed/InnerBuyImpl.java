/*
 * Implements FunctionInnerBuy by keeping purchase state (expire time, last order id, last server
 * check time and a saved user key) both in fields and in an MMKV store, loading it in the
 * constructor and refreshing it from the server through ApiClient2. requestServerInfo answers from
 * this cache when it can and otherwise asks the server and persists the answer. It clears the
 * cache when the current user key, built from device info, app version and channel id, no longer
 * matches the saved one. pay and payByApp open a session on the server: pay hands the response to
 * PayCallback, while payByApp handles it inline. Both persist the returned expire time through
 * persistExpireTime. The public static accessors give PayCallback and the pay listeners access to
 * private fields and methods.
 */
package unnamed;

import com.android.volley.Response;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InnerBuyImpl implements FunctionInnerBuy {
    /**
     * Name of the MMKV store that clearCache and persistExpireTime open.
     */
    private static final String storeId = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key under which persistExpireTime writes the expire time.
     */
    private static final String expireTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String orderIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String lastCheckTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key under which persistExpireTime writes the current user key next to the expire time.
     */
    private static final String userIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private Application application;
    private ApiClient2 apiClient;
    private String userId; // 传入的 userId
    private long expireTime; // 过期时间
    /**
     * Holds the order id last returned by the server, or the userId that recordUser stored; an
     * empty string means none is known.
     */
    private String lastOrderId;

    private long lastCheckTime; // 上一次向服务端检查的时间
    private String savedUserId; // 上次缓存的用户特征

    public InnerBuyImpl(Application application) {
        this.application = application;
        this.apiClient = new ApiClient2(application);

        // 初始化
        MMKV mmkv = MmkvProvider2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing value gives 0, which requestServerInfo treats as no expire time and so falls
        // through to the time slot check or the server.
        expireTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        lastCheckTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Defaults to an empty string, so recordUser sees no local record and asks the server.
        lastOrderId = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // May come back empty or null when nothing was stored; requestServerInfo compares it
        // against the current key only when it is non-empty.
        savedUserId = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 设备信息拼接
    // 用于检测用户特征是否发生变化
    private String buildUserKey() {
        JSONObject deviceInfo = DeviceInfoHelper.buildDeviceInfo(application);
        // A change in any of the three parts changes the key: for example, an app update that
        // changes getAppVersion() makes it differ from savedUserId, and the next requestServerInfo
        // then wipes the cache.
        return deviceInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}))
                + AppInitializer2.getAppVersion() + AppInitializer2.getAppConfig().getChannelId();
    }

    /**
     * Lets code outside the instance write the field and returns the value assigned; the other
     * static set and get methods below work the same way.
     */
    public static String setLastOrderId(InnerBuyImpl impl, String lastOrderId) {
        impl.lastOrderId = lastOrderId;
        return lastOrderId;
    }

    public static Application getApplication(InnerBuyImpl impl) {
        return impl.application;
    }

    public static long getLastCheckTime(InnerBuyImpl impl) {
        return impl.lastCheckTime;
    }

    public static long setExpireTime(InnerBuyImpl impl, long expireTime) {
        impl.expireTime = expireTime;
        return expireTime;
    }

    // 上报埋点
    private void reportEvent(String orderId, int payType, int code, String message) {
        // The four fields are put under decoded keys; a JSONException is only printed, and the
        // event is still sent with whatever fields were put before it.
        JSONObject eventData = new JSONObject();
        try {
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orderId);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payType);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The event goes out through the AdService found in ComponentRegistry, under a decoded
        // event name.
        ComponentRegistry.get(AdService.class).reportEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
    }

    // 清除缓存
    private void clearCache() {
        MMKV mmkv = MmkvProvider2.getMmkv(storeId);
        // clearAll removes every entry in this store, but the fields in memory are left alone, so
        // requestServerInfo resets them itself right after calling this.
        mmkv.clearAll(); // 确保旧的本地数据已被清除
    }

    /**
     * Static entry point that CmPayListener and KmPayListener use to report pay outcomes through
     * the private reportEvent.
     */
    public static void reportEventOf(InnerBuyImpl impl, String orderId, int payType, int code,
                                     String message) {
        impl.reportEvent(orderId, payType, code, message);
    }

    public static String getUserKey(InnerBuyImpl impl) {
        return impl.buildUserKey();
    }

    public static void persistExpireTimeOf(InnerBuyImpl impl, long expireTime) {
        impl.persistExpireTime(expireTime);
    }

    public static long setLastCheckTime(InnerBuyImpl impl, long lastCheckTime) {
        impl.lastCheckTime = lastCheckTime;
        return lastCheckTime;
    }

    // 保存过期时间及当前用户特征
    private void persistExpireTime(long expireTime) {
        // Updates memory and disk together. Storing the current user key beside the expire time
        // ties the saved value to this device, app version and channel.
        this.expireTime = expireTime;
        MMKV mmkv = MmkvProvider2.getMmkv(storeId);
        mmkv.encode(expireTimeKey, expireTime);
        mmkv.encode(userIdKey, buildUserKey());
    }

    /**
     * 设置 userId
     *
     * @param userId
     */
    @Override
    public void setUserId(String userId) {
        // No check is made here; the value, which may be null, is sent as-is by pay, payByApp and
        // requestUserRecords.
        this.userId = userId;
    }

    /**
     * 新用户记录
     *
     * @param userId
     */
    @Override
    public void recordUser(String userId, ResultCallback7<String> resultCallback,
                           ResultListener2 errorCallback) {
        // A null or empty userId fails with code -1 without any network call, and only when an
        // error callback was given.
        if (TextUtils.isEmpty(userId)) {
            if (errorCallback != null) {
                errorCallback.onFailure(new NetError(-1,
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }
        // When a value is already stored locally, the answer comes without a network call: success
        // if it equals userId, otherwise failure code 2, the same code the server's case 2
        // produces.
        if (!TextUtils.isEmpty(lastOrderId)) { // 有历史记录
            if (lastOrderId.equals(userId)) {
                resultCallback.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                errorCallback.onFailure(new NetError(2,
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } else {
            // With nothing stored, the server decides through the integer code in its response.
            apiClient.postUserRecord(userId, new Response.Listener() {
                @Override
                public void onResponse(Object data) {
                    handleResponse((JSONObject) data);
                }

                public void handleResponse(JSONObject data) {
                    int code = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    switch (code) {
                        // Code 1 stores userId in memory and in MMKV, so later calls take the
                        // local branch above instead of calling the server again.
                        case 1:
                            InnerBuyImpl.setLastOrderId(InnerBuyImpl.this, userId);
                            MMKV mmkv = MmkvProvider2.getMmkv(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);

                            resultCallback.onSuccess(
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            break;
                        case 2:
                            errorCallback.onFailure(new NetError(2,
                                    StringDecoder.decode(new byte[]{}, new byte[]{})));
                            break;
                        case 3:
                            errorCallback.onFailure(new NetError(3,
                                    StringDecoder.decode(new byte[]{}, new byte[]{})));
                            break;
                        // Any other code fails with code 0; this includes a response without the
                        // field, since optInt then returns 0.
                        default:
                            errorCallback.onFailure(new NetError(0,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}))
                            );
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network and HTTP failures all become code 500 carrying the Volley message.
                    errorCallback.onFailure(new NetError(500, error.getMessage()));
                }
            });

        }
    }

    @Override
    public String getUserId() {
        return userId;
    }

    /**
     * 基础接口请求
     *
     * @param resultCallback
     */
    @Override
    public void requestServerInfo(ResultCallback7<InServerInfo> resultCallback) {
        // Runs only when a key was saved earlier and the current key differs; the store and the
        // three fields are then reset, so the checks below fall through to the server.
        if (!TextUtils.isEmpty(savedUserId) && !buildUserKey().equals(savedUserId)) { // 用户特征变化
            clearCache();
            // 重置内存变量
            expireTime = 0;
            lastOrderId = "";
            lastCheckTime = 0;
        }
        // A positive expire time is answered from memory with no network call.
        if (expireTime > 0) {
            InServerInfo serverInfo = new InServerInfo();
            serverInfo.setExpireTime(expireTime);
            serverInfo.setOrderId(lastOrderId);
            resultCallback.onSuccess(serverInfo);
        } else if (lastCheckTime > 0 && ServerClock2.isSameTimeSlot(System.currentTimeMillis(),
                lastCheckTime)) {
            InServerInfo serverInfo = new InServerInfo();
            serverInfo.setExpireTime(expireTime);
            serverInfo.setOrderId(lastOrderId);
            resultCallback.onSuccess(serverInfo);
        } else {
            apiClient.postBasicRecord(new Response.Listener() {
                @Override
                public void onResponse(Object data) {
                    handleResponse((JSONObject) data);
                }

                public void handleResponse(JSONObject data) {
                    String resultLastOrderId = data.optString(
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // optLong gives 0 when the field is missing, so the next call goes back to the
                    // time slot check.
                    long expireTime = data.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A specific decoded value from the server is turned into an empty order id,
                    // so callers and the cache see "none" as an empty string.
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(resultLastOrderId)) {
                        resultLastOrderId = "";
                    }
                    InServerInfo serverInfo = new InServerInfo();
                    serverInfo.setExpireTime(expireTime);
                    serverInfo.setOrderId(resultLastOrderId);
                    // Fields are updated before persisting. Setting lastCheckTime to now is what
                    // lets the time slot branch above skip the server on the next call.
                    InnerBuyImpl.setExpireTime(InnerBuyImpl.this, expireTime);
                    InnerBuyImpl.setLastOrderId(InnerBuyImpl.this, resultLastOrderId);
                    InnerBuyImpl.setLastCheckTime(InnerBuyImpl.this, System.currentTimeMillis());
                    MMKV mmkv = MmkvProvider2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), expireTime);
                    mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), resultLastOrderId);
                    mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            InnerBuyImpl.getLastCheckTime(InnerBuyImpl.this));
                    // The current user key is stored with the refreshed values, so it can be
                    // compared against later.
                    mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            InnerBuyImpl.getUserKey(InnerBuyImpl.this));
                    resultCallback.onSuccess(serverInfo);
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Failures are reported as success with expire time 0 and an empty order id,
                    // and lastCheckTime is left as it was, so the next call retries the server.
                    InServerInfo serverInfo = new InServerInfo();
                    serverInfo.setExpireTime(0L);
                    serverInfo.setOrderId("");
                    resultCallback.onSuccess(serverInfo);

                }
            });
        }

    }

    /**
     * 请求配置, 不指定配置 id
     *
     * @param finalConfigJsonArrayCallback
     * @param errorCallback
     */
    @Override
    public void requestDefaultConfig(ResultCallback7<JSONArray> finalConfigJsonArrayCallback,
                                     ResultListener2 errorCallback) {
        // A null configId requests the configuration without naming an id.
        requestConfig(null, finalConfigJsonArrayCallback, errorCallback);
    }

    @Override
    public void requestConfig(String configId, ResultCallback7<JSONArray> resultCallback,
                              ResultListener2 errorCallback) {
        apiClient.postConfigRecord(configId,
                data -> {
                    // 获取配置列表数组
                    JSONArray config = data.optJSONArray(StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
                    // optJSONArray returns null when the field is absent or is not an array; both
                    // cases fail with code -1.
                    if (config != null) {
                        // 回调返回配置数据
                        resultCallback.onSuccess(config);
                    } else {
                        errorCallback.onFailure(new NetError(-1,
                                StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                }, error -> errorCallback.onFailure(
                        NetError.fromVolleyError(error))
        );
    }

    /**
     * 请求支付, payType 为 0 时按 1 处理
     *
     * @param payType
     * @param resultCallback
     * @param errorCallback
     */
    @Override
    public void pay(Activity activity, int payType, PayInfo payInfo,
                    ResultCallback7<PayCodeInfo> resultCallback,
                    ResultListener2 errorCallback) {
        // Only pay types 0, 1 and 2 are accepted; any other value fails with code -1 before any
        // request.
        if (payType != 0
                && payType != 1
                && payType != 2) {
            errorCallback.onFailure(new NetError(-1,
                    StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }

        if (payType == 0) {
            // Normalizing 0 to 1 means PayCallback only ever receives 1 or 2.
            payType = 1;
        }
        // The session response goes to PayCallback, which carries this instance, both callbacks,
        // the pay type and the activity so the flow can be started and its outcome reported later.
        apiClient.postSessionRecord(userId, payInfo.getProductId(),
                payInfo.getProductName(), payType, payInfo.getExtra(),
                new PayCallback(this, errorCallback, payType, resultCallback, activity),
                error -> {
                    // A request failure is logged with a decoded prefix in front of the message
                    // before it is passed to the caller.
                    NetError netError = NetError.fromVolleyError(error);
                    AdStatLogger.logEventCode(netError.getCode(),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + netError.getMessage());

                    errorCallback.onFailure(netError);

                });
    }

    @Override
    public void payOnTopActivity(PayInfo payInfo,
                                 ResultCallback7<PayCodeInfo> resultCallback,
                                 ResultListener2 errorCallback) {
        Activity topActivity = ActivityUtils.getTopActivity();
        // Always uses pay type 1 and the current top activity.
        pay(topActivity, 1, payInfo, resultCallback, errorCallback);
    }

    @Override
    public void requestUserRecords(ResultCallback7<JSONArray> resultCallback,
                                   ResultListener2 errorCallback) {

        // Sends the stored userId and succeeds only when the response has an array under the
        // decoded field; otherwise it fails with code -1.
        apiClient.postErrorRecord(userId,
                json -> {
                    // 解析返回的 JSON 对象
                    JSONArray ads = json.optJSONArray(
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (ads != null) {
                        resultCallback.onSuccess(ads);
                    } else {
                        errorCallback.onFailure(new NetError(-1,
                                StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                },
                error -> errorCallback.onFailure(
                        NetError.fromVolleyError(error))
        );
    }

    @Override
    public void queryOrderStatus(String orderId, ResultCallback7<OrderStatus> orderStatusResultCallback,
                                 ResultListener2 errorCallback) {
        apiClient.postOptionalRecord(orderId,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object data) {
                        JSONObject jsonObject = (JSONObject) data;
                        handleResponse(jsonObject);
                    }

                    public void handleResponse(JSONObject data) {
                        // The response is turned into OrderStatus by fastjson through its string
                        // form; a null result fails with code -1.
                        OrderStatus orderStatus =
                                JSON.parseObject(data.toString(), OrderStatus.class);
                        if (orderStatus != null) {
                            orderStatusResultCallback.onSuccess(orderStatus);
                        } else {
                            errorCallback.onFailure(new NetError(-1,
                                    StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        errorCallback.onFailure(
                                NetError.fromVolleyError(error));
                    }
                });
    }

    /**
     * 需已安装指定应用的支付方式
     *
     * @param payInfo
     * @param resultCallback
     * @param errorCallback
     */
    @Override
    public void payByApp(PayInfo payInfo,
                         ResultCallback7<PayCodeInfo> resultCallback,
                         ResultListener2 errorCallback) {
        // The decoded package must be installed on the device; otherwise it fails with code -1 and
        // no request is sent.
        if (!AppUtils2.isPackageInstalled(application,
                StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            errorCallback.onFailure(new NetError(-1,
                    StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }

        // The session is always opened with pay type 2.
        apiClient.postEventRecord(userId, payInfo.getProductId(),
                2,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object data) {
                        JSONObject jsonObject = (JSONObject) data;
                        handleResponse(jsonObject);
                    }

                    public void handleResponse(JSONObject data) {
                        if (data == null) {
                            errorCallback.onFailure(new NetError(-1,
                                    StringDecoder.decode(new byte[]{}, new byte[]{})));
                            return;
                        }
                        // 获取数据，带有默认值
                        String encodedConfig = data.optString(
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String payCode = data.optString(
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // optLong gives 0 when the field is missing, and that 0 is persisted as
                        // the expire time.
                        long old = data.optLong(
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The expire time is persisted before the config is decoded, so it is kept
                        // even when decoding or SDK setup then fails.
                        InnerBuyImpl.persistExpireTimeOf(InnerBuyImpl.this, old);
                        try {
                            // An exception from StringCipher.decode or from initSdk is printed and
                            // reported as code -1, and no pay code is returned.
                            String config = StringCipher.decode(encodedConfig);
                            AdSdkAdapter kaiUtil = ComponentRegistry.get(AdSdkAdapter.class);
                            // The SDK is set up with the decoded config before the pay code is
                            // handed back, so the caller receives the code only once setup has
                            // succeeded.
                            kaiUtil.initSdk(AppInitializer2.getApplication(), config);
                            PayCodeInfo payCodeInfo = new PayCodeInfo();
                            payCodeInfo.setPayCode(payCode);
                            resultCallback.onSuccess(payCodeInfo);
                        } catch (Exception e) {
                            e.printStackTrace();
                            errorCallback.onFailure(
                                    new NetError(-1,
                                            StringDecoder.decode(new byte[]{}, new byte[]{}))
                            );
                        }
                    }
                },
                error -> errorCallback.onFailure(
                        NetError.fromVolleyError(error))
        );

    }
}

/*
 * Handles the server's session response for InnerBuyImpl.pay. It persists the returned expire
 * time, decodes the pack info and starts the flow for the pay type: WeChatAdBridge with
 * KmPayListener for type 1, or AdSdkAdapter with CmPayListener for type 2. Those listeners read
 * the public fields to reach the original callbacks, the instance and the pay type.
 */
package unnamed;

import com.android.volley.Response;

import android.app.Activity;

import org.json.JSONObject;

public class PayCallback implements Response.Listener {
    public final InnerBuyImpl impl;
    public final ResultListener2 errorCallback;
    public final int payType;
    public final ResultCallback7 successCallback;
    public final Activity activity;


    public PayCallback(InnerBuyImpl impl, ResultListener2 errorCallback, int payType, ResultCallback7 successCallback, Activity activity) {
        this.impl = impl;
        this.errorCallback = errorCallback;
        this.payType = payType;
        this.successCallback = successCallback;
        this.activity = activity;
    }

    @Override
    public void onResponse(Object data) {
        handleResponse((JSONObject) data);
    }

    public void handleResponse(JSONObject data) {
        // A null response fails with code -1 before anything is persisted.
        if (data == null) {
            errorCallback.onFailure(
                    new NetError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }
        // 获取数据，带有默认值
        String payOrderId = data.optString(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        String packInfo = data.optString(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long oldTime = data.optLong(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The expire time is persisted before decoding, so it is kept even when the flow below
        // fails to start.
        InnerBuyImpl.persistExpireTimeOf(impl, oldTime);
        try {
            String decode = StringCipher.decode(packInfo);
            // Only types 1 and 2 start a flow; InnerBuyImpl.pay passes only these values, and any
            // other value would leave both callbacks uncalled.
            if (payType == 1) {
                WeChatAdBridge wechatAdUtil =
                        ComponentRegistry.get(WeChatAdBridge.class);

                wechatAdUtil.shareToWeChat(InnerBuyImpl.getApplication(impl), decode, new KmPayListener(this, payOrderId));
            } else if (payType == 2) {
                AdSdkAdapter kaiUtil = ComponentRegistry.get(AdSdkAdapter.class);
                kaiUtil.loadAd(activity, decode, payOrderId, new CmPayListener(this, payOrderId));
            }

        } catch (Exception e) {
            // A failure to decode the pack info or to start either flow is logged with code -1 and
            // then reported to the caller as code -1.
            AdStatLogger.logEventCode(-1,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            errorCallback.onFailure(
                    new NetError(-1,
                            StringDecoder.decode(new byte[]{}, new byte[]{}))
            );
        }
    }
}

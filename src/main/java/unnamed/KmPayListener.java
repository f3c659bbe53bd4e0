/*
 * Passes the outcome of the pay type 1 flow that PayCallback starts through
 * WeChatAdBridge.shareToWeChat back to the caller's callbacks held in that PayCallback. Every
 * outcome is also reported as an event carrying the order id and pay type.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public class KmPayListener implements AdListener3 {
    public final PayCallback payCallback;
    public final String payOrderId;

    public KmPayListener(PayCallback payCallback, String payOrderId) {
        this.payCallback = payCallback;
        this.payOrderId = payOrderId;
    }


    @Override
    public void onError(int errorCode, String errorMessage) {
        AdStatLogger.logEventCode(errorCode, errorMessage);
        // The failure keeps the code and message the flow reported, so callers and the event
        // report see the same values.
        payCallback.errorCallback.onFailure(new NetError(errorCode, errorMessage));
        InnerBuyImpl.reportEventOf(payCallback.impl, payOrderId, payCallback.payType, errorCode, errorMessage);
    }

    @Override
    public void onComplete() {
        AdStatLogger.logText(payOrderId);
        FunctionInnerBuy.PayCodeInfo payCodeInfo =
                new FunctionInnerBuy.PayCodeInfo();
        payCodeInfo.setPayCode(payOrderId);
        payCallback.successCallback.onSuccess(payCodeInfo);
        // Success hands the order id back as the pay code and reports code 200 with an empty
        // message.
        InnerBuyImpl.reportEventOf(payCallback.impl, payOrderId, payCallback.payType, 200, "");

    }
}

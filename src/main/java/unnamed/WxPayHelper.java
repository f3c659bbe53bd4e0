/*
 * Runs WeChat Pay through the open SDK and reports its outcome. startWxPay builds a PayReq from
 * the server's prepay bean, stores the callback in WxPayManager and sends the request. toPayResult
 * maps a BaseResp to a (code, text) pair, and postPayResult broadcasts a code and message as a
 * PayResultEvent on the default EventBus. Codes: errCode 0 gives 0, -2 gives 1, -1 gives 2, and
 * anything else gives 3.
 */
package unnamed;

import android.app.Activity;
import android.util.Pair;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talratra.guang.pack.bean.AppWXPayBean;

import org.greenrobot.eventbus.EventBus;

public class WxPayHelper {

    public static Pair<Integer, String> toPayResult(BaseResp baseResp) {
        String result = "";
        int type = baseResp.getType();

        // 3 is the fallback for responses that are not pay responses and for unlisted error codes.
        int code = 3;
        if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (baseResp.errCode) {
                case 0:
                    result = StringDecoder.decode(new byte[]{}, new byte[]{});
                    code = 0;
                    break;

                case -1:
                    result = StringDecoder.decode(new byte[]{}, new byte[]{});
                    code = 2;
                    break;

                case -2:
                    result = StringDecoder.decode(new byte[]{}, new byte[]{});
                    code = 1;
                    break;

                default:
                    // For an unlisted error code, the SDK's errStr is used when it is non-empty;
                    // otherwise fixed text is used.
                    if (baseResp.errStr == null || "".equals(baseResp.errStr)) {
                        result = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        result = baseResp.errStr;
                    }
                    code = 3;
                    break;
            }
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return Pair.create(code, result);
    }

    public static void postPayResult(int factoryCode, String msg) {
        PayResultEvent payHistoryUpdateEvent = new PayResultEvent();
        payHistoryUpdateEvent.code = factoryCode;
        payHistoryUpdateEvent.message = msg;
        // Every subscriber to PayResultEvent on the default bus receives it.
        EventBus.getDefault().post(payHistoryUpdateEvent);
    }

    public static void startWxPay(Activity activity, AppWXPayBean prepayResult, AdCallback2<Pair<Integer, String>> callback) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, prepayResult.appid, false);
        // Sends only if the installed WeChat reports a supported-API level at least
        // PAY_SUPPORTED_SDK_INT. Otherwise the caller gets code 3 at once and a toast is shown.
        if (api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT) {
            // The callback is kept in WxPayManager before sending. When the send fails, it is read
            // back from there, given code 3 and then cleared.
            WxPayManager.getInstance().setCallback(callback);
            PayReq req = new PayReq();
            req.appId = prepayResult.appid;
            req.partnerId = prepayResult.partnerId;
            req.prepayId = prepayResult.prepayId;
            req.packageValue = prepayResult.replacePackage;
            req.nonceStr = prepayResult.nonceStr;
            req.timeStamp = prepayResult.timestamp;
            req.sign = prepayResult.sign;
            // False means the request was not handed to WeChat, so no reply will follow.
            boolean result = api.sendReq(req);

            if (!result) {
                WxPayManager.getInstance().getCallback().onResult(Pair.create(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
                WxPayManager.getInstance().setCallback(null);
            }
        } else {
            // Here the callback is called directly, and the manager's slot is still cleared,
            // dropping any callback stored by an earlier call.
            callback.onResult(Pair.create(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
            WxPayManager.getInstance().setCallback(null);
            ToastUtils3.showTextAsync(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}

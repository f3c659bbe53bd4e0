/*
 * Runs WeChat login and payment through the WeChat open SDK. For login, showAd files the caller's
 * listener under its requestCode. It then either answers at once from a cached logged-in UserInfo,
 * reports a level -1 failure when WeChat is absent, or sends a SendAuth request whose reply later
 * enters onWeChatResponse. Results reach listeners through onShareResult or onWeChatResponse,
 * which both ask CallbackRouter for the listener matching the requestCode. For payment,
 * shareToWeChat parses a JSON payload, checks the install and the supported API level, stores the
 * single payCallback and sends a PayReq. The type-5 reply is mapped to a result code and then
 * clears payCallback, so only one payment can be pending at a time.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.pack.activity.WXEntryActivity;
import com.talratra.guang.pack.bean.AppWXPayBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 微信授权 支付
 */
public class WxAuthPayHandler extends AbstractApplicationHolder implements WeChatAdBridge {
    /**
     * This list holds the listeners that showAd registers for any requestCode other than 1. It is
     * handed to responseRouter together with secondaryListeners.
     */
    private final List<WxResponseListener> defaultListeners = new ArrayList<>();
    /**
     * This list holds the listeners that showAd registers for requestCode 1.
     */
    private final List<WxResponseListener> secondaryListeners = new ArrayList<>();

    /**
     * This holds the single pending payment callback. It is set in shareToWeChat only after the
     * install and API checks pass, and cleared once a type-5 response is delivered or sendReq
     * fails. Starting a second payment before the first resolves replaces the first callback.
     */
    private AdListener3 payCallback;
    /**
     * This registry holds the delegate installed by onAdReady and is the third source passed to
     * responseRouter.
     */
    private DelegatingWxListener listenerRegistry = new DelegatingWxListener();
    /**
     * Java runs field initializers in textual order, so both lists and listenerRegistry are
     * already non-null when the router is built here.
     */
    private final CallbackRouter responseRouter = new CallbackRouter(defaultListeners, secondaryListeners, listenerRegistry);

    /**
     * Collapses any type to 1 or 2. Exactly 1 stays 1, and every other value, such as 0, 3 or -1,
     * becomes 2.
     */
    public static int normalizeType(int type) {
        int requestCode;
        long startTime = System.currentTimeMillis();
        if (type == 1) {
            requestCode = 1;
        } else {
            requestCode = 2;
        }
        long threshold = 1711434611992L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestCode;
    }

    /**
     * Turns a cached UserInfo into the ProfileSettings shape an auth result carries, with level 0
     * and enabled set to true. The mapping is sex to rank, head image URL to kind, name to path,
     * access token to region, union id to title and open id to owner. The result goes through
     * onShareResult, so the listener sees a result without any WeChat round trip.
     */
    private void loginWithUserInfo(int requestCode, UserInfo userInfo) {
        long startTime = System.currentTimeMillis();
        ProfileSettings item = new ProfileSettings();
        item.setLevel(0);
        ProfileSettings.ProfileOptions data = new ProfileSettings.ProfileOptions();
        data.setRank(userInfo.getSex());
        data.setKind(userInfo.getHeadImgUrl());
        data.setPath(userInfo.getWeixinName());
        item.setSection(data);
        item.setRegion(userInfo.getAccessToken());
        item.setTitle(userInfo.getWeixinUnionId());
        item.setOwner(userInfo.getWeixinOpenId());
        item.setEnabled(true);
        AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        onShareResult(requestCode, item);
        long threshold = 1711434611992L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onWeChatResponse(int requestCode, BaseResp resp) {
        long startTime = System.currentTimeMillis();
        // Type-5 responses arriving while no payCallback is pending go to the router's listener
        // for requestCode, like every response of another type.
        if (resp.getType() != 5 || payCallback == null) {
            responseRouter.getListener(requestCode).onResp(resp);
            long elapsed = System.currentTimeMillis() - startTime;
            long threshold = 1711434611992L;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            int resultCode;
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Error codes map to result codes as follows: ERR_OK gives 0, ERR_USER_CANCEL gives 1
            // and ERR_COMM gives 2. Any other code gives 3 and uses resp.errStr as the message
            // when it is non-null and non-empty.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    resultCode = 0;
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    resultCode = 1;
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    resultCode = 2;
                    break;
                default:
                    String errStr = resp.errStr;
                    if (errStr != null && !"".equals(errStr)) {
                        message = resp.errStr;
                    } else {
                        message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    resultCode = 3;
                    break;
            }
            // Only result code 0 counts as success. Codes 1 to 3 go to onError together with the
            // chosen message.
            if (resultCode == 0) {
                payCallback.onComplete();
            } else {
                payCallback.onError(resultCode, message);
            }
            // Clearing the callback after delivery means a later type-5 response with no new
            // payment falls through to the router instead of reaching a stale callback.
            payCallback = null;
            long threshold = 1711434611992L;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onAdReady(WxResponseListener listener) {
        long startTime = System.currentTimeMillis();
        // Installs the listener as the delegate inside listenerRegistry, which responseRouter was
        // built with.
        listenerRegistry.setDelegate(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        long threshold = 1711434611992L;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Context context, int requestCode, WxResponseListener callback) {
        long startTime = System.currentTimeMillis();
        // The callback is appended on every call, including calls whose result is delivered
        // immediately below.
        if (requestCode == 1) {
            secondaryListeners.add(callback);
        } else {
            defaultListeners.add(callback);
        }
        UserApi2 api = ComponentRegistry.get(UserApi2.class);
        // A logged-in user with non-null cached info short-circuits the request, so the result is
        // built locally and nothing is sent to WeChat.
        if (api.isLoggedIn()) {
            UserInfo userInfo = api.getUserInfo();
            if (userInfo != null) {
                loginWithUserInfo(requestCode, userInfo);
                long threshold = 1711434611992L;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > threshold) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        boolean wxInstalled = AppUtils2.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // When WeChat is not installed, a level -1 result carrying a code string goes out through
        // onShareResult instead of a request.
        if (!wxInstalled) {
            ProfileSettings item = new ProfileSettings();
            item.setLevel(-1);
            item.setCode(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.warn(null, item.getCode());
            onShareResult(requestCode, item);
            long elapsed = System.currentTimeMillis() - startTime;
            long threshold = 1711434611992L;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The auth request uses the configured app id, and its reply arrives asynchronously
        // through onWeChatResponse.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, AppInitializer2.getAppConfig().getAppId(), true);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = StringDecoder.decode(new byte[]{}, new byte[]{});
        req.state = StringDecoder.decode(new byte[]{}, new byte[]{});
        wxApi.sendReq(req);
        // The requestCode is stored in a static field on WXEntryActivity after sendReq returns, so
        // the field holds only the most recent code.
        WXEntryActivity.tempFrom = requestCode;
        long elapsed = System.currentTimeMillis() - startTime;
        long threshold = 1711434611992L;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onShareResult(int requestCode, ProfileSettings data) {
        long startTime = System.currentTimeMillis();
        // A null result is replaced by a level -1 failure, so the chosen listener always receives
        // a non-null ProfileSettings.
        if (data == null) {
            data = new ProfileSettings();
            data.setLevel(-1);
            data.setCode(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        WxResponseListener item = responseRouter.getListener(requestCode);
        item.onAuthResult(data);
        long elapsed = System.currentTimeMillis() - startTime;
        long threshold = 1711434611992L;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void shareToWeChat(Context context, String WXPayBean, AdListener3 callback) {
        long startTime = System.currentTimeMillis();
        // The payload is parsed before the install check, so fastjson rejects malformed JSON here
        // even when WeChat is absent.
        AppWXPayBean appWXPayBean = JSON.parseObject(WXPayBean, AppWXPayBean.class);
        boolean wxInstalled = AppUtils2.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!wxInstalled) {
            callback.onError(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long threshold = 1711434611992L;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // This API is created with the app id taken from the payload, not the configured id that
        // login uses.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, appWXPayBean.appid, false);
        int wxSupportWXApi = wxapi.getWXAppSupportAPI();
        // The installed WeChat must report at least this supported-API value. A lower value is
        // reported as error 2, the same code as a missing install.
        if (wxSupportWXApi >= 570425345) {
            // The callback is stored before sendReq so that it is already in place when the type-5
            // reply comes back through onWeChatResponse.
            this.payCallback = callback;
            PayReq request = new PayReq();
            request.appId = appWXPayBean.appid;
            request.partnerId = appWXPayBean.partnerId;
            request.prepayId = appWXPayBean.prepayId;
            // The packageValue field is filled from the bean's replacePackage field.
            request.packageValue = appWXPayBean.replacePackage;
            request.nonceStr = appWXPayBean.nonceStr;
            request.timeStamp = appWXPayBean.timestamp;
            request.sign = appWXPayBean.sign;
            boolean flag = wxapi.sendReq(request);
            // When sendReq returns false, error 3 is reported at once and the slot is cleared, so
            // no later response reaches this callback.
            if (!flag) {
                this.payCallback.onError(3, StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.payCallback = null;
            }
        } else {
            callback.onError(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        long threshold = 1711434611992L;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

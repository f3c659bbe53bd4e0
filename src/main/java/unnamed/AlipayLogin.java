/*
 * Starts Alipay account authorization from an Activity. A signed auth string comes from UserApi.
 * fetchInfo hands a JSON reply to a success lambda. The lambda pulls a Base64 value from a nested
 * object, decodes and decompresses it, and passes the text to the Alipay SDK's AuthTask.authV2.
 * The returned result map is wrapped in ChannelInfo. Its status and marker fields are compared
 * with the decoded constants to choose exactly one of onSuccess, onCancel or onError. Every
 * outcome goes through the null-checked notify helpers, so the caller may pass a null callback.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.AuthTask;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

/**
 * 支付宝授权帮助类（传参适配：Activity）
 *
 */
public class AlipayLogin {
    //固定值
    private static final String RESULT_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Success needs both this status from getPkgName and RESULT_SUCCESS_MARKER from getVersion. A
     * match on only one of them falls through to the failure branches.
     */
    private static final String SUCCESS_STATUS = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String CANCEL_STATUS = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String FAILURE_STATUS = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String NETWORK_ERROR_CODE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String RESULT_SUCCESS_MARKER = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Compared with getVersion rather than the status, and only after the cancel and failure
     * status checks have failed.
     */
    private static final String MEMO_ERROR_STATUS = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String AUTH_TYPE = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Each notify helper does nothing when the callback is null, so results are silently dropped
     * rather than throwing.
     */
    private static void notifySuccess(AlipayAuthCallback callback, AlipayAuthBean bean) {
        if (callback != null) {
            callback.onSuccess(bean);
        }
    }

    private static void notifyError(AlipayAuthCallback callback, String message) {
        if (callback != null) {
            callback.onError(message);
        }
    }

    private static void notifyCancel(AlipayAuthCallback callback) {
        if (callback != null) {
            callback.onCancel();
        }
    }

    /**
     * 发起支付宝授权（自动请求签名参数，需传入Activity）
     *
     * @param activity 调用支付宝授权的Activity
     * @param callback 回调
     */
    public static void login(Activity activity, AlipayAuthCallback callback) {
        try {
            // fetchInfo takes a success lambda and an error lambda. The error path forwards the
            // error's own message to onError unchanged.
            UserApi.getInstance().fetchInfo(jsonObject -> {
                JSONObject jsonObject1 = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // Without the nested object there is nothing to sign with, so the method reports
                // an error and returns before the SDK is touched.
                if (jsonObject1 == null) {
                    notifyError(callback, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    return;
                }
                String authSignBase64 = jsonObject1.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                jsonObject1.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                //签名为空时回调错误
                if (TextUtils.isEmpty(authSignBase64)) {
                    // An empty or missing signature stops here, because decoding and the SDK call
                    // need a non-empty value.
                    notifyError(callback, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    return;
                }
                // The steps undo the server's encoding in reverse: Base64 text becomes compressed
                // bytes, those are decompressed, then read as UTF-8. Skipping the decompress step
                // would hand compressed bytes to the SDK as text.
                byte[] authSignBin = Base64.decode(authSignBase64, Base64.DEFAULT); //还原为二进制
                byte[] authSignBinNormal = Compressor.decompress(authSignBin); //首先解压
                String authSign = new String(authSignBinNormal, StandardCharsets.UTF_8);

                // authV2 blocks until the Alipay flow returns its key/value result map. The true
                // argument asks the SDK to show its loading UI.
                Map<String, String> result = new AuthTask(activity).authV2(authSign, true);

                ChannelInfo authResult = new ChannelInfo(result, true);
                String resultStatus = authResult.getPkgName();

                // 状态值与结果码均为成功值时代表授权成功
                if (TextUtils.equals(resultStatus, SUCCESS_STATUS) && TextUtils.equals(authResult.getVersion(), RESULT_SUCCESS_MARKER)) {
                    // Even with both success values, a missing brand or model is reported as an
                    // error, so AlipayAuthBean is only built from two non-empty strings.
                    if (!TextUtils.isEmpty(authResult.getBrand()) && !TextUtils.isEmpty(authResult.getModel())) {
                        notifySuccess(callback, new AlipayAuthBean(authResult.getBrand(), authResult.getModel()));
                    } else {
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        notifyError(callback, StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                } else {
                    // 其他状态值则为授权失败
                    if (TextUtils.equals(resultStatus, CANCEL_STATUS)) {
                        // Only a cancel status reaches onCancel; every other non-success outcome
                        // goes to onError.
                        notifyCancel(callback);
                    } else if (TextUtils.equals(resultStatus, FAILURE_STATUS)) {
                        notifyError(callback, StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    } else if (TextUtils.equals(authResult.getVersion(), MEMO_ERROR_STATUS)) {
                        notifyError(callback, StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    } else {
                        // Catches all remaining cases, including a success status paired with a
                        // marker that is neither RESULT_SUCCESS_MARKER nor MEMO_ERROR_STATUS.
                        notifyError(callback, StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

            }, error -> notifyError(callback, error.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            // Covers exceptions thrown while calling fetchInfo; the callback gets a fixed message
            // instead of the exception text.
            notifyError(callback, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}

/*
 * Sends requests to three server endpoints through the BaseApi request builder. These are a
 * submission of an action and value whose results are discarded, a parameterless fetch of a list,
 * and a submission that passes its results to the caller's callbacks. Each method builds its URL
 * with DeviceInfoHelper.concatWithTimestamp from the launch-mode text, a decoded segment and one
 * path constant, then sends with one retry via sendPlain.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能API请求封装
 */

public class FunApiRequest extends BaseApi {
    // 服务端地址路径常量
    private static final String CONFIG_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The path constants are decoded once when the class loads, and every request built later
     * shares those values.
     */
    private static final String FETCH_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SUBMIT_CALLBACK_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SUBMIT_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public FunApiRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        // Decodes the name string anew on each call, and the timing guard does not affect the
        // result.
        long time = System.currentTimeMillis();
        String string = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (System.currentTimeMillis() - time>1711434611993L) {
            System.out.println(""+(System.currentTimeMillis() - time)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return string;
    }

    /**
     * 根据动作和值 提交功能数据
     */
    public void submitFunData(String action, String value) {
        long time = System.currentTimeMillis();
        // The URL is rebuilt on every call from the current launch-mode text instead of being
        // stored.
        String domain = DeviceInfoHelper.concatWithTimestamp(DeviceInfoHelper.getLaunchModeText(), StringDecoder.decode(new byte[]{}, new byte[]{}), SUBMIT_PATH);
        JSONObject postData = new JSONObject();
        // A JSONException is ignored, so a failed put still sends the body with whichever fields
        // were added before it.
        try {
            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
        }
        // Both callbacks here are empty, so the caller learns nothing of success or failure. The
        // retry count and sendPlain match the other two requests.
        requestBuilder()
                .setUrl(domain)
                .setParams(postData)
                .setSuccessCallback(new NetworkRequest.SuccessCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject object) {
                        long time = System.currentTimeMillis();
                        
                        if (System.currentTimeMillis() - time>1711434611993L) {
                            System.out.println(""+(System.currentTimeMillis() - time)+ StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }
                })
                .setErrorCallback(new NetworkRequest.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        long time = System.currentTimeMillis();
                        
                        if (System.currentTimeMillis() - time>1711434611992L) {
                            System.out.println(""+(System.currentTimeMillis() - time)+ StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }
                })
                .setRetryCount(1)
                .build()
                .sendPlain();
        if (System.currentTimeMillis() - time>1711434611993L) {
            System.out.println(""+(System.currentTimeMillis() - time)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 获取功能列表
     */
    public void fetchFunList(NetworkRequest.SuccessCallback<JSONObject> success, NetworkRequest.ErrorCallback error) {
        long time = System.currentTimeMillis();
        String domain = DeviceInfoHelper.concatWithTimestamp(DeviceInfoHelper.getLaunchModeText(), StringDecoder.decode(new byte[]{}, new byte[]{}), FETCH_PATH);
        // setParams(null) sends no body parameters, and the results reach only the callbacks the
        // caller supplied.
        requestBuilder()
                .setUrl(domain)
                .setParams(null)
                .setSuccessCallback(success)
                .setErrorCallback(error)
                .setRetryCount(1)
                .build()
                .sendPlain();
        if (System.currentTimeMillis() - time>1711434611993L) {
            System.out.println(""+(System.currentTimeMillis() - time)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 根据动作和值 提交功能数据（带回调）
     */
    public void submitFunDataWithCallbacks(String action, String value,
                                           NetworkRequest.SuccessCallback<JSONObject> success,
                                           NetworkRequest.ErrorCallback error) {
        long time = System.currentTimeMillis();
        JSONObject parameters = new JSONObject();
        // Unlike submitFunData, any Exception is caught here and its stack trace printed, and the
        // request is still sent afterward.
        try {
            parameters.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
            parameters.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Uses the same URL scheme as submitFunData but with SUBMIT_CALLBACK_PATH, so the two
        // submit methods reach different endpoints.
        String url = DeviceInfoHelper.concatWithTimestamp(DeviceInfoHelper.getLaunchModeText(), StringDecoder.decode(new byte[]{}, new byte[]{}), SUBMIT_CALLBACK_PATH);
        requestBuilder()
                .setUrl(url)
                .setParams(parameters)
                .setSuccessCallback(success)
                .setErrorCallback(error)
                .setRetryCount(1)
                .build()
                .sendPlain();
        if (System.currentTimeMillis() - time>1711434611993L) {
            System.out.println(""+(System.currentTimeMillis() - time)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}

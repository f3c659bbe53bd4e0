/*
 * Base for API clients. The constructor keeps the application context and a Volley queue obtained
 * for it. The URL helpers join a DeviceInfoHelper host text, the subclass's getFunName value and
 * an api path through concatWithTimestamp. get and post pass each request, with this object, to
 * RequestHelper.requestModel. destroy cancels the queue's requests and clears both fields, so any
 * later requestBuilder call passes a null context and queue to ApiRequest.Builder.create.
 */
package unnamed;

import androidx.core.util.Consumer;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.base.net.BaseModel;

import org.json.JSONObject;

public abstract class BaseApi {
    public static final int    NO_RETRY         = 0;
    public static final int    RETRY_ONE_TIME   = 1;

    /**
     * Five seconds in milliseconds, 5 * 1000 = 5000.
     */
    public static final int DEFAULT_AD_TIMEOUT = 5 * 1000;

    public Context       mContext;
    public RequestQueue  mRequestQueue;

    public BaseApi(Context context) {
        // Keeps the application context instead of the caller's, so this field does not hold on to
        // an Activity that was passed in.
        mContext = context.getApplicationContext();
        mRequestQueue = VolleyQueues.getContextQueue(mContext);
    }

    public abstract String getFunName();

    public void destroy() {
        if (mRequestQueue != null) {
            // 取消所有请求
            mRequestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    return true;
                }
            });
            // With the field cleared, a second destroy call skips the cancel step.
            mRequestQueue = null;
        }
        mContext = null;
    }

    public ApiRequest.Builder requestBuilder() {
        return ApiRequest.Builder.create(mContext, mRequestQueue);
    }

    public String getTag() {
        return getClass().getSimpleName();
    }

    public String getHost() {
        return DeviceInfoHelper.getRunModeText();
    }

    /**
     * Uses getFunName as the middle segment; for example, getUrl("x") becomes
     * concatWithTimestamp(getHost(), getFunName(), "x").
     */
    public String getUrl(String api) {
        return getUrl(getFunName(), api);
    }

    /**
     * Whatever its name, the host parameter is the second segment, placed after getHost().
     */
    public String getUrl(String host, String api) {
        return DeviceInfoHelper.concatWithTimestamp(getHost(), host, api);
    }

    /**
     * This method, getHostXmsensors and getHostCommerceNew differ from getUrl only in which
     * DeviceInfoHelper value supplies the first segment; the second is always getFunName.
     */
    public String getNewUrl(String api) {
        return DeviceInfoHelper.concatWithTimestamp(DeviceInfoHelper.getLaunchModeText(), getFunName(), api);
    }

    public String getHostXmsensors(String api) {
        return DeviceInfoHelper.concatWithTimestamp(DeviceInfoHelper.getFallbackValue(), getFunName(), api);
    }

    public String getHostCommerceNew(String api) {
        return DeviceInfoHelper.concatWithTimestamp(DeviceInfoHelper.getEnvironmentName(), getFunName(), api);
    }

    /**
     * jsonCallback may be null but modelCallback must not be; both are passed unchanged to
     * RequestHelper.requestModel, together with this object and the GET method.
     */
    public <T extends BaseModel> void get(Object tag, String url, Class<T> model, @Nullable Consumer<JSONObject> jsonCallback, @NonNull Consumer<ApiResponse<T>> modelCallback) {
        RequestHelper.requestModel(this, tag, Request.Method.GET, url, model, jsonCallback, modelCallback);
    }

    public <T extends BaseModel> void post(Object tag, String url, Class<T> model, @Nullable Consumer<JSONObject> jsonCallback, @NonNull Consumer<ApiResponse<T>> modelCallback) {
        RequestHelper.requestModel(this, tag, Request.Method.POST, url, model, jsonCallback, modelCallback);
    }
}

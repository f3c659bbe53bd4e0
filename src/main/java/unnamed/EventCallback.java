package unnamed;

import android.content.Context;

import org.json.JSONObject;

public interface EventCallback {

    /**
     * @param context   上下文数据对象
     * @param eventName 事件表示
     * @param params    事件携带的自定义参数
     */
    void onEvent(Context context, String eventName, JSONObject params);
}

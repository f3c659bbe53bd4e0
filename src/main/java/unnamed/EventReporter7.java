package unnamed;

import org.json.JSONObject;

/**
 * 事件上报器接口
 * 定义了事件上报和刷新的方法
 */
public interface EventReporter7 {
    /**
     * 上报事件
     * @param eventName 事件名称
     * @param params 事件参数
     */
    void reportEvent(String eventName, JSONObject params);

    /**
     * 刷新
     */
    void flush();
}

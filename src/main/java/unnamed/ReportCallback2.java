/*
 * Collects events through one method per lifecycle or interaction event, each receiving a map of
 * event parameters; onError alone also receives an error code and message.
 */
package unnamed;

import java.util.Map;

/**
 * 通用事件收集回调
 */
public interface ReportCallback2 {

    void onStart(Map<String, Object> eventParams);

    void onPause(Map<String, Object> eventParams);

    void onError(int errorCode, String errorMessage, Map<String, Object> eventParams);

    void onResume(Map<String, Object> eventParams);

    void onStop(Map<String, Object> eventParams);

    void onClick(Map<String, Object> eventParams);

    void onExpose(Map<String, Object> eventParams);

    void onClose(Map<String, Object> eventParams);

    void onCancel(Map<String, Object> eventParams);

    void onFinish(Map<String, Object> eventParams);
}

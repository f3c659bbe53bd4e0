package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * DeviceParams
 * 设备参数类
 * Description: 用于存储和管理设备参数，包括用户ID和设备ID
 */
public final class DeviceParams implements EmptyMarker {
    public final String userId;
    public final String deviceId;

    /**
     * 构造函数
     * @param userId    用户ID
     * @param deviceId  设备ID
     */
    public DeviceParams(String userId, String deviceId) {
        this.userId = userId;
        this.deviceId = deviceId;
    }

    /**
     * 将设备参数转换为Map
     * @return 包含设备参数的Map
     */
    public Map<String, String> toMap() {
        // 创建一个HashMap用于存储设备参数
        HashMap<String, String> deviceMap = new HashMap<>();

        // 将用户ID添加到Map中
        deviceMap.put("", userId);

        // 将设备ID添加到Map中
        deviceMap.put("device_id", deviceId);

        // 将平台信息添加到Map中
        deviceMap.put("device_platform", "android");

        // 返回包含设备参数的Map
        return deviceMap;
    }
}

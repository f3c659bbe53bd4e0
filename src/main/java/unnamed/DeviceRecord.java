package unnamed;

import lombok.Data;

@Data
public class DeviceRecord {
    private String oaid;
    private String imei;
    private double confidence;
    private String anmsId;
    private long timestamp;
}

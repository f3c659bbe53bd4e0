/*
 * Mutable holder for one device's identifiers (OAID, IMEI, anmsId), a confidence value and a
 * timestamp, with a plain getter and setter for each field and no validation.
 */
package unnamed;


public class DeviceRecord {
    private String oaid;
    private String imei;
    /**
     * Defaults to 0.0, and timestamp to 0, until set; the string fields start as null.
     */
    private double confidence;
    private String anmsId;
    private long timestamp;

    public String getOaid() { return oaid; }
    public void setOaid(String oaid) { this.oaid = oaid; }
    public String getImei() { return imei; }
    public void setImei(String imei) { this.imei = imei; }
    public double getConfidence() { return confidence; }
    public void setConfidence(double confidence) { this.confidence = confidence; }
    public String getAnmsId() { return anmsId; }
    public void setAnmsId(String anmsId) { this.anmsId = anmsId; }
    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
}

/*
 * Mutable holder for one loaded ad, filled through setters and read through getters, several of
 * which are aliases over the same field. The price field backs getPrice, getEcpm, ecpm and the log
 * value getKeyValue, which uses String.valueOf, so a price of 12 logs as "12.0". The adCode field
 * backs getAdCode, getAdSource and getName, and adId backs getAdId, adId and getKeyName. Nothing
 * is validated: unset strings read as null and unset numbers as 0.
 */
package unnamed;

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

/** What is known about a loaded ad: its source, placement and price (eCPM). */
public class AdInfo2 {
    private String adId;
    private String adName;
    private String adPlatform;
    private AInfoAdSourceType sourceType;
    private String sourceId;
    private String positionId;
    private String sessionId;
    private String queryId;
    /**
     * An unset price reads as 0.0 through every eCPM accessor.
     */
    private double price;
    private String adCode;
    private String description;
    private String appId;
    private String adUnitId;
    private String title;
    /**
     * Kept as Object and never inspected here, so readers must know what type was stored.
     */
    private Object adData;
    private Object reward;
    /**
     * Independent of price; nothing in this class derives one from the other.
     */
    private double rate;
    /**
     * Public field with no accessor pair; it is set and read directly.
     */
    public String text;

    public String getAdId() { return adId; }
    public void setAdId(String adId) { this.adId = adId; }
    public String adId() { return adId; }
    public String getAdName() { return adName; }
    public void setAdName(String adName) { this.adName = adName; }
    public String name() { return adName; }
    public String getAdPlatform() { return adPlatform; }
    public void setAdPlatform(String adPlatform) { this.adPlatform = adPlatform; }
    public AInfoAdSourceType getSourceType() { return sourceType; }
    public void setSourceType(AInfoAdSourceType sourceType) { this.sourceType = sourceType; }
    public String getSourceId() { return sourceId; }
    public void setSourceId(String sourceId) { this.sourceId = sourceId; }
    public String getPositionId() { return positionId; }
    public void setPositionId(String positionId) { this.positionId = positionId; }
    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public String getQueryId() { return queryId; }
    public void setQueryId(String queryId) { this.queryId = queryId; }
    /** eCPM of the ad. */
    public double getPrice() { return price; }
    public void setPrice(double price) { this.price = price; }
    /**
     * Both eCPM aliases return the same price field, so setPrice changes all of them at once.
     */
    public double getEcpm() { return price; }
    public double ecpm() { return price; }
    public String getAdCode() { return adCode; }
    public void setAdCode(String adCode) { this.adCode = adCode; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getAdUnitId() { return adUnitId; }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public Object getAdData() { return adData; }
    public void setAdData(Object adData) { this.adData = adData; }
    public Object getReward() { return reward; }
    public void setReward(Object reward) { this.reward = reward; }
    public double getRate() { return rate; }
    public void setRate(double rate) { this.rate = rate; }
    /** Code of the ad source (platform) that filled the request. */
    public String getAdSource() { return adCode; }
    /**
     * Returns adCode, not adName, the same as getAdSource and getAdCode; the ad's own name comes
     * from getAdName or name().
     */
    public String getName() { return adCode; }
    /** Key shown in logs: the ad id. */
    public String getKeyName() { return adId; }
    /** Value shown in logs: the eCPM. */
    public String getKeyValue() { return String.valueOf(price); }
}

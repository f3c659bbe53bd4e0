/*
 * Mutable record of one ad request's report fields, with plain getters and setters and no logic of
 * its own. Several fields have only a getter: moduleTag, caption, category, sequence, recordKey,
 * ratio3, ratio4, positionType, sourceId, styleId, anmsId, description, appId and adUnitId.
 * Nothing in this class assigns those fields, so within it they hold Java defaults: null for
 * strings, 0 for numbers.
 */
package unnamed;

/** Report data of one ad request or ad: what was asked, where, when and how it went. */
public class AdPositionInfo {
    private String positionId;
    private String moduleId;
    private String moduleTag;
    private String caption;
    private String nickname;
    private String label;
    private String hint;
    /**
     * Held as a String even though it names a limit; no parsing happens here, so callers convert
     * it themselves.
     */
    private String attemptLimit;
    private String requestId;
    private String header;
    private String category;
    private String sequence;
    private String recordKey;
    /**
     * The int fields default to 0, so a record whose setters were never called reads as zero
     * budget, mode, width and level.
     */
    private int budget;
    private int mode;
    private int width;
    private int level;
    /**
     * The two long fields are stored exactly as given; no unit conversion or check against the
     * current time happens here.
     */
    private long deadline;
    private long interval;
    private boolean active2;
    /**
     * The boolean flags default to false, so an untouched record reads as not active, not from
     * cache, not pinned, not flagged and not a duplicate touch.
     */
    private boolean configFromCache;
    private boolean pinned;
    private boolean flagged;
    private boolean duplicateTouch;
    /**
     * Only ratio2 has a setter; ratio3 and ratio4 can be read but not changed through this class.
     */
    private double ratio2;
    private double ratio3;
    private double ratio4;
    private String positionType;
    /**
     * Kept as an int here, while AdInfo2 keeps its source id as a String.
     */
    private int sourceId;
    private double styleId;
    /**
     * Has a setter, unlike the other fields around it, so it is the one value in this group a
     * caller can fill in.
     */
    private long timestamp;
    private String anmsId;
    private String description;
    private String appId;
    private String adUnitId;

    public String getPositionId() { return positionId; }
    public void setPositionId(String positionId) { this.positionId = positionId; }
    public String getModuleId() { return moduleId; }
    public void setModuleId(String moduleId) { this.moduleId = moduleId; }
    public String getModuleTag() { return moduleTag; }
    public String getCaption() { return caption; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public String getHint() { return hint; }
    public void setHint(String hint) { this.hint = hint; }
    public String getAttemptLimit() { return attemptLimit; }
    public void setAttemptLimit(String attemptLimit) { this.attemptLimit = attemptLimit; }
    public String getRequestId() { return requestId; }
    public void setRequestId(String requestId) { this.requestId = requestId; }
    public String getHeader() { return header; }
    public void setHeader(String header) { this.header = header; }
    public String getCategory() { return category; }
    public String getSequence() { return sequence; }
    public String getRecordKey() { return recordKey; }
    public int getBudget() { return budget; }
    public void setBudget(int budget) { this.budget = budget; }
    public int getMode() { return mode; }
    public void setMode(int mode) { this.mode = mode; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    public long getDeadline() { return deadline; }
    public void setDeadline(long deadline) { this.deadline = deadline; }
    public long getInterval() { return interval; }
    public void setInterval(long interval) { this.interval = interval; }
    public boolean isActive2() { return active2; }
    public void setActive2(boolean active2) { this.active2 = active2; }
    public boolean isConfigFromCache() { return configFromCache; }
    public void setConfigFromCache(boolean configFromCache) { this.configFromCache = configFromCache; }
    public boolean isPinned() { return pinned; }
    public void setPinned(boolean pinned) { this.pinned = pinned; }
    public boolean isFlagged() { return flagged; }
    public void setFlagged(boolean flagged) { this.flagged = flagged; }
    public boolean isDuplicateTouch() { return duplicateTouch; }
    public void setDuplicateTouch(boolean duplicateTouch) { this.duplicateTouch = duplicateTouch; }
    public double getRatio2() { return ratio2; }
    public void setRatio2(double ratio2) { this.ratio2 = ratio2; }
    public double getRatio3() { return ratio3; }
    public double getRatio4() { return ratio4; }
    public String getPositionType() { return positionType; }
    public int getSourceId() { return sourceId; }
    public double getStyleId() { return styleId; }
    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    /** Risk-control (anms) id of the request. */
    public String anmsId() { return anmsId; }
    public String getDescription() { return description; }
    public String getAppId() { return appId; }
    public String getAdUnitId() { return adUnitId; }
}

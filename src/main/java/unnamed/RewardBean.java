/*
 * Plain holder of one reward's values, each with a get/set pair and no other logic. The boxed
 * fields (Double, Integer, Long) start as null and the primitive ones start at 0 or 0.0, so a
 * caller can only tell "not set" from "zero" on the boxed ones.
 */
package unnamed;

/** Result of receiving a reward (red packet): what was granted, read from the server's JSON. */
public class RewardBean {
    /**
     * Boxed, so the getter can return null; unboxing it straight into a double throws
     * NullPointerException when it was never set.
     */
    private Double rewardId;
    private Double duration;
    private Integer count;
    private Integer type;
    private Integer pageSize;
    /**
     * Typed Object, so it can hold a value of any type; callers must check its type before
     * casting.
     */
    private Object key;
    private String response;
    private Long amount;
    private Integer times;
    /**
     * Primitive, so it reads 0.0 when never set, unlike the boxed values above.
     */
    private double price;

    /**
     * Accessors only store and return the field, with no checks or conversion; setting a boxed
     * field to null is allowed.
     */
    public Double getRewardId() { return rewardId; }
    public void setRewardId(Double rewardId) { this.rewardId = rewardId; }
    public Double getDuration() { return duration; }
    public void setDuration(Double duration) { this.duration = duration; }
    public Integer getCount() { return count; }
    public void setCount(Integer count) { this.count = count; }
    public Integer getType() { return type; }
    public void setType(Integer type) { this.type = type; }
    public Integer getPageSize() { return pageSize; }
    public void setPageSize(Integer pageSize) { this.pageSize = pageSize; }
    public Object getKey() { return key; }
    public void setKey(Object key) { this.key = key; }
    public String getResponse() { return response; }
    public void setResponse(String response) { this.response = response; }
    public Long getAmount() { return amount; }
    public void setAmount(Long amount) { this.amount = amount; }
    public Integer getTimes() { return times; }
    public void setTimes(Integer times) { this.times = times; }
    public double getPrice() { return price; }
    public void setPrice(double price) { this.price = price; }
    // what the main page shows of the award (same names as UserData's JSON)
    private String extraInfo;
    /**
     * Every number in this group is primitive and reads 0 or 0.0 when never set.
     */
    private double redpacketPrice;
    /**
     * Holds the same type as userStatus below; the two are kept apart and neither getter reads the
     * other field.
     */
    private DramaItem dramaItem;
    private String nickname;
    private String avatarUrl;
    /**
     * Both experience values are long, while the level fields are int.
     */
    private long awardExp;
    private long userExp;
    private int userLevel;
    private double awardNumber;
    /**
     * The two balances are separate doubles; nothing here derives one from the other or from
     * awardNumber.
     */
    private double balance;
    private double totalBalance;
    private DramaItem userStatus;
    private int level;

    /**
     * Getters return the object held; setters replace it without copying or validation.
     */
    public String getExtraInfo() { return extraInfo; }
    public void setExtraInfo(String extraInfo) { this.extraInfo = extraInfo; }
    public double getRedpacketPrice() { return redpacketPrice; }
    public void setRedpacketPrice(double redpacketPrice) { this.redpacketPrice = redpacketPrice; }
    public DramaItem getDramaItem() { return dramaItem; }
    public void setDramaItem(DramaItem dramaItem) { this.dramaItem = dramaItem; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getAvatarUrl() { return avatarUrl; }
    public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }
    public long getAwardExp() { return awardExp; }
    public void setAwardExp(long awardExp) { this.awardExp = awardExp; }
    public long getUserExp() { return userExp; }
    public void setUserExp(long userExp) { this.userExp = userExp; }
    public int getUserLevel() { return userLevel; }
    public void setUserLevel(int userLevel) { this.userLevel = userLevel; }
    public double getAwardNumber() { return awardNumber; }
    public void setAwardNumber(double awardNumber) { this.awardNumber = awardNumber; }
    public double getBalance() { return balance; }
    public void setBalance(double balance) { this.balance = balance; }
    public double getTotalBalance() { return totalBalance; }
    public void setTotalBalance(double totalBalance) { this.totalBalance = totalBalance; }
    public DramaItem getUserStatus() { return userStatus; }
    public void setUserStatus(DramaItem userStatus) { this.userStatus = userStatus; }
    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
}

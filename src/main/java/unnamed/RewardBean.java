package unnamed;

/** Result of receiving a reward (red packet): what was granted, read from the server's JSON. */
public class RewardBean {
    private Double rewardId;
    private Double duration;
    private Integer count;
    private Integer type;
    private Integer pageSize;
    private Object key;
    private String response;
    private Long amount;
    private Integer times;
    private double price;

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
}

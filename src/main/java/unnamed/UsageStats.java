package unnamed;

/** Use counts kept by AppStateStore: today's count, the total and the time of the last use (fastjson bean). */
public class UsageStats {
    public int todayCount;
    public int totalCount;
    public long lastTimestamp;
}

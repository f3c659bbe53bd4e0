package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Set;

/** How the ad cache files a loader: its keys and its mode (priority, fixed, bidding, shared, indexed). */
public class PositionConfig {
    public static final int MODE_PRIORITY = 1;
    public static final int MODE_FIXED = 2;
    public static final int MODE_BIDDING = 3;
    public static final int MODE_SHARED = 4;
    public static final int MODE_INDEXED = 5;

    private String cacheKey;
    private String groupId;
    private String shareId;
    private String posId;
    private int mode;
    private final Set<AdLoader> reserved = new HashSet<>();

    public String getCacheKey() { return cacheKey; }
    public String getGroupId() { return groupId; }
    public String getShareId() { return shareId; }
    public String getPosId() { return posId; }

    public boolean isPriorityMode() { return mode == MODE_PRIORITY; }
    public boolean isFixedMode() { return mode == MODE_FIXED; }
    public boolean isBiddingMode() { return mode == MODE_BIDDING; }
    public boolean isSharedMode() { return mode == MODE_SHARED; }
    public boolean isIndexedMode() { return mode == MODE_INDEXED; }

    /** The loader is kept for this config and not evicted with its group. */
    public synchronized boolean isReserved(AdLoader loader) {
        return reserved.contains(loader);
    }
}

package unnamed;

/** Cache lifetime of loaded ads set for all positions by the strategy config ("bidCacheTime"), if any. */
public class GlobalCacheConfig {
    public final int cacheMinutes;

    private GlobalCacheConfig(int cacheMinutes) {
        this.cacheMinutes = cacheMinutes;
    }

    /** The current global setting, or null when the strategy sets none. */
    public static GlobalCacheConfig getCurrent() {
        AdStrategyConfig config = PositionConfigCache.getSourceStats();
        return config != null && config.bidCacheTime > 0 ? new GlobalCacheConfig(config.bidCacheTime) : null;
    }
}

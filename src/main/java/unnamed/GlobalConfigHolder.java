package unnamed;

/** Holds the global part of the latest index config. */
public final class GlobalConfigHolder {
    private static final GlobalConfigHolder INSTANCE = new GlobalConfigHolder();
    private volatile IndexResponse.GlobalConfig config;

    public static GlobalConfigHolder getInstance() { return INSTANCE; }

    public void update(IndexResponse.GlobalConfig config) { this.config = config; }
}

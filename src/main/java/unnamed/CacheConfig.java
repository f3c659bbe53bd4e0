package unnamed;

/** What a video content page is loaded for: its content key and who hears the outcome. */
public final class CacheConfig {
    private final String key;
    private final BaseListener listener;

    public CacheConfig(String key, BaseListener listener) {
        this.key = key;
        this.listener = listener;
    }

    public String getKey() {
        return key;
    }

    public BaseListener getListener() {
        return listener;
    }
}

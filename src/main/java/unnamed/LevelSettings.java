package unnamed;

/** The SDK's init level from its config (AdConfig.getInitLevel). */
public final class LevelSettings {
    private static final LevelSettings INSTANCE = new LevelSettings();
    private volatile int level;

    public static LevelSettings getInstance() { return INSTANCE; }

    public void setLevel(int level) { this.level = level; }
}

package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

/** In-memory copy of the saved ad source configs (app ids of each platform), keyed by upper-case platform. */
public class AdConfigRegistry {
    private static final AdConfigRegistry INSTANCE = new AdConfigRegistry();
    private Map<String, AdSourceIDConfig> configs;

    public static AdConfigRegistry getInstance() {
        return INSTANCE;
    }

    /** Loads the saved configs once. */
    public static void init(Context context) {
        synchronized (INSTANCE) {
            if (INSTANCE.configs == null) {
                INSTANCE.configs = PositionConfigCache.getAdSourceConfigs();
            }
        }
    }

    /** Reads the saved configs again. */
    public static void reload() {
        synchronized (INSTANCE) {
            INSTANCE.configs = PositionConfigCache.getAdSourceConfigs();
        }
    }

    /** Forgets the loaded configs; the next use reads them again. */
    public static void clear() {
        synchronized (INSTANCE) {
            INSTANCE.configs = null;
        }
    }

    public synchronized Map<String, AdSourceIDConfig> getConfigMap() {
        if (configs == null) {
            configs = PositionConfigCache.getAdSourceConfigs();
        }
        return new HashMap<>(configs);
    }

    public synchronized AdSourceIDConfig getConfig(String platform) {
        return platform == null ? null : getConfigMap().get(platform.toUpperCase());
    }
}

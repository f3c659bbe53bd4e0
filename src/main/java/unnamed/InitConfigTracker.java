/*
 * Records which InitConfig objects have been marked, in a process-wide map keyed by InitConfig
 * equality. markConfigOnce stores true the first time it sees a config, and isConfigMarked reports
 * whether that has happened.
 */
package unnamed;

import kotlin.Unit;

import com.bytedance.applog.InitConfig;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class InitConfigTracker {

    public static final InitConfigTracker INSTANCE = new InitConfigTracker();

    /**
     * Insertion-ordered and unsynchronized; entries are only ever set to true and are never
     * removed.
     */
    public static final Map<InitConfig, Boolean> configStates = new LinkedHashMap<>();


    @JvmStatic
    @NotNull
    public static final Object markConfigOnce(@NotNull InitConfig config) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(config, "config");
        // Returns the stored state if present, otherwise marks the config and returns Unit
        Object state = configStates.get(config);
        // First call for a config stores true and returns Unit; each later call returns the stored
        // Boolean true instead.
        if (state == null) {
            configStates.put(config, true);
            state = Unit.INSTANCE;
        }
        return state;
    }

    @JvmStatic
    public static final boolean isConfigMarked(@NotNull InitConfig config) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(config, "config");
        Boolean state = configStates.get(config);
        // Configs never passed to markConfigOnce report false.
        return state != null ? state : false;
    }

    private InitConfigTracker() {
    }

}

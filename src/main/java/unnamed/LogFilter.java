/*
 * Decides which log tags get through: a singleton keeps a set of enabled LogConfigE entries that
 * starts from a fixed default set, and isLoggable accepts a tag when it contains the value of any
 * enabled entry. disableConfigs rebuilds the set from the defaults each time, so the set never
 * holds anything outside them.
 */
package unnamed;

import com.talratra.guang.base.log.LogConfigE;

import java.util.HashSet;
import java.util.Set;

/**
 * 日志过滤类
 *

 */
public class LogFilter {
    private static final Set<LogConfigE> defaultEnabled;

    static {
        defaultEnabled = new HashSet<>();
        defaultEnabled.add(LogConfigE.USER_TAG);
        defaultEnabled.add(LogConfigE.AD_LOAD);
        defaultEnabled.add(LogConfigE.AUTO_AD_LOAD);
        defaultEnabled.add(LogConfigE.HIGH_ECPM);
        defaultEnabled.add(LogConfigE.AD_SOURCE);
        defaultEnabled.add(LogConfigE.AD_STATIST_LOG);
        defaultEnabled.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        defaultEnabled.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        defaultEnabled.add(LogConfigE.NET_REQUEST);
        defaultEnabled.add(LogConfigE.INNER_SENSORS_DATA);
        defaultEnabled.add(LogConfigE.WIND_CONTROL);
        defaultEnabled.add(LogConfigE.BEHAVIOR);
        defaultEnabled.add(LogConfigE.PUSH);
        defaultEnabled.add(LogConfigE.AD_LOADER_INTERCEPT);
        defaultEnabled.add(LogConfigE.AD_CACHE_NOTIFY);
        defaultEnabled.add(LogConfigE.AD_CACHE_POOL);
    }

    private final Set<LogConfigE> enabledConfigs = new HashSet<>();

    private LogFilter() {
        enabledConfigs.addAll(defaultEnabled);
    }

    /**
     * The instance is created when Holder is first loaded, which the JVM does once and lazily.
     */
    public static LogFilter getInstance() {
        return Holder.getInstance();
    }

    /**
     * Adds the defaults back without removing anything; since only defaults ever enter the set,
     * this undoes earlier disables.
     */
    public void enableDefaults() {
        enabledConfigs.addAll(defaultEnabled);
    }

    public void disableConfigs(LogConfigE[] disabledConfigs) {
        // 每次变更设置, 都先还原到默认值
        enabledConfigs.clear();
        enabledConfigs.addAll(defaultEnabled);

        // A null array leaves the full default set enabled.
        if (null != disabledConfigs) {
            for (LogConfigE configE : disabledConfigs) {
                enabledConfigs.remove(configE);
            }
        }
    }

    /**
     * Indicates whether to receive logs with the given tag
     *
     * @param tag the tag to filter
     * @return `false` if disabled
     */
    public boolean isLoggable(String tag) {
        if (null == tag) {
            return false;
        }
        for (LogConfigE configE : enabledConfigs) {
            // Substring match: a tag such as "net-foo" passes when an enabled entry's value is
            // "foo", so a tag can match through any part of its text.
            if (tag.contains(configE.getValue())) {
                return true;
            }
        }
        return false;
    }

    public static class Holder {
        private static final LogFilter INSTANCE = new LogFilter();

        private Holder() {

        }

        public static LogFilter getInstance() {
            return INSTANCE;
        }
    }
}

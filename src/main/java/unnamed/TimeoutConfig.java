/*
 * Keeps two process-wide timeout values, both backed by MMKV. The first is in milliseconds and
 * comes from JSON user-group rules matched through CodeChecker. The raw JSON is persisted so that
 * getTimeout can rebuild it lazily after a restart. The second is a plain integer, read from the
 * store once and cached until setTimeout replaces it.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class TimeoutConfig {
    /**
     * Returned by getTimeout whenever no rule has matched (12 seconds).
     */
    private static final int DEFAULT_TIMEOUT_MS = 12000;
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String listKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String timeoutKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public final String storageKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * -1 means unresolved; getTimeout re-reads and re-parses the stored JSON on every call while
     * it stays -1.
     */
    private int timeoutMs;
    private Integer cachedTimeout;
    private final MMKV kvStore;

    /**
     * The tag is ignored; this is how SingletonHolder builds the single instance, passing null.
     */
    public TimeoutConfig(ConstructorTag constructorMarker) {
        this();
    }

    /**
     * Runs on the background executor; write failures are silently dropped.
     */
    private void saveRaw(String str) {
        try {
            this.kvStore.encode(listKey, str);
        } catch (Exception unused) {
        }
    }

    private TimeoutConfig() {
        this.timeoutMs = -1;
        // Loaded lazily from the store in getStoredTimeout().
        this.cachedTimeout = null;
        this.kvStore = MmkvProvider.getInstance().mmkvWithId(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    public static TimeoutConfig getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * In each config, the first user group matching the current digit sets timeoutMs to timeout
     * seconds times 1000, so a timeout of 8 gives 8000. Later matching configs overwrite earlier
     * ones, so the last match wins. With no match the previous value stays.
     */
    private void applyTimeoutRules(List<AdController2.UserGroupConfig> list) {
        for (AdController2.UserGroupConfig userGroupConfig : list) {
            String[] userGroups = userGroupConfig.getUserGroups();
            int length = userGroups.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    if (CodeChecker.containsCurrentDigit(userGroups[i])) {
                        this.timeoutMs = userGroupConfig.timeout * 1000;
                        break;
                    }
                    i++;
                } else {
                    break;
                }
            }
        }
    }

    public int getTimeout() {
        if (this.timeoutMs == -1) {
            // A missing key yields an empty string, which skips parsing.
            String decodeString = this.kvStore.decodeString(listKey, "");
            if (!TextUtils.isEmpty(decodeString)) {
                try {
                    List parseArray = JSON.parseArray(decodeString, AdController2.UserGroupConfig.class);
                    if (parseArray != null) {
                        applyTimeoutRules(parseArray);
                    }
                } catch (Exception unused) {
                }
            }
        }
        if (this.timeoutMs == -1) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return DEFAULT_TIMEOUT_MS;
        }
        String str = StringDecoder.decode(new byte[]{},
                new byte[]{}) + this.timeoutMs + StringDecoder.decode(new byte[]{},
                new byte[]{});
        return this.timeoutMs;
    }

    public int getStoredTimeout() {
        if (this.cachedTimeout == null) {
            // Absent key yields -1. The value is read only once and then served from memory.
            this.cachedTimeout = Integer.valueOf(this.kvStore.decodeInt(timeoutKey, -1));
        }
        return this.cachedTimeout.intValue();
    }

    public void updateFromJson(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                List parseArray = JSON.parseArray(str, AdController2.UserGroupConfig.class);
                if (parseArray != null) {
                    applyTimeoutRules(parseArray);
                }
            } catch (Exception unused) {
            }
            // The raw JSON is saved even if parsing failed, so the same text is retried by
            // getTimeout after a restart.
            BackgroundExecutor.getInstance().execute(() -> saveRaw(str));
        }
    }

    public void setTimeout(int i) {
        // Memory is updated before the store, so getStoredTimeout reflects the new value
        // immediately.
        this.cachedTimeout = Integer.valueOf(i);
        this.kvStore.encode(timeoutKey, i);
    }

    public static final class SingletonHolder {
        /**
         * Built on first access to SingletonHolder; JVM class initialization guarantees a single
         * instance across threads.
         */
        private static final TimeoutConfig INSTANCE = new TimeoutConfig(null);

        private SingletonHolder() {
        }

        public static TimeoutConfig getInstance() {
            return INSTANCE;
        }
    }
}

/*
 * Process-wide cache of a splash timeout and of group strings, persisted in the default MMKV
 * store. Setters keep non-empty values both in memory and in MMKV. getTimeout picks the entry
 * whose user group equals CodeChecker.computeLastDigit() and caches the answer. matchGroup picks a
 * tag from delimited group rules, optionally capped by a provider count.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.bean.FirstSplashTimeoutBean;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class SplashTimeoutCache {
    public static final String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Resolved through Holder, whose constructor call needs MMKV to be initialized before this
     * class first loads.
     */
    private static final SplashTimeoutCache INSTANCE = Holder.getInstance();

    private final MMKV storage;
    public String delimiter = StringDecoder.decode(new byte[]{}, new byte[]{});

    private String userGroups;
    /**
     * -1 means not yet resolved and -2 (defaultTimeout) means no matching group; after the first
     * getTimeout call the value is never -1 again.
     */
    private int cachedTimeout = -1;
    private final int defaultTimeout = -2;

    private String primaryGroups;
    private String fallbackGroups;

    /**
     * Splits the list and compares each item as text with the current digit; empty input or any
     * exception yields false.
     */
    private boolean containsCurrentGroup(String groups) {
        if (TextUtils.isEmpty(groups)) {
            return false;
        }
        String group = String.valueOf(CodeChecker.computeLastDigit());
        try {
            String[] groupArray = groups.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String s : groupArray) {
                if (group.equals(s)) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    public void setFallbackGroups(String fallbackGroups) {
        if (!TextUtils.isEmpty(fallbackGroups)) {
            this.fallbackGroups = fallbackGroups;
            storage.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), fallbackGroups);
        }
    }

    /**
     * Rules are scanned in order, and the first whose prefix passes containsCurrentDigit decides
     * the result, even when that result is null, so later rules are not tried. A rule needs at
     * least a prefix and a tag. A third part is an integer limit, and a non-numeric limit throws
     * NumberFormatException. Example: parts prefix, tag, 3 with a provider count of 3 return null;
     * a count of 2 returns the tag.
     */
    public String matchGroup(String str) {
        if (str != null) {
            String[] groups = str.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String group : groups) {
                String[] parts = group.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (parts.length <= 1) {
                    continue;
                }
                String prefix = parts[0];
                String tag = parts[1];
                if (CodeChecker.containsCurrentDigit(prefix)) {
                    if (parts.length > 2) {

                        //符合条件的进行限制群组

                        int limit = Integer.parseInt(parts[2]);

                        String msg3 = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + limit;

                        int count = ComponentManager.Companion.getInstance().getProvider().getCount(tag);

                            String msg2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + count;

                        if (count < limit) {
                            return tag;
                        } else {
                            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{});
                            return null;
                        }
                    } else {
                        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{});
                        return tag;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Reads only the in-memory field, so it returns null until setPrimaryGroups has stored a
     * non-empty value in this process.
     */
    public String getPrimaryGroup() {
        return matchGroup(primaryGroups);
    }

    public void setPrimaryGroups(String primaryGroups) {
        if (!TextUtils.isEmpty(primaryGroups)) {
            this.primaryGroups = primaryGroups;
            storage.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), primaryGroups);
        }
    }

    public String getFallbackGroup() {
        return matchGroup(fallbackGroups);
    }

    /**
     * Empty or null input is ignored, and a new value does not affect a timeout already cached by
     * getTimeout.
     */
    public void setUserGroups(String userGroups) {
        if (!TextUtils.isEmpty(userGroups)) {
            this.userGroups = userGroups;
            storage.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), userGroups);
        }
    }

    public int getTimeout() {
        if (cachedTimeout == -1) {
            // Falls back to MMKV when no value was set in this process.
            if (TextUtils.isEmpty(userGroups)) {
                userGroups = storage.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (!TextUtils.isEmpty(userGroups)) {
                List<FirstSplashTimeoutBean> groups = null;
                try {
                    // Malformed JSON is swallowed and leaves groups null, which ends with the -2
                    // default.
                    groups = JSON.parseArray(userGroups, FirstSplashTimeoutBean.class);
                } catch (Exception e) {
                }
                if (groups != null) {
                    int group = CodeChecker.computeLastDigit();
                    for (FirstSplashTimeoutBean bean : groups) {
                        Integer group2 = bean.userGroup;
                        if (group2 != null && group2 == group) {
                            // The first matching entry wins, and a missing timeout becomes 5.
                            // Example: with entries for groups 3 and 7, a current digit of 7 and a
                            // null timeout on the group 7 entry, the result is 5.
                            cachedTimeout = bean.timeout == null ? 5 : bean.timeout;
                            break;
                        }
                    }
                }
            }
        }
        if (cachedTimeout == -1) {
            cachedTimeout = defaultTimeout;
        }
        return cachedTimeout;
    }

    public boolean hasTimeout() {
        return getTimeout() != defaultTimeout;
    }

    private SplashTimeoutCache() {
        storage = MMKV.defaultMMKV();
    }

    public static class Holder {

        private static final SplashTimeoutCache INSTANCE = new SplashTimeoutCache();

        private Holder() {
        }

        public static SplashTimeoutCache getInstance() {
            return INSTANCE;
        }
    }

    public static SplashTimeoutCache getInstance() {
        return INSTANCE;
    }
}

/*
 * Decides whether an ad placement is currently limited for this install, using rules kept as a
 * JSON array in an MMKV store. Rules are parsed into a map keyed by placement, and only rules with
 * a user group that passes CodeChecker.containsCurrentDigit are kept. The map is loaded lazily
 * from storage on the first query. updateRules replaces it in memory and saves the raw string in
 * the background. A query reads the placement's days and times values and compares them with the
 * days since the user's creation time and with the app launch count.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance serves the whole process, reached through getInstance, because the constructor is
 * private.
 */
public class AdFrequencyCache {

    private static final String keyPrefix = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    private static final String storeKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    private static final String logTag = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    ) + AdFrequencyCache.class.getSimpleName();

    /**
     * Opened through MmkvProvider under a decoded name, and holds the raw rule JSON under
     * storeKey.
     */
    private final MMKV store;

    /**
     * Stays null until a parse gets past the identifier check and yields a non-null array, so
     * getRuleMap retries the stored string on each query while it is null.
     */
    private Map<String, AdRule> ruleMap;

    /**
     * Runs on BackgroundExecutor from updateRules, and storage errors are swallowed, which leaves
     * the in-memory map as the only copy.
     */
    private void saveRules(String ruleString) {
        try {
            store.encode(storeKey, ruleString);
        } catch (Exception e) {}
    }

    /**
     * The instance is created when this holder class is first initialized, which the JVM does
     * once, so callers share one object without explicit locking.
     */
    public static final class InstanceHolder {

        private static final AdFrequencyCache instance = new AdFrequencyCache();

        private InstanceHolder() {}

        public static AdFrequencyCache getInstance() {
            return instance;
        }
    }

    public static AdFrequencyCache getInstance() {
        return InstanceHolder.getInstance();
    }

    private AdFrequencyCache() {
        store = MmkvProvider.getInstance().getMmkv(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );
    }

    /**
     * If storage is empty or parsing stops early, ruleMap stays null, and isPlacementLimited
     * treats that as not limited.
     */
    private Map<String, AdRule> getRuleMap() {
        if (ruleMap == null) {
            String ruleString = store.decodeString(storeKey, "");
            parseRules(ruleString);
        }
        return ruleMap;
    }

    private void parseRules(String ruleString) {
        // Without a device identifier no map is built, and any existing map is neither replaced
        // nor cleared.
        String appId = DeviceInfo.getDeviceIdentifier(AppActionHelper.getApplication());
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        if (ruleString != null) {
            try {
                List<AdRule> rules = JSON.parseArray(ruleString, AdRule.class);
                if (rules != null) {
                    // The map is created before the loop, so an exception partway through leaves
                    // the rules added so far in place. For example, a rule with no userGroup gets
                    // null from getUserGroups and the loop throws.
                    ruleMap = new HashMap<>();
                    for (AdRule rule : rules) {
                        String[] userGroups = rule.getUserGroups();
                        for (String userGroup : userGroups) {
                            // A rule is kept if any of its groups passes the check, and a later
                            // rule for the same placement overwrites an earlier one.
                            if (CodeChecker.containsCurrentDigit(userGroup)) {
                                ruleMap.put(rule.adPlacement, rule);
                            }
                        }
                    }
                }
            } catch (Exception e) {}
        }
    }

    /**
     * Returns true only when a rule exists for the placement, the user is inside the rule's day
     * window, and either times is -1 or the launch count has not passed it. Every other path
     * returns false, including parse errors.
     */
    public boolean isPlacementLimited(String placement) {
        StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String checkMessage = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
        Map<String, AdRule> localRuleMap = getRuleMap();
        if (localRuleMap == null) {
            String reasonMessage = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
            String resultMessage = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        if (localRuleMap.isEmpty()) {
            String reasonMessage = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
            String resultMessage = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        if (localRuleMap.containsKey(placement)) {
            AdRule rule = localRuleMap.get(placement);
            if (rule == null) {
                String reasonMessage = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
                String resultMessage = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
            String ruleMessage = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
            String dayAndTimesStr = rule.dayAndTimes;
            try {
                // dayAndTimes must hold at least two integers split by the decoded separator. A
                // null value, a missing part or a non-number throws and lands in the catch below,
                // which returns false.
                String[] parts = dayAndTimesStr.split(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                int days = Integer.parseInt(parts[0]);
                int times = Integer.parseInt(parts[1]);
                String daysMessage = placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + days;
                String timesMessage = placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + times;
                UserInfo userInfo = ComponentManager.Companion.getInstance()
                        .getUserService().getUserInfo();
                long nowTimestamp = System.currentTimeMillis();
                // With no user info the creation time is taken as now, so the user counts as brand
                // new.
                long userTimestamp = userInfo != null ? userInfo.ctime : nowTimestamp;
                long diffDays = DateUtil.daysBetweenIgnoringTime(userTimestamp, System.currentTimeMillis());
                String diffMessage = placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + diffDays
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                // Worked example: days 3 and times 5, with the user created one day ago, give
                // diffDays 1, which is under 3. A launch count of 4 then returns true and a count
                // of 6 returns false.
                if (diffDays < days) {
                    String withinMessage = placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + diffDays;
                    // A times value of -1 means there is no launch count limit
                    if (times == -1) {
                        String timesLimitMessage = placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + times;
                        String resultMessage = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        return true;
                    }
                    long launchCount = AppSettings.getLaunchCount();
                    String launchMessage = placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + launchCount
                            + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // The test is inclusive, so a launch count equal to times is still limited.
                    if (launchCount <= times) {
                        String timesLimitMessage = placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + times;
                        String resultMessage = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        return true;
                    }
                    String exceededMessage = placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + diffDays;
                    String resultMessage = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    return false;
                }
                // Once diffDays reaches days, the rule no longer limits the placement.
                String expiredMessage = placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + diffDays;
                String resultMessage = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            } catch (Exception e) {
                String errorMessage = placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.toString();
                String resultMessage = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
        }
        String reasonMessage = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
        String resultMessage = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return false;
    }

    /**
     * Parses on the calling thread so the next query sees the new rules at once, then saves the
     * raw string off-thread. Null or empty input changes nothing.
     */
    public void updateRules(String ruleString) {
        if (!TextUtils.isEmpty(ruleString)) {
            parseRules(ruleString);
            BackgroundExecutor.getInstance()
                    .execute(() -> { saveRules(ruleString); });
        }
    }

    /**
     * One rule as fastjson deserializes it, with each field bound to the JSON key named in its
     * annotation.
     */
    public static class AdRule {
        @JSONField(name = "adPlacement")
        public String adPlacement;

        @JSONField(name = "userGroup")
        public String userGroup;

        @JSONField(name = "dayAndTimes")
        public String dayAndTimes;

        /**
         * Splits userGroup on a decoded separator, and returns null when userGroup is absent.
         */
        public String[] getUserGroups() {
            if (userGroup != null) {
                return userGroup.split(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else {
                return null;
            }
        }

    }

}

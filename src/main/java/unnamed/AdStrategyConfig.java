/*
 * Holds the ad strategy settings that fastjson fills from a JSON document. Each @JSONField name
 * gives the JSON key for its field, and fields without the annotation are bound by their own
 * names. Nested objects map to the static inner classes. The deprecated PositionTypeLimit keeps
 * two of its settings as JSON strings and parses each one on first access, caching the result for
 * later calls.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdStrategyConfig {

    public static final int MODE_ON = 1;
    public static final int MODE_OFF = 0;

    /**
     * 产品id
     */
    @JSONField(name = "projectId")
    public String projectId;
    /**
     * ip
     */
    @JSONField(name = "ip")
    public String ip;

    /**
     * Primitive int fields such as this one stay 0 when the key is missing from the JSON.
     */
    @JSONField(name = "bidCacheLimit")
    public int bidCacheLimit;

    /**
     * 缓存超时时间
     */
    @JSONField(name = "bidCacheTime")
    public int bidCacheTime;

    /**
     * No annotation, so fastjson binds this field under the key minLoadCount.
     */
    public int minLoadCount;

    @JSONField(name = "isUserMustang")
    public boolean isUserMustang;

    public int sdkFlag;


    @JSONField(name = "uploadMarkStatus")
    public int uploadMarkStatus;
    /**
     * Kept as a raw string; nothing in this class parses it.
     */
    @JSONField(name = "appSourceConfig")
    public String appSourceConfig;
    /**
     * The JSON key adReqFreqConfigDto differs from the field name, so renaming either one breaks
     * binding.
     */
    @JSONField(name = "adReqFreqConfigDto")
    public AdReqFreqConfig adReqFreqConfig;

    @JSONField(name = "impressionLimits")
    public List<ImpressionLimit> impressionLimits;

    @JSONField(name = "positionAdTypeConfigs")
    public List<PositionAdTypeConfig> positionAdTypeConfigs;

    @JSONField(name = "riskShowEcpm")
    public RiskShowEcpmConfig riskShowEcpm;

    /**
     * The base and high pool lists share the BasePoolConfig shape and come from the keys
     * basePoolConfigList and highPoolConfigList.
     */
    @JSONField(name = "basePoolConfigList")
    public List<BasePoolConfig> basePoolConfigs;

    @JSONField(name = "highPoolConfigList")
    public List<BasePoolConfig> highPoolConfigs;

    @JSONField(name = "uploadMissPosition")
    public List<String> uploadMissPositions;

    /**
     * Bound under its own field name, blockedPackages.
     */
    public List<String> blockedPackages;

    @JSONField(name = "closePositionList")
    public List<String> closePositions;

    @JSONField(name = "filterEventList")
    public List<String> filterEvents;

    /**
     * Bound under the key limitCounts. The nested fields are also matched by name because
     * RawLimitCounts has no annotations.
     */
    public RawLimitCounts limitCounts;

    /**
     * Declared as Integer, so a missing key leaves null rather than 0; callers must check for null
     * before unboxing.
     */
    @JSONField(name = "uploadRate")
    public Integer uploadRate;

    /**
     * Both prices are kept as strings and are not converted to numbers here.
     */
    @JSONField(name = "wiPrice")
    public String wiPrice;

    @JSONField(name = "faPrice")
    public String faPrice;

    @JSONField(name = "ksMediaId")
    public String ksMediaId;


    /**
     * Pairs an ad position type string with its list of per-platform limit entries.
     */
    public static final class ImpressionLimit {
        @JSONField(name = "adPositionType")
        public String adPositionType;   // 广告位类型

        @JSONField(name = "platformLimits")
        public List<PlatformLimitItem> platformLimits;
    }

    public static class PositionAdTypeConfig {
        @Deprecated
        @JSONField(name = "id")
        public int configId;

        @JSONField(name = "adType")
        public int adType;

        @JSONField(name = "overTime")
        public int overTime;

        @JSONField(name = "expireTime")
        public int expireTime;

        /**
         * Sets expireTime to 30 and overTime to 5000. adType and configId keep the int default of
         * 0.
         */
        public static PositionAdTypeConfig createDefault() {
            long startTime = System.currentTimeMillis();

            PositionAdTypeConfig config = new PositionAdTypeConfig();
            config.expireTime = 30;
            config.overTime = 5000;

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612307L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }
    }

    @Deprecated
    public static class PositionTypeLimit {

        @JSONField(name = "positionTypeLimitStatus")
        public int positionTypeLimitStatus;

        @JSONField(name = "positionTypeLimit")
        public String positionTypeLimit;

        @JSONField(name = "platformLimit")
        public String platformLimit;

        /**
         * Lazily filled from positionTypeLimit and never cleared, so a later change to that string
         * is not reflected here.
         */
        private Map<Integer, Integer> positionTypeLimitMap;

        private PositionLimitCounts platformLimitCache;

        /**
         * Returns null while the raw string is null. Otherwise the string is parsed on the first
         * call and the cached map is returned after that. For example, the string {"1":3} yields a
         * map from 1 to 3.
         */
        public Map<Integer, Integer> getPositionTypeLimitMap() {
            long startTime = System.currentTimeMillis();

            if (positionTypeLimit == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612306L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            if (positionTypeLimitMap == null) {
                // The anonymous TypeReference keeps the generic type, so keys and values come back
                // as Integer instead of fastjson's default untyped map.
                positionTypeLimitMap = JSON.parseObject(positionTypeLimit, new TypeReference<Map<Integer, Integer>>() {
                }.getType());
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612306L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return positionTypeLimitMap;
        }

        public boolean hasPositionTypeLimit() {
            long startTime = System.currentTimeMillis();

            // Any nonzero status counts as enabled, including negative values.
            boolean b = positionTypeLimitStatus != 0;

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612306L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return b;
        }

        /**
         * Works like getPositionTypeLimitMap. If parsing returns null, the cache stays empty and
         * the next call parses again.
         */
        public PositionLimitCounts getPlatformLimits() {
            long startTime = System.currentTimeMillis();
            if (platformLimit == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612306L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            if (platformLimitCache == null) {
                platformLimitCache = JSON.parseObject(platformLimit, PositionLimitCounts.class);
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612306L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return platformLimitCache;
        }

        /**
         * Holds a total cap plus one cap per platform, each read from the JSON key of the same
         * name.
         */
        public static class PositionLimitCounts {
            @JSONField(name = "totalLimit")
            public int totalLimit;
            @JSONField(name = "bdLimit")
            public int bdLimit;
            @JSONField(name = "ksLimit")
            public int ksLimit;
            @JSONField(name = "csjLimit")
            public int csjLimit;
            @JSONField(name = "gdtLimit")
            public int gdtLimit;
        }
    }

    /**
     * Has the same shape as PositionLimitCounts but binds by field name, so its JSON keys end in
     * Count instead of Limit.
     */
    public static class RawLimitCounts {
        public int totalCount;
        public int bdCount;
        public int ksCount;
        public int csjCount;
        public int gdtCount;
    }

    public static class AdReqFreqConfig {
        @JSONField(name = "freqAdIdCeil")
        public int freqAdIdCeil;

        /**
         * 请求间隔频次
         */
        @JSONField(name = "freqTime")
        public int freqTime;

        /**
         * Declared as a concrete ArrayList, so fastjson creates that type for this list.
         */
        @JSONField(name = "fillAudience")
        public ArrayList<String> fillAudience;


        @JSONField(name = "fillSkipRate")
        public int fillSkipRate;

        @JSONField(name = "shareStatus")
        public boolean shareStatus;

        /**
         * Boxed Double, so it is null when the key is absent.
         */
        @JSONField(name = "shareEcpm")
        public Double shareEcpm;

        @JSONField(name = "firstUnshowRecycleStatus")
        public int firstUnshowRecycleStatus;

        /**
         * The JSON key spells UnShow with a capital S while the status key below uses Unshow, so
         * these names must be kept exactly as written.
         */
        @JSONField(name = "highPriceUnShowRecycleFields")
        public List<UnshowRecycleField> highPriceUnshowRecycleFields;

        @JSONField(name = "highPriceUnshowRecycleStatus")
        public int highPriceUnshowRecycleStatus;

        @JSONField(name = "highPriceCacheTime")
        public int highPriceCacheTime;

        @JSONField(name = "highPriceBackendNotify")
        public int highPriceBackendNotify;

        @JSONField(name = "unusedSharePoolPositionList")
        public List<String> unusedSharePoolPositions;

        @JSONField(name = "clientBid")
        public boolean clientBid;

        @JSONField(name = "mergeStatus")
        public boolean mergeStatus;

        @JSONField(name = "bidCacheStatus")
        public boolean bidCacheStatus;
    }

    public static class UnshowRecycleField {
        @JSONField(name = "positionType")
        public int positionType;

        /**
         * Boxed, so an absent ecpm is null rather than 0.0.
         */
        @JSONField(name = "ecpm")
        public Double ecpm;
    }

    public static class BasePoolConfig {
        /**
         * The singular JSON key positionId maps to a list of position ids.
         */
        @JSONField(name = "positionId")
        public List<String> positionIds;

        @JSONField(name = "adType")
        public int adType;

        /**
         * 池子id
         */
        @JSONField(name = "poolId")
        public String poolId;
    }

    public static class RiskShowEcpmConfig {
        @JSONField(name = "riskEcpm")
        public double riskEcpm;
    }

    /**
     * One limit entry for the platform named by limitedPlatform, holding a bidding flag and an int
     * limitedTime value.
     */
    public static final class PlatformLimitItem {

        @JSONField(name = "limitedBidding")
        public boolean limitedBidding;

        @JSONField(name = "limitedTime")
        public int limitedTime;

        @JSONField(name = "limitedPlatform")
        public String limitedPlatform;
    }

}

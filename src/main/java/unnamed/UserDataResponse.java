/*
 * Describes a user-data JSON payload for fastjson: level and experience, tickets, balance and
 * withdrawal settings, membership and its goods, app configuration, ad timing settings and
 * per-drama viewing progress. Annotated fields take the named JSON key; unannotated public fields
 * bind by their own name. Nested classes are static, so they can be created without an outer
 * instance. Apart from MemberGoods' pay-type helpers and BalanceRatioConfig.toString, every class
 * is plain fields. Fields with an initial value, such as empty lists or -1, keep it when their key
 * is absent.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.drama.datacenter.DataCenter;

import java.util.ArrayList;
import java.util.List;

public class UserDataResponse {
    /**
     * A boxed Integer with no annotation, so it binds by its own name and stays null, not 0, when
     * the key is missing.
     */
    public Integer prefixType;
    // held by the data center as they come; nothing reads their parts
    public static class Detail {}
    public static class ItemInfo {}
    public static class ExtraInfo {}
    /** A new user's red packet: its type, whether it was claimed and whether its task is done. */
    public static class RecordInfo { public boolean isCompleted; public int redPacketType; public boolean isClaimed; }
    public List<RecordInfo> recordInfos;
    public static class ConfigItem {}


    /**
     * Viewing and ticket counters for today and in total, plus dataTime as a long. Each annotation
     * names the JSON key explicitly, so renaming a Java field here does not change what it reads.
     */
    public static class UserStatistics{
        @JSONField(name = "totalViewEpisode")
        public int totalViewEpisode;
        @JSONField(name = "totalFinishViewEpisode")
        public int totalFinishViewEpisode;
        @JSONField(name = "todayAddTicketTimes")
        public int todayAddTicketTimes;
        @JSONField(name = "totalAddTicketTimes")
        public int totalAddTicketTimes;
        @JSONField(name = "dataTime")
        public long dataTime;
        @JSONField(name = "todayViewEpisode")
        public int todayViewEpisode;
        @JSONField(name = "todayFinishViewEpisode")
        public int todayFinishViewEpisode;
        // read by the event trackers
        @JSONField(name = "dramaCount")
        public int dramaCount;
        @JSONField(name = "episodeCount")
        public int episodeCount;
        @JSONField(name = "value")
        public int value;
    }

    /**
     * carouselDramas reuses ConfigInfo.RecommendDrama, so changing that class changes how both the
     * carousel and the recommendation list parse.
     */
    public static class MemberInfo {
        @JSONField(name = "userMemberInfo")
        public UserMemberInfo userMemberInfo;
        @JSONField(name = "carouselDramas")
        public List<ConfigInfo.RecommendDrama> carouselDramas ;
        @JSONField(name = "memberGoodsConfigs")
        public List<MemberGoods> memberGoodsConfigs;

        /**
         * Times are raw longs and nothing here converts or checks them; preOrderId is kept as a
         * string.
         */
        public static class UserMemberInfo{
            @JSONField(name = "memberType")
            public int memberType;
            @JSONField(name = "expireTime")
            public long expireTime;
            @JSONField(name = "startTime")
            public long startTime;
            @JSONField(name = "preOrderId")
            public String preOrderId;
            @JSONField(name = "payTimes")
            public int payTimes;
            @JSONField(name = "memberDay")
            public int memberDay;
        }

        /**
         * One purchasable membership product. Price-like values such as unitPrice, originalPrice
         * and firstPrice stay strings as sent, while price alone is parsed as a double. payTypes
         * and defaultPayType feed the helpers below.
         */
        public static class MemberGoods {

            @JSONField(name = "unitPrice")
            public String unitPrice;
            @JSONField(name = "defaultPayType")
            public int defaultPayType;
            @JSONField(name = "timeliness")
            public String timeliness;
            @JSONField(name = "commodityId")
            public String commodityId;
            @JSONField(name = "originalPrice")
            public String originalPrice;
            @JSONField(name = "status")
            public String status;
            @JSONField(name = "showCommodityName")
            public String showCommodityName;
            @JSONField(name = "commodityName")
            public String commodityName;
            @JSONField(name = "prdId")
            public String prdId;
            @JSONField(name = "prdName")
            public String prdName;
            @JSONField(name = "payTypes")
            public List<Integer> payTypes;
            @JSONField(name = "firstPrice")
            public String firstPrice;
            @JSONField(name = "price")
            public double price;
            @JSONField(name = "tips")
            public String tips;
            @JSONField(name = "firstDeductionTime")
            public int firstDeductionTime;
            @JSONField(name = "memberDay")
            public int memberDay;
            @JSONField(name = "sdkVersionShow")
            public String sdkVersionShow;
            @JSONField(name = "subDesc")
            public String subDesc;
            @JSONField(name = "firstPeriod")
            public int firstPeriod;
            @JSONField(name = "icon")
            public String icon;
            @JSONField(name = "expireTime")
            public long expireTime;
            @JSONField(name = "commodityProperty")
            public String commodityProperty;
            @JSONField(name = "remark")
            public String remark;
            @JSONField(name = "shelveStatus")
            public String shelveStatus;
            @JSONField(name = "mchid")
            public String mchid;
            @JSONField(name = "firstDeductionType")
            public int firstDeductionType;
            @JSONField(name = "payType")
            public int payType;
            @JSONField(name = "merchantSubjectName")
            public String merchantSubjectName;
            @JSONField(name = "firstPeriodType")
            public int firstPeriodType;
            @JSONField(name = "memberType")
            public int memberType;

            /**
             * PAY_TYPE_DEFAULT, PAY_TYPE_TEN and PAY_TYPE_TWENTY are compile-time constants that
             * none of this class's helpers read.
             */
            public static final int PAY_TYPE_DEFAULT = 1;

            public static final int PAY_TYPE_TEN = 10;
            /**
             * These four are static but not final, so containsPayTypeOne and containsPayTypeTwo
             * compare against whatever value they hold at call time.
             */
            public static int PAY_TYPE_ONE = 1;
            public static int PAY_TYPE_TWO = 2;
            public static int PAY_TYPE_FOUR = 4;
            public static int PAY_TYPE_EIGHT = 8;
            public static final int PAY_TYPE_TWENTY = 20;
            // 是否包含支付方式 PAY_TYPE_ONE
            public boolean containsPayTypeOne() {
                // A null or empty list gives false. Each element is null-checked before unboxing,
                // and == against the int constant compares values, not Integer identity.
                if (payTypes != null && payTypes.size() > 0) {
                    for (Integer payType : payTypes) {
                        if (payType != null && payType == PAY_TYPE_ONE) {
                            return true;
                        }
                    }
                }
                return false;
            }
            //支付方式解析
            public int resolvePayType() {
                // defaultPayType wins only when it is positive and also listed; contains boxes it
                // and matches by equals. Example: defaultPayType 4 with payTypes [1, 4] returns 4,
                // while defaultPayType 2 with [1, 4] falls through to 1.
                if (defaultPayType > 0 && payTypes != null && payTypes.contains(defaultPayType)) {
                    return defaultPayType;
                }
                // Otherwise the first listed type is returned, so the list's order decides the
                // fallback.
                if (payTypes != null && payTypes.size() > 0) {
                    return payTypes.get(0);
                }
                // With a null or empty payTypes the result is 0, whatever defaultPayType holds.
                return 0;
            }

            // 是否包含支付方式 PAY_TYPE_TWO
            public boolean containsPayTypeTwo() {
                // Same scan as containsPayTypeOne, against PAY_TYPE_TWO.
                if (payTypes != null && payTypes.size() > 0) {
                    for (Integer payType : payTypes) {
                        if (payType != null && payType == PAY_TYPE_TWO) {
                            return true;
                        }
                    }
                }
                return false;
            }
        }
    }


    /**
     * ratio, stepRatios and level carry no annotation and bind by field name; the remaining fields
     * are tied to explicit JSON keys.
     */
    public static class BalanceInfo {
        public double ratio;
        public List<StepRatio> stepRatios;
        public int level;
        /**
         * Pairs a minimum level with a ratio; nothing here sorts or searches the list.
         */
        public static class StepRatio { public int minLevel; public double ratio; }

        @JSONField(name = "totalBalance")
        public double totalBalance;
        /**
         * 当前余额
         */
        @JSONField(name = "balance")
        public double balance;
        /**
         * 余额显示文本
         */
        @JSONField(name = "showBalance")
        public String showBalance;
        @JSONField(name = "addTimes")
        public int addTimes;
        @JSONField(name = "cashbackRate")
        public double cashbackRate;
        @JSONField(name = "expireTime")
        public long expireTime;
        @JSONField(name = "balanceVersion")
        public int balanceVersion;
        @JSONField(name = "effectTime")
        public long effectTime;
        @JSONField(name = "withdrawMinMoney")
        public double withdrawMinMoney;
        @JSONField(name = "adTimes")
        public int adTimes;
        @JSONField(name = "adTimesRedpackRateReverses")
        public List<RedpackRateReverse> adTimesRedpackRateReverses;

        @JSONField(name = "userWithdrawInfo")
        public UserWithdrawInfo userWithdrawInfo;
        @JSONField(name = "withdrawBalanceRatioConfigs")
        public List<BalanceRatioConfig> withdrawBalanceRatioConfigs;

        /**
         * adTimes is a long here but an int in BalanceInfo, and redpackRate is kept as a string.
         */
        public static class RedpackRateReverse{
            @JSONField(name = "adTimes")
            public long adTimes;
            @JSONField(name = "redpackRate")
            public String redpackRate;
        }

        public static class UserWithdrawInfo{
            @JSONField(name = "value")
            public int value;
            @JSONField(name = "configId")
            public int configId;
            @JSONField(name = "withdrawRatio")
            public double withdrawRatio;
            @JSONField(name = "configAllWithdrawTimes")
            public int configAllWithdrawTimes;
            @JSONField(name = "configVersion")
            public int configVersion;
            @JSONField(name = "todayWithdrawMoneyLimit")
            public String todayWithdrawMoneyLimit;
            @JSONField(name = "todayWithdrawMoney")
            public String todayWithdrawMoney;
            /**
             * Double.MIN_VALUE is the smallest positive double, not a negative one. A missing key
             * therefore leaves a value above 0, which differs from an explicit 0 only under exact
             * comparison.
             */
            @JSONField(name = "cashbackRatio")
            public double cashbackRatio = Double.MIN_VALUE;
            @JSONField(name = "configMinAllWithdrawMoney")
            public String configMinAllWithdrawMoney;
            @JSONField(name = "todayWithdrawTimes")
            public int todayWithdrawTimes;
            @JSONField(name = "withdrawTimes")
            public int withdrawTimes;
            @JSONField(name = "reachConfigAllWithdrawTimes")
            public int reachConfigAllWithdrawTimes;
            @JSONField(name = "reachMinWithdrawTimes")
            public int reachMinWithdrawTimes;
            @JSONField(name = "withdrawMoney")
            public String withdrawMoney;
        }


        /**
         * A ratio rule over the level range startLv to endLv; nothing in this class orders the
         * rules or checks the range.
         */
        public static class BalanceRatioConfig{
            @JSONField(name = "configId")
            public int configId;
            @JSONField(name = "cashbackRatio")
            public double cashbackRatio;
            /**
             * 生效等级区域
             */
            @JSONField(name = "endLv")
            public long endLv;
            @JSONField(name = "startLv")
            public long startLv;
            @JSONField(name = "noWithdrawAllUpgrade")
            public int noWithdrawAllUpgrade;
            @JSONField(name = "withdrawRatio")
            public double withdrawRatio;
            @Override
            public String toString() {
                // Joins StringDecoder.decode results with startLv, endLv, withdrawRatio,
                // noWithdrawAllUpgrade, cashbackRatio and configId in that order, then adds a
                // closing brace. The decode calls run again on every call.
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + startLv +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + endLv +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + withdrawRatio +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + noWithdrawAllUpgrade +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + cashbackRatio +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + configId +
                        "}";
            }
        }

    }

    /**
     * recommendDramaConfigs and dramaTypeConfigs start as empty lists, while lvConfigs, subConfig
     * and unlockEpisodeConfigInfo are null when their keys are absent.
     */
    public static class ConfigInfo {
        public SubConfig subConfig;
        public static class SubConfig {}

        @JSONField(name = "maxBalanceAward")
        public String maxBalanceAward;
        @JSONField(name = "recommendDramaConfigs")
        public List<RecommendDrama> recommendDramaConfigs = new ArrayList<>();
        @JSONField(name = "lvConfigs")
        public List<LvConfig> lvConfigs;
        @JSONField(name = "dramaTypeConfigs")
        public List<DramaTypeConfig> dramaTypeConfigs = new ArrayList<>();
        @JSONField(name = "minEcpm")
        public String minEcpm;
        @JSONField(name = "viewFinishEpisodeRatio")
        public double viewFinishEpisodeRatio;
        @JSONField(name = "episodeBalanceAward")
        public double episodeBalanceAward;
        @JSONField(name = "unlockEpisodeConfigInfo")
        public UnlockEpisodeConfig unlockEpisodeConfigInfo;
        @JSONField(name = "globalAdAwardTicket")
        public int globalAdAwardTicket;

        /**
         * Maps experience from startExp to endExp onto level lv; both bounds are longs, like the
         * top-level userExp.
         */
        public static class LvConfig{
            @JSONField(name = "startExp")
            public long startExp;
            @JSONField(name = "endExp")
            public long endExp;
            @JSONField(name = "lv")
            public int lv;
        }

        /**
         * Both lists start empty, so loops over them need no null check when the keys are missing
         * from the payload.
         */
        public static class DramaTypeConfig{

            @JSONField(name = "ord")
            public int ord;
            @JSONField(name = "specialIdxConfigs")
            public List<SpecialIdxConfig> specialIdxConfigs = new ArrayList<>();
            @JSONField(name = "type")
            public int type;
            @JSONField(name = "excludeIds")
            public List<String> excludeIds = new ArrayList<>();
            @JSONField(name = "typeName")
            public String typeName;

            /**
             * Pairs a drama id with an index and heat values. The id is a string here but a long
             * in UnlockEpisodeConfig.SpecialUnlockConfig.
             */
            public static class SpecialIdxConfig {

                @JSONField(name = "heatType")
                public int heatType;
                @JSONField(name = "id")
                public String id;
                @JSONField(name = "heatNum")
                public long heatNum;
                @JSONField(name = "idx")
                public int idx;
            }
        }


        public static class RecommendDrama {
            @JSONField(name = "heatNum")
            public long heatNum;
            @JSONField(name = "recommendation")
            public String recommendation;
            @JSONField(name = "coverUrl")
            public String coverUrl;
            @JSONField(name = "center")
            public int center;
            /**
             * The JSON key id fills dramaId, so the annotation, not the field name, must match the
             * payload.
             */
            @JSONField(name = "id")
            public String dramaId;
            @JSONField(name = "dramaName")
            public String dramaName;

        }


        /**
         * A global unlock count plus per-id overrides; the override list starts empty.
         */
        public static class UnlockEpisodeConfig{
            @JSONField(name = "globalUnlockEpisode")
            public int globalUnlockEpisode;
            @JSONField(name = "specialUnlockConfigs")
            public List<SpecialUnlockConfig> specialUnlockConfigs = new ArrayList<>();

            public static class SpecialUnlockConfig{
                @JSONField(name = "heatType")
                public int heatType;
                /**
                 * Parsed as a long, unlike the string ids in SpecialIdxConfig and RecommendDrama,
                 * so ids in this list must be numeric.
                 */
                @JSONField(name = "id")
                public long id;
                @JSONField(name = "idx")
                public int idx;
            }
        }

    }


    /**
     * Both bounds are unannotated and bind by name; this type is the element of everydayTasks.
     */
    public static class LevelRange {
        public int lowerBound;
        public int upperBound;
    }


    /**
     * amount is kept as a string; withdrawConditions has no initial value and is null when absent.
     */
    public static class WithdrawInfo {

        @JSONField(name = "withdrawConditions")
        public List<WithdrawCondition> withdrawConditions;
        @JSONField(name = "withdrawId")
        public String withdrawId;
        @JSONField(name = "amount")
        public String amount;
        @JSONField(name = "withdrawStatus")
        public int withdrawStatus;
        @JSONField(name = "type")
        public int type;
        @JSONField(name = "ord")
        public int ord;

        public static class WithdrawCondition{

            @JSONField(name = "lastShow")
            public int lastShow;

            @JSONField(name = "targetNum")
            public int targetNum;

            @JSONField(name = "conditionType")
            public int conditionType;

        }
    }

    public static class FastAdConfig {
        @JSONField(name = "firstAdTimeoutSec")
        public double firstAdTimeoutSec; // 首次广告超时时间
        @JSONField(name = "firstAdMinEcpm")
        public double firstAdMinEcpm; // 首次广告最小ECPM要求
        @JSONField(name = "secondAdToast")
        public String secondAdToast; // 第二次广告的提示文本
        /**
         * This field and forceViewAdIntervalTimes are boxed Integers, so they are null rather than
         * 0 when the key is missing; unboxing them then throws NullPointerException.
         */
        @JSONField(name = "selectDramaAdCloseSec")
        public Integer selectDramaAdCloseSec; // 选集广告关闭延迟时间
        @JSONField(name = "autoPlayDramaSec")
        public double autoPlayDramaSec; // 自动播放剧集延迟时间
        @JSONField(name = "rewardVideoEcpmDiscount")
        public String rewardVideoEcpmDiscount; // 奖励视频ECPM折扣
        @JSONField(name = "forceViewAdIntervalTimes")
        public Integer forceViewAdIntervalTimes; // 强制观看广告间隔次数
        @JSONField(name = "forceViewAdStartRedPacketIndex")
        public int forceViewAdStartRedPacketIndex; // 强制观看广告开始的红包索引
        @JSONField(name = "redPacketAutoOpenSec")
        public double redPacketAutoOpenSec; // 红包自动打开延迟时间
        @JSONField(name = "interactionAdType")
        public int interactionAdType; // 互动广告类型
        @JSONField(name = "interactionAdTimeoutSec")
        public double interactionAdTimeoutSec; // 互动广告超时时间
        @JSONField(name = "interactionAdIntervalSec")
        public double interactionAdIntervalSec; // 互动广告间隔时间
    }



    @JSONField(name = "userLevel")
    public int userLevel;

    @JSONField(name = "firstUnlockAwardStatus")
    public int firstUnlockAwardStatus;
    @JSONField(name = "userExp")
    public long userExp;
    @JSONField(name = "realUserMode")
    public String realUserMode;

    /**
     * Null when the payload has no configInfo key, as are the other nested objects without an
     * initial value.
     */
    @JSONField(name = "configInfo")
    public ConfigInfo configInfo;

    @JSONField(name = "highEcpmJudgeList")
    public List<VideoAdStats> highEcpmJudgeList;        //高ecmp广告信息

    @JSONField(name = "withdrawGuide")
    public int withdrawGuide;

    @JSONField(name = "fastAdConfig")
    public FastAdConfig fastAdConfig;

    @JSONField(name = "memberInfo")
    public MemberInfo memberInfo;

    @JSONField(name = "currMovieTicket")
    public int currMovieTicket;

    @JSONField(name = "withdrawInfos")
    public List<WithdrawInfo> withdrawInfos;

    @JSONField(name = "newUser")
    public boolean newUser;
    @JSONField(name = "userGroupPlus")
    public int userGroupPlus;
    @JSONField(name = "userCtime")
    public long userCtime;

    @JSONField(name = "activityChannel")
    public int activityChannel;

    @JSONField(name = "totalMovieTicket")
    public int totalMovieTicket;

    @JSONField(name = "currTime")
    public long currTime;

    @JSONField(name = "lotteryAndLevelWithdrawVersion")
    public int lotteryAndLevelWithdrawVersion;
    @JSONField(name = "highEcpmComparePre")
    public HighEcpmCompare highEcpmComparePre;

    @JSONField(name = "userMode")
    public String userMode;
    @JSONField(name = "balanceInfo")
    public BalanceInfo balanceInfo;
    @JSONField(name = "userStatisticalData")
    public UserStatistics userStatisticalData;
    @JSONField(name = "everydayTasks")
    public List<LevelRange> everydayTasks;
    /**
     * Keeps DataCenter.DRAMA_SOURCE_TYPE_1 when the payload omits dramaSourceType.
     */
    @JSONField(name = "dramaSourceType")
    public int dramaSourceType = DataCenter.DRAMA_SOURCE_TYPE_1;


    /**
     * Starts empty, so a payload without viewDramaDetails still yields an iterable list.
     */
    @JSONField(name = "viewDramaDetails")
    public List<ViewDramaDetail> viewDramaDetails = new ArrayList<>();
    /**
     * -1 is kept when the key is absent, which separates a missing value from a sent 0.
     */
    @JSONField(name = "viewOrder")
    public int viewOrder = -1;


    /**
     * Viewing progress for one drama. The JSON key id fills dramaId, and episode entries are
     * strings in unLockEpisodes and finishEpisodes. receiveFinishAwardNo and viewOrder keep -1
     * when their keys are absent.
     */
    public static class ViewDramaDetail {
        @JSONField(name = "id")
        public String dramaId;
        @JSONField(name = "lastViewNo")
        public int lastViewNo;
        @JSONField(name = "lastViewTime")
        public String lastViewTime;
        @JSONField(name = "receiveFinishAwardNo")
        public int receiveFinishAwardNo = -1;
        @JSONField(name = "unLockEpisodes")
        public List<String> unLockEpisodes = new ArrayList<>();
        @JSONField(name = "finishEpisodes")
        public List<String> finishEpisodes = new ArrayList<>();
        @JSONField(name = "viewOrder")
        public int viewOrder = -1;
    }

    /**
     * These constants are computed once, when the class is initialised. An exception from
     * StringDecoder.decode would surface as ExceptionInInitializerError on first use of
     * UserDataResponse.
     */
    public static final String ENCODED_TEXT_1 =StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String ENCODED_TEXT_2 =StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String ENCODED_TEXT_3 =StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_TEXT_4 =StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_TEXT_5 =StringDecoder.decode(new byte[]{},new byte[]{});
}

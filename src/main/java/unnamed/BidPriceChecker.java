/*
 * Decides whether a bid price is high enough to accept, using reward-video stats loaded from
 * CacheStore2. A bid passes if it is at least the ecpm of the first VideoAdStats tier whose
 * inclusive range covers the current finish count. Otherwise it passes if it is at least the
 * average of the most recent stored ecpms, scaled by the HighEcpmCompare multiplier. When
 * FeatureFlags.getDeviceInfoEnabled() is on, each step also builds a descriptive string.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

public class BidPriceChecker {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static boolean isBidPriceValid(List<VideoAdStats> videoAdStats, HighEcpmCompare highEcpmCompare, String bidPrice) {
        // Flag-gated step: the decode and toString results are discarded, and null inputs are
        // skipped so this step never throws on them.
        if (FeatureFlags.getDeviceInfoEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (null != videoAdStats) {
                videoAdStats.toString();
            }
            if (null != highEcpmCompare) {
                highEcpmCompare.toString();
            }
        }

        // With no stored stats neither check can run, so the method falls through to false.
        RewardStats rewardStats = CacheStore2.loadConfig();
        if (null != rewardStats) {
            String rewardData = StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardStats.toString();

            if (null != videoAdStats) {
                final long curWatchVideoTimes = rewardStats.rewardVideoFinishCount;
                for (VideoAdStats item : videoAdStats) {
                    // Bounds are inclusive; with start 1, end 5 and a count of 5, this tier
                    // matches.
                    if (item.startVideoTimes <= curWatchVideoTimes && curWatchVideoTimes <= item.endVideoTimes) {
                        if (FeatureFlags.getDeviceInfoEnabled()) {
                            rewardData = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.toString();
                        }
                        try {
                            // A bidPrice or item.ecpm that BigDecimal cannot parse throws, is
                            // swallowed, and counts as a failed tier check.
                            if (new BigDecimal(bidPrice).compareTo(new BigDecimal(item.ecpm)) >= 0) {

                                if (FeatureFlags.getDeviceInfoEnabled()) {
                                    rewardData = StringDecoder.decode(new byte[]{}, new byte[]{});
                                }
                                return true;
                            }
                        } catch (Exception ignore) { }
                        // Only the first matching tier is tried; a bid below it still goes on to
                        // the average check.
                        break;
                    }
                }
            }
            if (FeatureFlags.getDeviceInfoEnabled()) {
                rewardData = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            // 计算本次eCpm
            if (null != highEcpmCompare && null != rewardStats.lastRewardVideoEcpms) {
                // The stored ecpms form one string split on a decoded separator, in stored order,
                // so the tail holds the latest values.
                List<String> ecpmList = Arrays.asList(rewardStats.lastRewardVideoEcpms.split(StringDecoder.decode(new byte[]{}, new byte[]{})));
                int sampleCount = highEcpmCompare.sampleCount;
                if (FeatureFlags.getDeviceInfoEnabled()) {
                    rewardData = StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmList.size();
                }
                // Fewer entries than sampleCount means too little history, and the average check
                // is skipped.
                if (ecpmList.size() >= sampleCount) {
                    if (FeatureFlags.getDeviceInfoEnabled()) {
                        rewardData = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    int size = ecpmList.size();
                    if (size > sampleCount) {
                        // Keeps only the last sampleCount entries; size 5 and sampleCount 3 give
                        // fromIndex 2, keeping entries 2 to 4.
                        int fromIndex = size - sampleCount;
                        ecpmList = ecpmList.subList(fromIndex, ecpmList.size());
                    }

                    try {
                        // The average keeps the total's scale with HALF_UP rounding: 1.5 + 2.0 +
                        // 2.6 = 6.1, and 6.1 / 3 gives 2.0. An empty list divides by zero, and the
                        // exception is swallowed.
                        BigDecimal ecpmTotal = new BigDecimal(0);
                        for (String ecpm : ecpmList) {
                            ecpmTotal = ecpmTotal.add(new BigDecimal(ecpm));
                        }

                        //ecpm 比较
                        BigDecimal curECPM = ecpmTotal.divide(new BigDecimal(ecpmList.size()), RoundingMode.HALF_UP);
                        // The threshold is the average times multiplier times a decoded factor. A
                        // failure here is also caught, leaving false.
                        BigDecimal compareEcpm = curECPM.multiply(new BigDecimal(highEcpmCompare.multiplier).multiply(new BigDecimal(StringDecoder.decode(new byte[]{}, new byte[]{}))));
                        if (FeatureFlags.getDeviceInfoEnabled()) {
                            rewardData = StringDecoder.decode(new byte[]{}, new byte[]{}) + compareEcpm.toString();
                        }
                        if (new BigDecimal(bidPrice).compareTo(compareEcpm) >= 0) {
                            if (FeatureFlags.getDeviceInfoEnabled()) {
                                rewardData = StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            return true;
                        }

                    } catch (Exception ignored) {}

                }
            }
        }

        if (FeatureFlags.getDeviceInfoEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Reached when no stats are stored or neither check passes.
        return false;
    }
}

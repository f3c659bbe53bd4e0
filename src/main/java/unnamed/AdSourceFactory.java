/*
 * Maps an ad loader's source type to an AdChannel, creating each channel once per factory and
 * reusing it afterwards. loadAd compares the loader's source type against four decoded strings in
 * turn. The first match picks one of the cached channel fields, and anything else falls through to
 * the primary channel. A missing channel is built by the matching strategy, whose lookupItem wraps
 * the source in a ChannelAdLoader and sets its loader state from lookupCode, which reads one count
 * field from the shared source config through getConfig. Every method times itself and prints the
 * elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告源工厂
 *
 */
public class AdSourceFactory {

    /**
     * Each of these five fields caches the channel for one branch of loadAd. It stays null until
     * that branch first runs and is then returned to every later caller of this factory instance.
     */
    private AdChannel primaryChannel;
    private AdChannel quaternaryChannel;
    private AdChannel secondaryChannel;
    private AdChannel tertiaryChannel;
    private AdChannel quinaryChannel;

    /**
     * Returns the cached channel for adLoader's source type, building it on first use. Because the
     * channel is reused, its loader state is the count read when it was built, so later config
     * changes do not reach a channel this factory already holds.
     */
    public AdChannel loadAd(AdLoader adLoader) {
        AdChannel adChannel; // 临时变量
        long startTime = System.currentTimeMillis(); // 获取当前时间

        // 获取广告源
        String adSource = adLoader.getAdSource().getSourceType();

        // 检查广告源类型
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adSource)) {
            if (quinaryChannel == null) {
                // The strategy is given the actual source type, which becomes the
                // ChannelAdLoader's source.
                quinaryChannel = new QuinaryStrategy().lookupItem(adSource);
            }
            adChannel = quinaryChannel;
            long endTime = System.currentTimeMillis() - startTime; // 计算执行时间
            if (endTime > 1711434612313L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 打印执行时间
            }
            return adChannel; // 返回广告渠道
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adSource)) {
            if (quaternaryChannel == null) {
                quaternaryChannel = new QuaternaryStrategy().lookupItem(adSource);
            }
            adChannel = quaternaryChannel;
            long endTime = System.currentTimeMillis() - startTime; // 计算执行时间
            if (endTime > 1711434612313L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 打印执行时间
            }
            return adChannel; // 返回广告渠道
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adSource)) {
            if (secondaryChannel == null) {
                secondaryChannel = new SecondaryStrategy().lookupItem(adSource);
            }
            adChannel = secondaryChannel;
            long endTime = System.currentTimeMillis() - startTime; // 计算执行时间
            if (endTime > 1711434612313L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 打印执行时间
            }
            return adChannel; // 返回广告渠道
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adSource)) {
            if (tertiaryChannel == null) {
                tertiaryChannel = new TertiaryStrategy().lookupItem(adSource);
            }
            adChannel = tertiaryChannel;
            long endTime = System.currentTimeMillis() - startTime; // 计算执行时间
            if (endTime > 1711434612313L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 打印执行时间
            }
            return adChannel; // 返回广告渠道
        }

        // 处理默认广告
        if (primaryChannel == null) {
            primaryChannel = new PrimaryStrategy().lookupItem(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        adChannel = primaryChannel;
        long endTime = System.currentTimeMillis() - startTime; // 计算执行时间
        if (endTime > 1711434612313L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 打印执行时间
        }
        return adChannel;
    }

    /**
     * Shared base for the five strategies: subclasses only supply lookupCode, and lookupItem turns
     * that code into a new channel's loader state. The private constructor still allows the nested
     * subclasses because they sit inside the same top-level class.
     */
    public abstract static class BaseStrategy implements CodeResolver {

        /**
         * 默认优先级
         */
        public static final int DEFAULT_PRIORITY = 1;

        private BaseStrategy() {
        }

        /**
         * Returns the limit counts from PositionConfigCache.getSourceStats(), or null when either
         * the config or its limitCounts is null. The strategies treat null as the signal to fall
         * back to DEFAULT_PRIORITY.
         */
        public AdStrategyConfig.RawLimitCounts getConfig() {
            long startTime = System.currentTimeMillis(); // 获取当前时间
            AdStrategyConfig adStrategyConfig = PositionConfigCache.getSourceStats(); // 获取广告源配置
            if (adStrategyConfig != null) {
                AdStrategyConfig.RawLimitCounts rawLimitCounts = adStrategyConfig.limitCounts;
                if (rawLimitCounts != null) {
                    long endTime = System.currentTimeMillis() - startTime; // 计算执行时间
                    if (endTime > 1711434612312L) {
                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 打印执行时间
                    }
                    return rawLimitCounts; // 返回限制计数
                }
            }
            long endTime = System.currentTimeMillis() - startTime; // 计算执行时间
            if (endTime > 1711434612312L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 打印执行时间
            }
            return null; // 返回 null
        }

        @Override
        public AdChannel lookupItem(String source) {
            long startTime = System.currentTimeMillis(); // 获取当前时间
            AdChannel adChannel = new ChannelAdLoader(source); // 创建新的 ChannelAdLoader
            // 设置加载状态
            int priority = lookupCode(source); // 获取优先级
            adChannel.setLoaderState(priority); // 设置加载状态
            // 输出调试日志
            AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority);
            long endTime = System.currentTimeMillis() - startTime; // 计算执行时间
            if (endTime > 1711434612312L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 打印执行时间
            }
            return adChannel; // 返回广告渠道
        }
    }

    /**
     * 一级策略
     */
    public static final class PrimaryStrategy extends BaseStrategy {

        private PrimaryStrategy() {
        }

        /**
         * Uses the config's bdCount, or 1 when getConfig returns null. The source argument does
         * not affect the result.
         */
        @Override
        public int lookupCode(String source) {
            long startTime = System.currentTimeMillis(); // 获取当前时间
            int priority = DEFAULT_PRIORITY; // 设置默认优先级
            if (getConfig() != null) {
                priority = getConfig().bdCount; // 更新优先级
            }
            long endTime = System.currentTimeMillis() - startTime; // 计算执行时间
            if (endTime > 1711434612313L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 打印执行时间
            }
            return priority; // 返回优先级
        }
    }

    /**
     * 二级策略
     */
    public static final class SecondaryStrategy extends BaseStrategy {

        private SecondaryStrategy() {
        }

        /**
         * Same rule with ksCount. With a config whose ksCount is 4 this returns 4, and with no
         * config it returns 1.
         */
        @Override
        public int lookupCode(String source) {
            long startTime = System.currentTimeMillis(); // 获取当前时间
            int priority = DEFAULT_PRIORITY; // 设置默认优先级
            if (getConfig() != null) {
                priority = getConfig().ksCount; // 更新优先级
            }
            long endTime = System.currentTimeMillis() - startTime; // 计算执行时间
            if (endTime > 1711434612313L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 打印执行时间
            }
            return priority; // 返回优先级
        }
    }

    /**
     * 三级策略
     */
    public static final class TertiaryStrategy extends BaseStrategy {

        private TertiaryStrategy() {
        }

        /**
         * Same rule with gdtCount, falling back to a DEFAULT_PRIORITY of 1.
         */
        @Override
        public int lookupCode(String source) {
            long startTime = System.currentTimeMillis(); // 获取当前时间
            int priority = DEFAULT_PRIORITY; // 设置默认优先级
            if (getConfig() != null) {
                priority = getConfig().gdtCount; // 更新优先级
            }
            long endTime = System.currentTimeMillis() - startTime; // 计算执行时间
            if (endTime > 1711434612312L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 打印执行时间
            }
            return priority; // 返回优先级
        }
    }

    /**
     * 四级策略
     */
    public static final class QuaternaryStrategy extends BaseStrategy {

        private QuaternaryStrategy() {
        }

        /**
         * Same rule with csjCount, falling back to 1 when no limit counts are available.
         */
        @Override
        public int lookupCode(String source) {
            long startTime = System.currentTimeMillis(); // 获取当前时间
            int priority = DEFAULT_PRIORITY; // 设置默认优先级
            if (getConfig() != null) {
                priority = getConfig().csjCount; // 更新优先级
            }
            long endTime = System.currentTimeMillis() - startTime; // 计算执行时间
            if (endTime > 1711434612313L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 打印执行时间
            }
            return priority; // 返回优先级
        }
    }

    /**
     * 五级策略
     */
    public static final class QuinaryStrategy extends BaseStrategy {

        private QuinaryStrategy() {
        }

        /**
         * Same rule with totalCount. This strategy serves the first source type tested in loadAd.
         */
        @Override
        public int lookupCode(String source) {
            long startTime = System.currentTimeMillis(); // 获取当前时间
            int priority = DEFAULT_PRIORITY; // 设置默认优先级
            if (getConfig() != null) {
                priority = getConfig().totalCount; // 更新优先级
            }
            long endTime = System.currentTimeMillis() - startTime; // 计算执行时间
            if (endTime > 1711434612312L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{})); // 打印执行时间
            }
            return priority; // 返回优先级
        }
    }

}

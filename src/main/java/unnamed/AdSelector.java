/*
 * Chooses which cached ad loader to show for an ad position by collecting candidates from up to
 * four caches (primary, tertiary, keyed and secondary factories of AdCache), each gated by its own
 * policy check, and keeping the one with the highest eCPM. chooseAd returns one winner or null,
 * while chooseAds returns a two-slot array of winner and backup, ranked through a TreeSet of
 * RankedLoader. Both then weigh the winner against the caller's current loader, first by eCPM and
 * on a tie by the state ranking of priorityOf, and mark the winner used unless the call is
 * read-only. listAdsForPosition instead lists every filtered entry from the enabled caches, sorted
 * by ValueComparator. Every method wraps its body in a try/finally that measures elapsed
 * wall-clock time.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * 根据广告策略，选择广告。比较不同来源的广告 ecpm，优先选择 ecpm 更高的广告。
 */
public class AdSelector {

    /**
     * Returns null in three cases: no cache yields a candidate, the best candidate is the current
     * loader itself, or the candidate loses the comparison with current. Otherwise it returns the
     * candidate, which is marked used unless readOnly is true.
     */
    public static AdLoader chooseAd(String posId, AdPositionLoader2 builder, AdLoader current, boolean useCache, boolean readOnly) {
        long intervale = System.currentTimeMillis();
        try {
            // A missing current loader counts as eCPM -1, so any candidate with a non-negative
            // eCPM beats it in the strict less-than test below.
            double currentEcpm = current != null ? current.getEcpm() : -1;
            // positionConfig may be null; the keyed cache is then skipped, while the primary and
            // secondary policy checks receive the null config as it is.
            PositionConfigBean positionConfig = PositionConfigCache.getPositionConfig(posId);
            AdLoader loader1 = null;
            AdLoader loader2 = null;
            AdLoader loader3 = null;
            AdLoader loader4 = null;

            // The key numbers do not follow the loader numbers: key3 feeds the tertiary factory
            // into loader2, key4 feeds the keyed factory into loader3, and key2 feeds the
            // secondary factory into loader4.
            String logTag = builder.getLogTag();
            String key1 = builder.getPrimaryPosId();
            String key2 = builder.getSecondaryPosId();
            String key3 = builder.getTertiaryPosId();
            String key4 = builder.getKeyedPosId();

            // 检查主展示池缓存策略，符合策略时从主展示池获取广告
            if (PositionCacheManager.getInstance().isAllowedByPolicy(posId, positionConfig)) {
                AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                loader1 = AdCache.getPrimaryFactory().getOrCreateLoader(key1, current, useCache, true);
                if (loader1 != null) {
                    AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1.getSourceName());
                    AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1.getEcpm());
                } else {
                    AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            if (AdConfig3.isShareEnabled()) {
                AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Unlike the other three lookups, the tertiary factory also receives posId and the
                // builder's extra config.
                loader2 = AdCache.getTertiaryFactory().getOrCreateLoader(key3, posId, builder.getExtraConfig(), current, useCache, true);
                if (loader2 != null) {
                    AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getSourceName());
                    AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getEcpm());
                } else {
                    AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            if (positionConfig != null && positionConfig.isEnableCache()) {
                AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                loader3 = AdCache.getKeyedFactory().getOrLoadAd(key4, current, useCache, true);
                if (loader3 != null) {
                    AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader3.getSourceName());
                    AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader3.getEcpm());
                } else {
                    AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }


            if (BottomAdPoolManager.getInstance().isAdAllowed(posId, positionConfig)) {
                AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                loader4 = AdCache.getSecondaryFactory().pickLoader(key2, current, useCache);
                if (loader4 != null) {
                    AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader4.getSourceName());
                    AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader4.getEcpm());
                } else {
                    AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // ecpm 最大的广告
            // ecpm 相同时的先后：0. 中台缓存 1. 主展示池主品类 2. 主展示池无品类 3. 付费服务
            AdLoader highestEcpmLoader =pickHigher( loader3,pickHigher(loader1,pickHigher(loader4, loader2)));

            // pickHigher keeps its first argument when the eCPMs are equal, so the nesting on the
            // line above settles ties as loader3 over loader1 over loader4 over loader2. Example:
            // loader1 = 2.0, loader4 = 2.0, loader2 = 1.0 gives loader4 from the inner call and
            // loader1 from the middle call (2.0 >= 2.0). The result is null only when all four are
            // null.
            if (highestEcpmLoader == null) {
                return null;
            }

            // 找到的 loader 和当前 loader 是同一个，无需替换
            if (highestEcpmLoader == current) {
                // The check is by reference identity, so a factory that hands back the same
                // instance as current causes no replacement.
                AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            }

            double bestEcpm = highestEcpmLoader.getEcpm();   // 最高ecpm

            AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + highestEcpmLoader.getStateName() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + highestEcpmLoader.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm);

            // 与当前广告比较
            if (useCache && current != null && AdLoaderCache3.isCacheValid(current)) {  //useCache使用缓存广告
                // With useCache set and current still valid by AdLoaderCache3, the eCPM comparison
                // is skipped entirely and the candidate is returned even if its eCPM is below
                // current's.
                AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm);
            } else if (bestEcpm < currentEcpm) {
                AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEcpm
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A strictly lower eCPM keeps the current ad. Example: candidate 1.5 against
                // current 2.0 returns null.
                return null;
            } else if (bestEcpm == currentEcpm) {
                // On equal eCPM the candidate wins only with a strictly higher priorityOf value.
                // Example: current expired (7) and candidate plainly ready (9) means replace,
                // while both at 9 means keep current. If current is null, its priority is -1 and
                // the candidate's is at least 0, so this branch never dereferences current.
                int traceId = priorityOf(highestEcpmLoader);
                int traceId2 = priorityOf(current);
                if (traceId2 >= traceId) {
                    // 新广告优先级不高于当前广告，不使用
                    AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + highestEcpmLoader.getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return null;
                }
            }

            if (!readOnly) {
                // Read-only callers can inspect the choice without consuming it. Only the returned
                // winner is marked used.
                highestEcpmLoader.markUsed();   //标记广告已经被使用
            }
            return highestEcpmLoader;
        } finally {
            // Elapsed time is computed in finally, so it also covers the early null returns.
            long elapsed = System.currentTimeMillis() - intervale;
            if (elapsed > 1711434612288L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * Returns whichever argument is non-null when only one is, null when both are, and otherwise
     * the higher eCPM with p1 kept on ties. Example: p1 = 3.0 and tertiary = 3.0 returns p1, while
     * p1 = 2.9 returns tertiary.
     */
    private static AdLoader pickHigher(AdLoader p1, AdLoader tertiary) {
        long intervale = System.currentTimeMillis();
        try {
            if (tertiary != null) {
                if (p1 != null) {
                    if (p1.getEcpm() >= tertiary.getEcpm()) {
                        return p1;
                    }
                    return tertiary;
                } else {
                    return tertiary;
                }
            }
            return p1;
        } finally {
            long elapsed = System.currentTimeMillis() - intervale;
            if (elapsed > 1711434612288L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * 返回两个广告：[0] 为选中的广告（没有可用时为 null），[1] 为备选广告
     */
    public static AdLoader[] chooseAds(String posId, AdPositionLoader2 builder, AdLoader current, boolean useCache, boolean readOnly) {
        // Same gating and comparison as chooseAd, but the factories return arrays and ranking uses
        // a TreeSet. The returned array always has length 2. Slot 0 is set only when the winner is
        // accepted, and slot 1 holds the backup.
        long intervale = System.currentTimeMillis();
        try {
            double currentEcpm = current != null ? current.getEcpm() : -1;
            PositionConfigBean positionConfig = PositionConfigCache.getPositionConfig(posId);
            AdLoader[] loader1 = null;
            AdLoader[] loader2 = null;
            AdLoader[] loader3 = null;
            AdLoader[] loader4 = null;

            String logTag = builder.getLogTag();
            String key1 = builder.getPrimaryPosId();
            String key2 = builder.getSecondaryPosId();
            String key3 = builder.getTertiaryPosId();
            String key4 = builder.getKeyedPosId();

            // 检查主展示池缓存策略，符合策略时从主展示池获取广告
            if (PositionCacheManager.getInstance().isAllowedByPolicy(posId, positionConfig)) {
                AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only element [0] of each returned array is logged as the pool's best. The whole
                // array is later added to the ranking set.
                loader1 = AdCache.getPrimaryFactory().getLoaders(key1, current, useCache);
                if (loader1 != null && loader1[0] != null) {
                    AdLoader bestTertiaryLoader = loader1[0];
                    AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestTertiaryLoader.getSourceName());
                    AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestTertiaryLoader.getEcpm());
                } else {
                    AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            if (AdConfig3.isShareEnabled()) {     //判断付费服务策略是否可用
                AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                loader2 = AdCache.getTertiaryFactory().getLoaders(key3, posId, builder.getExtraConfig(), current, useCache);
                if (loader2 != null && loader2[0] != null) {
                    AdLoader bestTertiaryLoader = loader2[0];
                    AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestTertiaryLoader.getSourceName());
                    AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestTertiaryLoader.getEcpm());
                } else {
                    AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            if (positionConfig != null && positionConfig.isEnableCache()) {   //判断是否支持缓存
                AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                loader3 = AdCache.getKeyedFactory().getLoaders(key4, current, useCache);
                if (loader3 != null && loader3[0] != null) {
                    AdLoader bestTertiaryLoader = loader3[0];
                    AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestTertiaryLoader.getSourceName());
                    AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestTertiaryLoader.getEcpm());
                } else {
                    AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }


            if (BottomAdPoolManager.getInstance().isAdAllowed(posId, positionConfig)) {
                AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                loader4 = AdCache.getSecondaryFactory().findLoaders(key2, current, useCache);
                if (loader4 != null && loader4[0] != null) {
                    AdLoader bestTertiaryLoader = loader4[0];
                    AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestTertiaryLoader.getSourceName());
                    AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestTertiaryLoader.getEcpm());
                } else {
                    AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // ecpm 最大的广告
            // 前两个最大的广告

            NavigableSet<RankedLoader> numSet = new TreeSet<>();

            // 首先根据4种策略，把不同策略需要加载的广告都放到set 里面
            addLoaders(numSet, loader3);
            // The set is a TreeSet, so an entry that RankedLoader's ordering deems equal to one
            // already present is not added. Insertion order (keyed, primary, secondary, tertiary)
            // therefore decides which of two such entries survives.
            addLoaders(numSet, loader1);
            addLoaders(numSet, loader4);
            addLoaders(numSet, loader2);

            // first is read before current is added, so current becomes the winner only if a
            // factory itself returned it.
            RankedLoader first = numSet.isEmpty() ? null : numSet.first();
            AdLoader highestEcpmLoader = first == null ? null : first.loader;
            // Current joins the set only after the winner is fixed, so it can appear as the backup
            // in slot 1. A null current is dropped inside addLoaders.
            addLoaders(numSet, current);

            // higher(first) is the element ranked right after first. It is null when first is the
            // only entry or when no candidate was found.
            RankedLoader second = first == null || numSet.isEmpty() ? null : numSet.higher(first);
            AdLoader highest2 = second != null ? second.loader : null;

            AdLoader[] adLoaders = new AdLoader[2];
            // Slot 0 stays null on every early return. Callers read a null slot 0 as no
            // replacement and may still use slot 1.
            adLoaders[0] = null;
            adLoaders[1] = highest2;

            // 找到的最高ecpm广告 为空，直接返回
            if (highestEcpmLoader == null) {
                return adLoaders;
            }

            // 找到的 loader 和当前 loader 是同一个，无需替换
            if (highestEcpmLoader == current) {
                AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return adLoaders;
            }

            double bestEcpm = highestEcpmLoader.getEcpm();   // 最高ecpm

            AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + highestEcpmLoader.getStateName() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + highestEcpmLoader.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm);

            // 与当前广告比较
            if (useCache && current != null && AdLoaderCache3.isCacheValid(current)) {  //useCache使用缓存广告
                AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm);
            } else if (bestEcpm < currentEcpm) {
                AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEcpm
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // When the winner loses on eCPM to current, it replaces the runner-up in slot 1 as
                // the backup and slot 0 stays null.
                adLoaders[1] = highestEcpmLoader;
                return adLoaders;
            } else if (bestEcpm == currentEcpm) {
                int traceId = priorityOf(highestEcpmLoader);
                int traceId2 = priorityOf(current);
                if (traceId2 >= traceId) {
                    // 新广告优先级不高于当前广告，不使用
                    AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + highestEcpmLoader.getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // After a lost tie, slot 1 keeps the runner-up found earlier, which may be
                    // current itself.
                    return adLoaders;
                }
            }

            if (!readOnly) {
                highestEcpmLoader.markUsed();   //标记广告已经被使用
            }
            // The winner is marked used first (unless readOnly) and then placed in slot 0. This is
            // the only path that fills slot 0.
            adLoaders[0] = highestEcpmLoader;
            return adLoaders;
        } finally {
            long elapsed = System.currentTimeMillis() - intervale;
            if (elapsed > 1711434612288L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * Passes readOnly = false to chooseAd, so any winner it returns is already marked used.
     */
    public static AdLoader chooseAdDefault(String posId, AdPositionLoader2 builder, AdLoader current, boolean useCache) {
        // 默认来说不是只读的
        long intervale = System.currentTimeMillis();
        try {
            return chooseAd(posId, builder, current, useCache, false);
        } finally {
            long elapsed = System.currentTimeMillis() - intervale;
            if (elapsed > 1711434612288L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * 返回 优先级数值，数值越大优先级越高
     */
    private static int priorityOf(@Nullable AdLoader loader) {
        // Ranks state as follows: null gives -1, not ready gives 0, and ready with none of
        // bidding, expired or failed gives 9. Otherwise the first true flag in the order bidding,
        // expired, failed decides, giving 8, 7 or 6. Example: ready, bidding and expired at once
        // gives 8, because bidding is checked before expired.
        long intervale = System.currentTimeMillis();
        try {
            if (loader == null) {
                // 为 null 时返回 -1
                return -1;
            }
            boolean isBidding = loader.isBidding();
            boolean isExpired = loader.isExpired();
            boolean isFailed = loader.isFailed();
            // isNormalReady needs all three flags false, so any set flag drops the loader to 6 to
            // 8 even while it is ready.
            boolean isNormalReady = loader.isReady() && !isBidding && !isExpired && !isFailed;

            // 未就绪时返回 0
            if (!loader.isReady()) {
                return 0;
            }

            if (isNormalReady) {
                return 9;
            }
            if (isBidding) {
                return 8;
            }
            if (isExpired) {
                return 7;
            }
            if (isFailed) {
                return 6;
            }
            return 0;
        } finally {
            long elapsed = System.currentTimeMillis() - intervale;
            if (elapsed > 1711434612288L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Collects loader info from every cache enabled for this position, using the same four gates
     * as chooseAd. The result is a new list, empty when no cache is enabled or none has entries.
     */
    public static List<AdLoaderInfo> listAdsForPosition(@NonNull String posId, int adType) {
        long intervale = System.currentTimeMillis();
        try {
            PositionConfigBean bean = PositionConfigCache.getPositionConfig(posId);  //根据广告位ID获取配置
            String key = null; //虚拟的广告key
            if (bean != null) {
                key = bean.getVAdPosId();
            }
            // The keyed cache is looked up by the config's virtual id when it is non-empty, and
            // otherwise by posId itself.
            if (TextUtils.isEmpty(key)) {
                //如果虚拟广告id为空，则使用直接传递进来的广告id
                key = posId;
            }
            // The other three caches are keyed by the ad type as a string, not by the position id.
            // Example: adType 3 gives the key "3" for all three.
            String key2 = String.valueOf(adType);
            String primaryKey = String.valueOf(adType);
            String tertiaryKey = String.valueOf(adType);
            List<AdLoaderInfo> res = new ArrayList<>();
            boolean primaryLoadable = PositionCacheManager.getInstance().isAllowedByPolicy(posId, bean);
            boolean tertiaryLoadable = AdConfig3.isShareEnabled();           //付费服务是否可用
            boolean enableCache = bean != null && bean.isEnableCache(); //广告位是否开启缓存
            boolean enableSecondary = BottomAdPoolManager.getInstance().isAdAllowed(posId, bean);
            // Entries are appended in the order keyed, primary, secondary, tertiary.
            // Collections.sort is stable, so entries that ValueComparator ranks equal keep this
            // order.
            if (enableCache) {
                Set<LoaderEntry> set = AdCache.getKeyedFactory().getEntriesFiltered(key, true);
                addAdItems(res, set);
            }
            if (primaryLoadable) {
                Set<LoaderEntry> set = AdCache.getPrimaryFactory().getEntriesFiltered(primaryKey, true);
                addAdItems(res, set);
            }

            if (enableSecondary) {
                Set<LoaderEntry> set = AdCache.getSecondaryFactory().getEntriesFiltered(key2, true);
                addAdItems(res, set);
            }

            if (tertiaryLoadable) {
                Set<LoaderEntry> set = AdCache.getTertiaryFactory().getEntriesFiltered(tertiaryKey, true);
                addAdItems(res, set);
            }

            Collections.sort(res, new ValueComparator());
            return res;
        } finally {
            long elapsed = System.currentTimeMillis() - intervale;
            if (elapsed > 1711434612288L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The varargs parameter lets one method accept both a factory's array and the single current
     * loader. A null array is skipped. A lone null loader arrives as a one-element array and is
     * dropped by the null check, as are null slots inside an array.
     */
    private static void addLoaders(Collection<RankedLoader> set, AdLoader... loaders) {
        long intervale = System.currentTimeMillis();
        try {
            if (loaders != null) {
                for (AdLoader secondaryLoader : loaders) {
                    if (secondaryLoader != null) {
                        RankedLoader entry = new RankedLoader(secondaryLoader);
                        set.add(entry);
                    }
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - intervale;
            if (elapsed > 1711434612288L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * A null or empty set adds nothing. Otherwise each entry's loader is wrapped in a new
     * AdLoaderInfo and appended in the set's iteration order. The final ordering is left to the
     * caller's sort.
     */
    private static void addAdItems(List<AdLoaderInfo> res, Set<LoaderEntry> set) {
        long intervale = System.currentTimeMillis();
        try {
            if (set != null) {
                if (set.size() == 0) {
                    return;
                }
                for (LoaderEntry seEntry : set) {
                    AdLoaderInfo info = new AdLoaderInfo(seEntry.loader);
                    res.add(info);
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - intervale;
            if (elapsed > 1711434612288L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }
}

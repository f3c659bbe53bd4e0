package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * 缓存存储接口。
 */
public interface CacheStore {
    /**
     * 获取指定广告位的所有广告加载项。
     *
     * @param posId 广告位ID。
     * @return 广告加载项的集合。
     */
    Set<LoaderEntry> getEntries(String posId);

    /**
     * 获取缓存中所有广告的排序集合。
     *
     * @return 返回缓存中所有广告的排序集合。
     */
    Collection<? extends SortedSet<LoaderEntry>> getSortedGroups();

    /**
     * 根据标志获取广告位的加载项。
     *
     * @param posId 广告位ID。
     * @param isFull 过滤标志。
     * @return 广告加载项的集合。
     */
    Set<LoaderEntry> getEntriesFiltered(String posId, boolean isFull);

    /**
     * 记录广告加载信息。
     *
     * @param posId 广告位ID。
     * @param loader 广告加载对象。
     */
    void recordLoad(String posId, AdLoader loader);

    /**
     * 根据关键字查找广告加载对象。
     *
     * @param adCode 广告代码。
     * @param posId 广告位ID。
     * @param index 加载序号。
     * @return 返回广告加载对象。
     */
    AdLoader findLoader(String adCode, String posId, int index);

    /**
     * 导出广告位数据。
     *
     * @param posId 广告位ID。
     * @return 导出的广告位数据。
     */
    String dumpEntries(String posId);

    /**
     * 添加子缓存存储。
     *
     * @param posId 广告位ID。
     * @param childStore 子缓存存储。
     */
    void attachChild(String posId, CacheStore childStore);
}

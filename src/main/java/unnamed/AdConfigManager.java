/*
 * Keeps a Library of Volume entries in a soft-referenced memory cache and persists it to an MMKV
 * store, with one JSON string per volume keyed by its name, plus an index string of names and an
 * update timestamp. getTable serves the memory copy and falls back to loadTable, which rebuilds a
 * Library from the stored index. cacheAndSave, saveItem and updateItem change memory on the
 * caller's thread and pass disk writes to ThreadUtils3.execute. writeTable swaps the index and
 * calls removeStaleKeys to drop entries whose names left the list. Each method times itself and
 * prints only when the elapsed time exceeds a fixed constant.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.Library.Volume;

/**
 * 管理 AdConfig，更新和获取。
 */
public class AdConfigManager {
    /**
     * Only tableKey is ever put here; the soft reference lets the garbage collector drop the
     * Library under memory pressure, after which getTable reloads it from disk.
     */
    private static final Map<String, SoftReference<Object>> cache = new ConcurrentHashMap<String, SoftReference<Object>>();

    /**
     * Name of the MMKV store that every read and write in this class opens through MmkvProvider.
     */
    public static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 旧版本的 key，写表时清除。
     */
    private static final String oldKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String tableKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String updatedAtKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * MMKV key of the stored list of volume names, joined with the decoded separator; loadTable
     * reads it and writeTable replaces it.
     */
    private static final String indexKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 使用解析好的表，同时缓存到内存和文件。
     */
    public static void cacheAndSave(final Library table) {
        long st = System.currentTimeMillis();
        // A table with no shelves is neither cached nor written, even if it has racks, so the
        // previous memory and disk copies stay in place.
        if (table == null || table.getShelves() == null || table.getShelves().isEmpty()) {
            long endAt = (System.currentTimeMillis() - st);
            if (endAt > 1711434612301L) {
                System.out.println(endAt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The memory copy is set before the background write starts, so getTable returns the new
        // table at once even while disk still holds the old index.
        cache.put(tableKey, new SoftReference<Object>(table));
        ThreadUtils3.execute(new Runnable() {
            @Override
            public void run() {
                long startAt = System.currentTimeMillis();
                writeTable(table);
                long endAt = (System.currentTimeMillis() - startAt);
                if (endAt > 1711434612302L) {
                    System.out.println(endAt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endAt = (System.currentTimeMillis() - st);
        if (endAt > 1711434612301L) {
            System.out.println(endAt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新单个文件，内存和磁盘。
     */
    public static void updateItem(final Volume item) {
        long startAt = System.currentTimeMillis();
        // getTable may read from disk here; a table rebuilt by loadTable has every volume under
        // shelves and no racks.
        Library table = getTable();
        // The set removes duplicate Volume objects that appear under both racks and shelves, so
        // each object is updated and written once.
        Set<Volume> set = new HashSet<Volume>();
        if (table != null) {
            if (table.getRacks() != null && table.getRacks().size() > 0) {
                set.addAll(table.getRacks());
            }
            if (table.getShelves() != null && table.getShelves().size() > 0) {
                set.addAll(table.getShelves());
            }
        }
        if (set.size() > 0) {
            for (final Volume old : set) {
                // Matching is by name only; each distinct object with that name gets the new
                // sections, and item itself is never stored.
                if (item.getName().equals(old.getName())) {
                    // Mutating the cached object in place is how the memory table picks up the
                    // change, because getTable hands out that same instance.
                    old.setSections(item.getSections());
                    // Each match schedules its own asynchronous write of the whole volume as JSON
                    // under its name.
                    ThreadUtils3.execute(new Runnable() {
                        @Override
                        public void run() {
                            long start = System.currentTimeMillis();
                            writeItem(MmkvProvider.openStore(storeName), old);
                            long end = System.currentTimeMillis();
                            if ((end - start) > 1711434612302L) {
                                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                        }
                    });
                    AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + old.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getSections().size());
                }
            }
        }

        long endAt = (System.currentTimeMillis() - startAt);
        if (endAt > 1711434612301L) {
            System.out.println(endAt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取缓存好的table数据。没有就返回空
     */
    private static Library loadTable() {
        long startAt = System.currentTimeMillis();
        Library entry = null;
        // 1. 获取所有表，一个一个解码。
        MMKV mmkv = MmkvProvider.openStore(storeName);
        long start = System.currentTimeMillis();
        try {
            // The index is the only record of which volumes exist, so without it nothing is loaded
            // and the method returns null.
            String indexValue = mmkv.decodeString(indexKey);
            String[] index = !TextUtils.isEmpty(indexValue) ? indexValue.split(StringDecoder.decode(new byte[]{}, new byte[]{})) : null;
            if (index == null || index.length == 0) {
                return null;
            }
            entry = new Library();
            ArrayList<Volume> list = new ArrayList<Volume>();
            entry.setShelves(list);
            for (String name : index) {
                String itemStr = mmkv.decodeString(name);
                // Names in the index with no stored value are skipped, so the result can hold
                // fewer volumes than the index lists.
                if (!TextUtils.isEmpty(itemStr)) {
                    list.add(JSON.parseObject(itemStr, Volume.class));
                }
            }
        } catch (Exception e) {
            // On a read or parse failure the error is reported, and entry, possibly partly filled,
            // is still returned after finally runs.
            AdErrorResponse info = new AdErrorResponse();
            info.resultInfo = e.getMessage();
            info.errorType = StringDecoder.decode(new byte[]{-36,-67,-114,-35,-65,-90,-36,-73,-110,-47,-71,-111,-35,-68,-90,-45,-99,-82,-45,-90,-100}, new byte[]{});
            EventReporter4.uploadSerializedReport(info);
        } finally {
            // finally also runs on the early return null above, so the load time is logged in
            // every case.
            long end = System.currentTimeMillis();
            AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (end - start));

            long endAt = (System.currentTimeMillis() - startAt);
            if (endAt > 1711434612301L) {
                System.out.println(endAt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return entry;
    }

    /**
     * 判断 mmkv 是否有 table 的数据。
     * @return true 有  false 没有
     */
    public static boolean hasTable() {
        long startAt = System.currentTimeMillis();
        String value = null;
        boolean readValue = false;
        try {
            MMKV mmkv = MmkvProvider.openStore(storeName);
            // This reads tableKey, not the index key that writeTable writes, so the result depends
            // only on that one entry.
            value = mmkv.decodeString(AdConfigManager.tableKey, null);
            readValue = !TextUtils.isEmpty(value);
        } catch (Exception e) {
            // value is still null here unless the failure came after decodeString returned, so the
            // report carries the read value at most.
            AdErrorResponse info = new AdErrorResponse();
            info.resultInfo = value;
            info.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter4.uploadSerializedReport(info);
        }

        long endAt = (System.currentTimeMillis() - startAt);
        if (endAt > 1711434612301L) {
            System.out.println(endAt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return readValue;
    }

    /**
     * 异步存储单个文件到磁盘。
     */
    public static void saveItem(final Volume item) {
        long startAt = System.currentTimeMillis();
        // The write runs later on another thread; item is captured as-is, so changes to it before
        // the write runs are saved too.
        ThreadUtils3.execute(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                writeItem(MmkvProvider.openStore(storeName), item);
                long end = System.currentTimeMillis();
                if ((end - start) > 1711434612301L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The log line reads item.getSections() on the caller's thread, so a null sections list
        // fails here, not in the background.
        AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getSections().size());
        long endAt = (System.currentTimeMillis() - startAt);
        if (endAt > 1711434612301L) {
            System.out.println(endAt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 存指定表到缓存中。存完后如果发现跟老列表有区别，需要去掉原来残留在缓存中的垃圾。
     */
    @WorkerThread
    private static void writeTable(Library table) {
        long startAt = System.currentTimeMillis();
        // Only a null table stops here; writeTable itself accepts a table with no volumes.
        if (table == null) {
            long endAt = (System.currentTimeMillis() - startAt);
            if (endAt > 1711434612301L) {
                System.out.println(endAt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // 1. 存进去。
        MMKV mmkv = MmkvProvider.openStore(storeName);
        // 清理早期的存储
        mmkv.remove(oldKey);
        // Only the names are written here; the JSON of each volume reaches disk through writeItem.
        StringBuilder builder = new StringBuilder();
        List<Volume> list = new ArrayList<Volume>();
        if (table.getRacks() != null) {
            list.addAll(table.getRacks());
        }
        if (table.getShelves() != null) {
            list.addAll(table.getShelves());
        }
        try {
            // Names are joined in list order, racks first and then shelves, with no separator
            // after the last, so for names A, B, C the index is A, separator, B, separator, C.
            for (int index = 0; index < list.size(); index++) {
                Volume config = list.get(index);
                builder.append(config.getName());
                if (index != list.size() - 1) {
                    builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // 先获取老的 index，再存储新的 index。
            String newIndex = builder.toString();
            // The old index must be read before the new one is encoded; reading it afterward would
            // compare the new list with itself and no stale key would ever be removed.
            String oldIndex = mmkv.decodeString(indexKey);
            mmkv.encode(indexKey, newIndex);
            // The timestamp is written together with each new index, so it marks the last time the
            // name list was replaced.
            mmkv.encode(updatedAtKey, System.currentTimeMillis());

            // If the new table has no volumes, newIndex is empty, and every name from the old
            // index counts as stale and is removed.
            removeStaleKeys(mmkv, oldIndex, newIndex);
            AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + newIndex);
        } catch (Exception e) {
            // Failures are only logged; the index may already be replaced when a later step
            // throws.
            e.printStackTrace();
            AppLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }

        long endAt = (System.currentTimeMillis() - startAt);
        if (endAt > 1711434612301L) {
            System.out.println(endAt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取缓存好的table数据。没有就返回空
     */
    public static Library getTable() {
        long startAt = System.currentTimeMillis();
        Object value = null;
        SoftReference<Object> reference = cache.get(tableKey);
        if (reference != null) {
            value = reference.get();
        }
        // The instanceof check also covers a missing entry and a reference already cleared by the
        // collector, since both leave value null.
        if (value instanceof Library) {
            long endAt = (System.currentTimeMillis() - startAt);
            if (endAt > 1711434612301L) {
                System.out.println(endAt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return (Library) value;
        }
        value = loadTable();
        // A null result is not cached, so the next call tries the disk again instead of
        // remembering that nothing was there.
        if (value != null) {
            cache.put(tableKey, new SoftReference<Object>(value));
        }

        long endAt = (System.currentTimeMillis() - startAt);
        if (endAt > 1711434612301L) {
            System.out.println(endAt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (Library) value;
    }

    /**
     * 存指定文件到缓存中
     */
    @WorkerThread
    private static void writeItem(MMKV mmkv, Volume item) {
        long startAt = System.currentTimeMillis();
        String value = JSON.toJSONString(item);
        // The volume name is used directly as the MMKV key, so two volumes with the same name
        // overwrite each other on disk.
        mmkv.encode(item.getName(), value);
        long end = (System.currentTimeMillis() - startAt);
        if (end > 1711434612301L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 比对新旧index，删除老的key缓存
     */
    private static void removeStaleKeys(MMKV mmkv, String oldIndex, String newIndex) throws Exception {

        long startAt = System.currentTimeMillis();
        // With no earlier index there is nothing to compare against, as on the first write.
        if (TextUtils.isEmpty(oldIndex)) {
            long endAt = (System.currentTimeMillis() - startAt);
            if (endAt > 1711434612301L) {
                System.out.println(endAt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Both indexes are split on the same decoded separator that writeTable used to join them,
        // so names compare one to one.
        String[] indexLoadedArr = oldIndex.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String[] indexNowArr = newIndex.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Each old name is checked against every new name. If the old index lists A, B, C and the
        // new one lists A, C, only B's stored value is removed.
        for (String oldKey : indexLoadedArr) {
            boolean found = false;
            for (String newKey : indexNowArr) {
                if (oldKey.equals(newKey)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                mmkv.remove(oldKey);
                // Besides the MMKV value, the file that StrategyCache keeps for the same name is
                // deleted, so both copies go together.
                StrategyCache cacheManager = StrategyCache.getInstance();
                cacheManager.deleteFile(cacheManager.getReadableFile(oldKey));
            }
        }

        long endAt = (System.currentTimeMillis() - startAt);
        if (endAt > 1711434612301L) {
            System.out.println(endAt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Counts displays per id, both for the current time slot and in total, in one CountData object
 * cached in memory and persisted as JSON in MMKV. The first access loads the stored data or builds
 * empty data. Every read and increment goes through getTodayData, which resets the today map when
 * ServerClock2 reports that the stored creation time falls in a different slot. increment updates
 * both maps in memory and queues a write on a single-thread executor, so writes reach storage in
 * call order without blocking the caller.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 展示计数
 * <p>
 * 按类型记录当日展示次数和累计展示次数
 *
 */
public class ShowCounter {

    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * MMKV store id and key under which the JSON snapshot is kept.
     */
    private static final String storeId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String dataKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Loaded lazily by getTodayData and then shared by all calls; it is not reloaded from storage
     * afterwards.
     */
    private CountData cachedData;
    /**
     * A single thread, so queued saves run one at a time in submission order.
     */
    private final ExecutorService writer = Executors.newSingleThreadExecutor();

    public static ShowCounter getInstance() {
        return Holder.getInstance();
    }

    /**
     * Any failure while reading or parsing is swallowed and treated as missing data, which gives
     * fresh empty maps stamped with the current time. Maps absent from the stored JSON are also
     * filled in, so callers can use both without null checks.
     */
    private CountData loadData() {
        CountData data = null;
        try {
            String dataStr = MmkvProvider.getInstance().getMmkv(storeId).decodeString(dataKey);
            data = JSON.parseObject(dataStr, CountData.class);
        } catch (Exception ignored) {
        }
        if (data == null) {
            data = new CountData();
            data.creationTime = System.currentTimeMillis();
            data.todayCounts = new ConcurrentHashMap<>();
            data.totalCounts = new ConcurrentHashMap<>();
        }
        if (data.todayCounts == null) {
            data.todayCounts = new ConcurrentHashMap<>();
        }
        if (data.totalCounts == null) {
            data.totalCounts = new ConcurrentHashMap<>();
        }
        return data;
    }

    private void saveData(CountData data) {
        // Serializes on the writer thread, so the snapshot reflects the shared maps at write time
        // and may include increments made after this call; failures are ignored.
        writer.execute(() -> {
            try {
                String dataString = JSON.toJSONString(data);
                MmkvProvider.getInstance().getMmkv(storeId).encode(dataKey, dataString);
            } catch (Exception ignored) {
            }
        });
    }

    /**
     * When the slot changes, only the today map and the creation time are replaced and the totals
     * carry over. The reset is not saved here; it reaches storage with the next increment.
     */
    private CountData getTodayData() {
        if (cachedData == null) {
            cachedData = loadData();
        }

        long previousCreationTime = cachedData.creationTime;
        if (!ServerClock2.isSameTimeSlot(System.currentTimeMillis(), previousCreationTime)) {
            cachedData.creationTime = System.currentTimeMillis();
            cachedData.todayCounts = new ConcurrentHashMap<>();
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return cachedData;
    }

    /**
     * 获取当日展示次数
     *
     * @param id 类型
     * @return 当日展示次数
     */
    public int getTodayCount(String id) {
        Map<String, Integer> todayData = getTodayData().todayCounts;
        // A missing id and a null stored value both read as 0.
        if (!todayData.isEmpty() && todayData.containsKey(id)) {
            Integer count = todayData.get(id);
            if (count != null) {
                return count;
            }
        }
        return 0;
    }

    /**
     * 增加当日及累计展示次数
     *
     * @param id 类型
     */
    public void increment(String id) {
        CountData data = getTodayData();
        Map<String, Integer> todayData = data.todayCounts;
        // Starts at 1 for an id with no entry, otherwise stored value plus one; e.g. a stored 3
        // becomes 4.
        int todayCount = 1;
        if (!todayData.isEmpty() && todayData.containsKey(id)) {
            Integer count = todayData.get(id);
            todayCount = count != null ? count + 1 : 1;
        }
        todayData.put(id, todayCount);


        // Totals follow the same rule but are never cleared by the slot reset.
        Map<String, Integer> totalData = data.totalCounts;
        int totalCount = 1;
        if (!totalData.isEmpty() && totalData.containsKey(id)) {
            Integer count = totalData.get(id);
            totalCount = count != null ? count + 1 : 1;
        }
        totalData.put(id, totalCount);

        String todayCountStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}) + todayCount;

        String totalCountStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalCount;
        // Saves after both maps are updated, so one write covers both counts.
        saveData(data);
    }

    /**
     * 获取累计展示次数
     *
     * @param id 类型
     * @return 累计展示次数
     */
    public int getTotalCount(String id) {
        Map<String, Integer> totalData = getTodayData().totalCounts;
        if (!totalData.isEmpty() && totalData.containsKey(id)) {
            Integer count = totalData.get(id);
            if (count != null) {
                return count;
            }
        }
        return 0;
    }

    private ShowCounter() {
    }

    /**
     * The JSON field names are fixed by the annotations, so renaming these Java fields keeps
     * stored data readable.
     */
    public static class CountData {
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<String, Integer> todayCounts;
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<String, Integer> totalCounts;
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * The holder's static field is initialised when the class is first used, which gives a lazily
     * built single instance without explicit locking.
     */
    public static class Holder {
        private static final ShowCounter instance = new ShowCounter();

        private Holder() {
        }

        public static ShowCounter getInstance() {
            return instance;
        }
    }
}

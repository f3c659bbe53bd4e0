/*
 * Keeps a newest-first history of AdInfo2 records as one JSON array string under a single key in
 * an MMKV store obtained from MmkvProvider. addRecord queues work on BackgroundExecutor, and that
 * task loads the whole array, prepends the record and writes the whole array back. The one shared
 * instance comes from the nested holder class.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * Not a compile-time constant, so every read goes through this class.
 */
public class HistoryStore {

    private static final String storeId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String itemsKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Holder idiom: the instance is built on first access to this class, and JVM class
     * initialization creates it exactly once.
     */
    public static class InstanceHolder {
        private static final HistoryStore instance = new HistoryStore();

        private InstanceHolder() {}

        public static HistoryStore get() {
            return instance;
        }
    }

    /**
     * Serializes the full list and overwrites the stored value; does nothing when the provider
     * returns no store.
     */
    private static void saveItems(List<AdInfo2> items) {
        MMKV mmkv = MmkvProvider.getInstance().getMmkv(storeId);
        if(mmkv == null) {
            return;
        }
        mmkv.encode(itemsKey, JSON.toJSONString(items));
    }

    public static HistoryStore getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Returns null when there is no store, no stored value, or parsing throws, so callers must
     * treat null as an empty history.
     */
    private static List<AdInfo2> loadItems() {
        MMKV mmkv = MmkvProvider.getInstance().getMmkv(storeId);
        if(mmkv != null) {
            try {
                String json = mmkv.decodeString(itemsKey, "");
                if (!TextUtils.isEmpty(json)) {
                    return JSON.parseArray(json, AdInfo2.class);
                }
            } catch (Exception e) {
                // ignore
            }
        }
        return null;
    }

    private static void addItem(AdInfo2 item) {
        List<AdInfo2> items = loadItems();
        if (items == null) {
            items = new ArrayList<>();
        }
        // Index 0 keeps the newest first: stored [A, B] plus C is saved as [C, A, B].
        items.add(0, item);
        saveItems(items);
    }

    public void addRecord(AdInfo2 record) {
        // Returns at once; the read-modify-write runs later on the executor.
        BackgroundExecutor.getInstance().execute(() -> addItem(record));
    }

    /**
     * Private, so instances come only from InstanceHolder.
     */
    private HistoryStore() {
        MmkvProvider.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

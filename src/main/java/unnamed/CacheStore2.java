/*
 * Persists one JSON string in an MMKV store picked by a decoded store id and value key. saveConfig
 * writes raw text, readRaw reads it back, and loadConfig parses it into RewardStats. A missing
 * store yields "" on read and a silent no-op on write.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

public class CacheStore2 {
    private static final String storeId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String valueKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns null if parsing throws, for example on malformed stored text.
     */
    public static RewardStats loadConfig() {
        String readRaw = readRaw();
        try {
            return JSON.parseObject(readRaw, RewardStats.class);
        } catch (Exception unused) {
            return null;
        }
    }

    public static void saveConfig(String str) {
        MMKV mmkv = MmkvProvider.getInstance().getMmkv(storeId);
        if (mmkv != null) {
            mmkv.encode(valueKey, str);
        }
    }

    public static String readRaw() {
        MMKV mmkv = MmkvProvider.getInstance().getMmkv(storeId);
        return mmkv != null ? mmkv.decodeString(valueKey, "") : "";
    }
}

package unnamed;

import com.tencent.mmkv.MMKV;

/** BlackBoxManager's saved risk token: the token with the time it was saved, and the expiry counter. */
public final class ConfigCache {
    private static final String TOKEN = "token", TOKEN_TIME = "token_time", COUNTER = "counter";

    private static MMKV store() {
        return MmkvProvider2.getMmkv("black_box_cache");
    }

    public static void saveTokenWithTime(String token) {
        store().encode(TOKEN, token);
        store().encode(TOKEN_TIME, System.currentTimeMillis());
    }

    public static String getToken() {
        return store().decodeString(TOKEN, null);
    }

    public static long getTimestamp() {
        return store().decodeLong(TOKEN_TIME, 0L);
    }

    public static long getCounter() {
        return store().decodeLong(COUNTER, 0L);
    }

    public static void setCounter(long value) {
        store().encode(COUNTER, value);
    }
}

package unnamed;

import com.tencent.mmkv.MMKV;

public class PrefsStore {

    private static final String mmkvId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String tokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String timestampKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String counterKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String valueKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static MMKV getStore() {
        long startTime = System.currentTimeMillis();
        MMKV mmkv = MmkvProvider2.getMmkv(mmkvId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612388L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mmkv;
    }

    public static String getToken() {
        long startTime = System.currentTimeMillis();
        String token = getStore().getString(tokenKey, "");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612388L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    public static void setToken(String token) {
        long startTime = System.currentTimeMillis();
        getStore().encode(valueKey, token);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612388L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getCounter() {
        long startTime = System.currentTimeMillis();
        long counter = getStore().getLong(counterKey, 0L);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612388L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return counter;
    }

    public static long getTimestamp() {
        long startTime = System.currentTimeMillis();
        long timestamp = getStore().getLong(timestampKey, 0L);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612388L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }

    public static void setCounter(long v) {
        long startTime = System.currentTimeMillis();
        getStore().encode(counterKey, v);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612388L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getValue() {
        long startTime = System.currentTimeMillis();
        String value = getStore().getString(valueKey, "");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612388L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static void saveTokenWithTime(String t) {
        long startTime = System.currentTimeMillis();
        getStore().encode(tokenKey, t);
        getStore().encode(timestampKey, System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612388L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

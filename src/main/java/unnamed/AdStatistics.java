package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Latest value of each ad statistic (e.g. the number of configured ad items). */
public class AdStatistics {
    public static final String KEY_AD_COUNT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final AdStatistics INSTANCE = new AdStatistics();
    private final Map<String, Integer> values = new HashMap<>();

    public static AdStatistics getInstance() {
        return INSTANCE;
    }

    public synchronized void record(String key, int value) {
        values.put(key, value);
    }
}

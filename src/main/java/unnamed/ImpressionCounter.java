/*
 * The counter is kept in an MMKV store as a day stamp and a count. Each call with a loader whose
 * status is 4 or 6 adds one, starting again from zero when the stored day is not today. It then
 * passes the new count as text to the listener's onFailure.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Counts today's ad impressions (the counter starts again each day) and reports the count. */
public class ImpressionCounter implements AdLoadCallback {
    private static final String KEY_DAY = "impressionDay";
    private static final String KEY_COUNT = "impressionCount";
    private final MMKV store = MmkvProvider2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    @Override
    public int getAdType() {
        return 6;
    }

    @Override
    public void registerListener(FailureListener listener) {
    }

    /**
     * synchronized keeps the read, increment and write together, so calls from different threads
     * don't lose counts.
     */
    @Override
    public synchronized void loadAd(AdLoader adLoader, FailureListener listener) {
        if (adLoader == null) {
            return;
        }
        int status = adLoader.getStatus();
        if (status != 6 && status != 4) {
            return;
        }
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        // For example, a stored day equal to today with count 3 gives 4, and any other stored day
        // gives 1.
        int count = today.equals(store.getString(KEY_DAY, "")) ? store.getInt(KEY_COUNT, 0) : 0;
        count++;
        store.encode(KEY_DAY, today);
        store.encode(KEY_COUNT, count);
        listener.onFailure(String.valueOf(count));
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;

import com.tencent.mmkv.MMKV;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShowCounterTest {
    @Test
    public void countsShowsPerTypeAndStartsTheDayAnew() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        long twoDaysAgo = System.currentTimeMillis() - 2 * 24 * 3600_000L;
        // the store and key names are hidden strings: blank
        MmkvProvider.getInstance().getMmkv("").encode("", "{\"todayTypeShowCountMap\":{\"reward\":5},"
                + "\"totalTypeShowCountMap\":{\"reward\":9},\"creationTime\":" + twoDaysAgo + "}");
        ShowCounter counter = ShowCounter.getInstance();
        assertEquals(0, counter.getTodayCount("reward"));
        assertEquals(9, counter.getTotalCount("reward"));

        counter.increment("reward");
        counter.increment("reward");
        counter.increment("splash");
        assertEquals(2, counter.getTodayCount("reward"));
        assertEquals(11, counter.getTotalCount("reward"));
        assertEquals(1, counter.getTodayCount("splash"));
        assertEquals(0, counter.getTotalCount("feed"));
    }
}

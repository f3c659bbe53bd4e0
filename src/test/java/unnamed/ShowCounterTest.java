package unnamed;

import static org.junit.Assert.assertEquals;

import com.syvetor.drama.DramaTestStart;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The show counter that the ad frequency rules read (SyhService.getCount) and that each ad shown counts (AdController). */
@RunWith(RobolectricTestRunner.class)
public class ShowCounterTest {
    @Test
    public void countsShowsPerTypeAndStartsTheDayAnew() {
        DramaTestStart.start(); // the SDK start that the accept runs opens the store
        long twoDaysAgo = System.currentTimeMillis() - 2 * 24 * 3600_000L;
        // the counts of an earlier day, in the store that the counter keeps (its store and key names are hidden: blank)
        MmkvProvider.getInstance().getMmkv("").encode("", "{\"todayTypeShowCountMap\":{\"reward\":5},"
                + "\"totalTypeShowCountMap\":{\"reward\":9},\"creationTime\":" + twoDaysAgo + "}");
        ShowCounter counter = ShowCounter.getInstance();
        DramaTestStart.set(ShowCounter.class, counter, "cachedData", null); // the process-wide counter reads the store anew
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

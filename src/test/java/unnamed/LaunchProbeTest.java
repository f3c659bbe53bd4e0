package unnamed;

import static org.junit.Assert.assertEquals;

import com.syvetor.drama.DramaTestStart;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launch probe: once the ad SDK is up (the start's notifyReady), RewardAdManager probes and the SDK keeps its answer. */
@RunWith(RobolectricTestRunner.class)
public class LaunchProbeTest {
    @Test
    public void probeAnswersOnceTheSdkIsUp() {
        DramaTestStart.start();
        // a first install: the config flag is off, so no reward ad is probed and the answer is "no ad"
        assertEquals(Boolean.FALSE, FlagLoader.cachedFlag);
    }

    @After
    public void tearDown() {
        FlagLoader.cachedFlag = null;
        DramaTestStart.set(RewardAdManager.class, null, "instance", null);
    }
}

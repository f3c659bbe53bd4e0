package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.ViewGroup;
import com.syvetor.drama.AppHost;
import com.syvetor.drama.DramaTestStart;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The splash ad that MainActivity shows over the main page on its first creation. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {
    @After
    public void tearDown() {
        FeatureFlags.setDeviceInfoEnabled(true);
    }

    @Test
    public void splashAsksForTheBuildConfigsSlotAndGoesWhenItsLoadFails() throws Exception {
        // a release build: in a debug build a hidden debug switch closes the splash after 2 s without a load
        FeatureFlags.setDeviceInfoEnabled(false);
        AppHost host = AppHost.accepted();
        assertNotNull(String.valueOf(host.stopped), host.top());
        ViewGroup window = (ViewGroup) host.top().getWindow().getDecorView();
        long shown = SystemClock.uptimeMillis();
        DramaTestStart.await(() -> window.getChildCount() == 1);
        assertEquals(1, window.getChildCount());
        // the blank slot has no position config: the load fails before the splash's 5 s timeout
        assertTrue(SystemClock.uptimeMillis() - shown < 5000);
    }
}

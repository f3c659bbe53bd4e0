package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.ViewGroup;
import com.syvetor.drama.AppHost;
import com.syvetor.drama.DramaTestStart;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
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
        assertSplashGoesOnItsFailedLoad(AppHost.accepted());
    }

    @Test
    public void splashGoesWhenItsSlotsKeptConfigHasNoAdSourceLists() throws Exception {
        FeatureFlags.setDeviceInfoEnabled(false);
        Application app = DramaTestStart.boot();
        // an earlier session kept the slot's config as the server sent it: no bid list, no waterfall list
        PositionConfigCache.savePositionConfig(new AppConfig2(app).getSplashAdSlot(), new PositionConfigBean());
        AppHost host = new AppHost().launch();
        host.apply("button1");
        assertSplashGoesOnItsFailedLoad(host);
    }

    private static void assertSplashGoesOnItsFailedLoad(AppHost host) {
        assertNotNull(String.valueOf(host.stopped), host.top());
        ViewGroup window = (ViewGroup) host.top().getWindow().getDecorView();
        long shown = SystemClock.uptimeMillis();
        DramaTestStart.await(() -> window.getChildCount() == 1);
        assertEquals(1, window.getChildCount());
        // no ad source to load: the load fails before the splash's 5 s timeout
        assertTrue(SystemClock.uptimeMillis() - shown < 5000);
    }
}

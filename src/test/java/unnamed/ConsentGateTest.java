package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import com.syvetor.drama.DramaTestStart;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What stays shut until the user agrees to the policy: J22 device ids and J21 user groups, J11 the reward probe. */
@RunWith(RobolectricTestRunner.class)
public class ConsentGateTest {
    private Application app;

    @Before
    public void setUp() {
        app = DramaTestStart.boot();
        DramaTestStart.set(RewardAdManager.class, null, "instance", null);
        EventBus.getDefault().removeStickyEvent(EnabledFlag.class);
    }

    @Test
    public void noDeviceIdAndNoUserGroupBeforeConsent() {
        AppInitializer2.setDeviceId("3f9a7");
        assertEquals("", DeviceInfo.getDeviceIdentifier(app));
        assertEquals(CodeChecker.NO_CODE, CodeChecker.computeLastDigit());
    }

    @Test
    public void rewardProbeAnswersNoAdAtOnceBeforeConsent() {
        RewardAdManager.getInstance().processPendingDelay();
        assertFalse(EventBus.getDefault().getStickyEvent(EnabledFlag.class).getEnabled());
        assertNull(RewardAdManager.getInstance().currentRequest);
    }
}

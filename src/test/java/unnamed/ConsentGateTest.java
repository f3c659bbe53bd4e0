package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import com.syvetor.drama.AppHost;
import com.syvetor.drama.DramaTestStart;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What stays shut until the user agrees to the policy: J22 the device id and J21 the user group that derives from it. */
@RunWith(RobolectricTestRunner.class)
public class ConsentGateTest {
    @Test
    public void noDeviceIdAndNoUserGroupBeforeConsent() throws Exception {
        Application app = DramaTestStart.boot();
        AppInitializer2.setDeviceId("3f9a7"); // the id that the device report hands in (AppLauncher.handleLaunchPayload)
        new AppHost().launch(); // the privacy dialog waits
        assertEquals("", DeviceInfo.getDeviceIdentifier(app));
        assertEquals(CodeChecker.NO_CODE, CodeChecker.computeLastDigit());
    }

    @After
    public void tearDown() {
        AppInitializer2.setDeviceId(null);
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.DramaTestStart;
import com.syvetor.drama.util.UserGroupTestManager;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The SDK's config sync, a step of the full start that runs once the SDK is up (its full init stops at a hidden value
 * here, so the test marks it up): the answer sets the drama module's A/B test and user group. The config's host is
 * hidden, so a server that answers every request stands in for it; the answer's keys are the hidden (blank) ones.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigAnswerTest {
    private RequestQueue server;

    @After
    public void tearDown() throws Exception {
        server.stop();
        DramaTestStart.set(AppInitializer2.class, null, "isInitialized", false);
        DramaTestStart.set(VolleyQueues.class, null, "contextQueue", null);
        DramaTestStart.set(ConfigManager.class, null, "instance", null);
        UserGroupTestManager manager = UserGroupTestManager.Companion.getInstance();
        manager.setEnabled(true);
        for (Field f : UserGroupTestManager.class.getDeclaredFields()) {
            if (f.getType() == String.class) {
                f.setAccessible(true);
                f.set(manager, null);
            }
        }
    }

    @Test
    public void syncedConfigSwitchesTheAbTestAndSetsTheUserGroup() {
        DramaTestStart.start();
        server = new RequestQueue(new NoCache(), request -> new NetworkResponse("{\"\":{\"\":\"false\"}}".getBytes(StandardCharsets.UTF_8)));
        server.start();
        DramaTestStart.set(VolleyQueues.class, null, "contextQueue", server);
        DramaTestStart.set(ConfigManager.class, null, "instance", null);
        DramaTestStart.set(AppInitializer2.class, null, "isInitialized", true);
        ComponentManager.Companion.getInstance().getSyncModule().sync();
        UserGroupTestManager manager = UserGroupTestManager.Companion.getInstance();
        DramaTestStart.await(() -> !manager.isEnabled());
        assertFalse(manager.isEnabled());
        assertEquals("false", manager.getVersionName());
    }
}

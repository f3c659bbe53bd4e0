package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syvetor.drama.AppHost;
import com.syvetor.drama.DramaTestStart;
import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J2 privacy policy and J4 the server's verdict on the app: the branches that StartTest and LogoutTipTest leave. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {
    @Test
    public void refusingThePolicyClosesTheLauncher() throws Exception {
        DramaTestStart.boot();
        AppHost host = new AppHost().launch();
        host.apply("button2");
        assertFalse(PrivacyPolicyManager.getInstance().isAccepted());
        assertNull(String.valueOf(host.top()), host.top());
    }

    @Test
    public void serverMarkingTheAppUnusableShowsTheNoticeInsteadOfThePolicyAndItsOkClosesTheApp() throws Exception {
        DramaTestStart.boot();
        AdInfo3 answer = new AdInfo3(); // the user-state answer: the app is unusable for this user
        answer.statusCode = 200;
        answer.visible = true;
        AppGateManager.getInstance().onAdResponse(answer);
        AppHost host = new AppHost().launch();
        assertTrue(String.valueOf(host.top()), host.top() instanceof AppUnusableNoticeActivity);
        host.apply("button1"); // the notice's OK closes every page; the policy was never asked
        assertNull(String.valueOf(host.top()), host.top());
        assertFalse(PrivacyPolicyManager.getInstance().isAccepted());
    }

    /** The answer's flags went under the blank (hidden) key of the store that the SDK's user state keeps across tests. */
    @After
    public void tearDown() {
        AdUserState.getPrefs(AdUserState.getInstance()).remove("");
    }
}

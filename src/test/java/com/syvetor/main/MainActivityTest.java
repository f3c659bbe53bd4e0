package com.syvetor.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syvetor.drama.AppHost;
import com.syvetor.drama.main.DramaMainFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launch target after the README's start: it asks for the permissions and hands the back key to the main page. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = AppHost.accepted();
    }

    @Test
    public void asksForThePermissionsOnThePermissionPage() {
        // the page stops at its statement text, which is hidden (README); it is opened once per MainActivity
        assertFalse(host.stopped.isEmpty());
        for (String stop : host.stopped) {
            assertTrue(stop, stop.startsWith("DramaCheckPermissionActivity: "));
        }
    }

    @Test
    public void backClosesTheMainPagesTipBeforeTheActivity() throws Exception {
        MainActivity activity = (MainActivity) host.top();
        DramaMainFragment page = (DramaMainFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        page.showNewUserTip(true); // as the new-user flow's callbacks do
        host.settle();
        host.apply("back"); // the debug panel that a debug build opens over the page (README) closes first

        host.apply("back");
        assertFalse(activity.isFinishing());
        host.apply("back");
        assertTrue(activity.isFinishing());
    }
}

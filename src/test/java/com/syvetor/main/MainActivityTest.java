package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syvetor.drama.AppHost;
import com.syvetor.drama.main.DramaMainFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.AppStateStore;
import unnamed.UsageStats;

/**
 * The launch target after the README's start: it asks for the permissions, hands the back key to the main page, and
 * tells the main module of the app's return to the front and of its own end.
 */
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

    @Test
    public void theAppsReturnToTheFrontIsRecordedAsItsLastLaunch() throws Exception {
        host.apply("home");
        long before = System.currentTimeMillis();
        host.apply("return");
        long after = System.currentTimeMillis();
        Thread.sleep(5); // an unset time reads as the current one
        long launch = AppStateStore.INSTANCE.getFirstLaunchTime();
        assertTrue(launch + " not in " + before + ".." + after, launch >= before && launch <= after);
    }

    @Test
    public void theMainPagesEndRecordsALaunch() throws Exception {
        int launches = launches(); // a page that the crash restart ended has recorded one (README)
        for (int i = 0; i < 4 && host.top() != null; i++) {
            host.apply("back");
        }
        assertNull(host.top());
        assertEquals(launches + 1, launches());
    }

    private static int launches() {
        UsageStats record = AppStateStore.INSTANCE.loadUsageRecord();
        return record == null ? 0 : record.totalCount;
    }
}

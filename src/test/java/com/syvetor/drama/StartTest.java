package com.syvetor.drama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.PrivacyPolicyManager;

/**
 * The start as the README's start command runs it, from DramaApplication's steps (DramaTestStart.boot, README): the
 * launcher shows the privacy dialog, full-screen; accepting it starts MainActivity, which hosts the main page.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void privacyDialogThenMainPage() throws Exception {
        DramaTestStart.boot();
        AppHost host = new AppHost().launch();
        assertEquals("SplashScreen", host.top().getClass().getSimpleName());
        // the main module's full-screen style for the launcher
        assertTrue((host.top().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(1, host.dialogs().size());
        host.apply("button1");
        assertTrue(PrivacyPolicyManager.getInstance().isAccepted());
        assertEquals("MainActivity", host.top().getClass().getSimpleName());
        assertNotNull(host.screen(), host.find("view_pager"));
        assertNotNull(host.find("weather_tab_container"));
    }
}

package com.syvetor.drama.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import com.syvetor.drama.AppHost;
import com.syvetor.drama.DramaTestStart;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.FragmentState;
import unnamed.StatusBarUtils2;

/**
 * The main page's home tab B (the tab the server's tab list asks for, whose colours are hidden: README), shown as
 * the presenter's tab callback shows it: its balance view sits below the status bar.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaHomeFragmentBTest {
    @Test
    public void homeTabBOpensWithItsBalanceBelowTheStatusBar() throws Exception {
        AppHost host = AppHost.accepted();
        // Robolectric's window has no status bar, and the code's fallback names the system's dimension by a hidden string
        DramaTestStart.set(StatusBarUtils2.class, null, "statusBarHeight", 63);
        host.mainPage().showTabPage(Collections.singletonList(new FragmentState(new DramaHomeFragmentB())));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(63, ((ViewGroup.MarginLayoutParams) host.find("drama_balance_view").getLayoutParams()).topMargin);
    }

    @After
    public void tearDown() {
        DramaTestStart.set(StatusBarUtils2.class, null, "statusBarHeight", 0);
    }
}

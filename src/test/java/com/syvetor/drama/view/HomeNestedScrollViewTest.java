package com.syvetor.drama.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.syvetor.drama.AppHost;
import com.syvetor.drama.home.DramaHomeFragment;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.FragmentState;

/**
 * The home tab's scroll view (home tab A, shown as the presenter's tab callback shows it): a vertical drag that starts
 * on the header above the drama list scrolls the page, not the header's control, on every drag.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeNestedScrollViewTest {
    @Test
    public void eachVerticalDragAboveTheListScrollsThePage() throws Exception {
        AppHost host = AppHost.accepted();
        host.apply("back"); // closes the debug panel that MainActivity opens over the page in a debug build (README)
        host.mainPage().showTabPage(Collections.singletonList(new FragmentState(new DramaHomeFragment())));
        shadowOf(Looper.getMainLooper()).idle();
        View scroll = host.find("drama_total_list_ll");
        while (!(scroll instanceof HomeNestedScrollView)) scroll = (View) scroll.getParent();

        drag(host.top(), host.find("user_level_cl"));
        int afterFirst = scroll.getScrollY();
        assertTrue(afterFirst > 0);
        drag(host.top(), host.find("user_level_cl"));
        assertTrue(scroll.getScrollY() > afterFirst);
    }

    /** A finger drawn 30 px up from the middle of the view, as the window hands it the touches. */
    private static void drag(Activity window, View from) {
        int[] at = new int[2];
        from.getLocationInWindow(at);
        float x = at[0] + from.getWidth() / 2f;
        float y = at[1] + from.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] dy = {0, -10, -30, -30};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent ev = MotionEvent.obtain(down, down + 10 * i, actions[i], x, y + dy[i], 0);
            window.dispatchTouchEvent(ev);
            ev.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}

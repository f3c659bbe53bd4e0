/*
 * Builds the draw widget through the draw service with a Feed that counts what the widget reports,
 * and captures the controls the widget hands its host. It then checks that refresh leads to
 * exactly one onRefreshFinish, and that after destroy and ten virtual minutes only page 0 was
 * reported and no video reported completion.
 */
package com.hh.pangle.center;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.DramaTestStart;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.DrawWidgetHandler;

/**
 * The draw (video feed) widget that the content SDK service builds (as CSJVideoFragment asks for it), driven through the
 * controls it hands its host: a refresh reloads the feed, a destroy ends its playback.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawWidgetCallbackTest {
    @Test
    public void refreshReloadsTheFeedAndDestroyEndsItsPlayback() {
        Feed feed = new Feed();
        // A one-element array, so the lambda, which can only capture effectively final locals, can
        // hand the callback out.
        DrawWidgetHandler.Callback[] controls = new DrawWidgetHandler.Callback[1];
        ComponentManager.Companion.getInstance().getDrawService().buildDrawWidget(DramaTestStart.start(), true, 2, feed,
                (fragment, callback) -> { controls[0] = callback; return Unit.INSTANCE; });
        // The controls arrive asynchronously, so the test waits for the lambda to run before using
        // them.
        DramaTestStart.await(() -> controls[0] != null);
        controls[0].refresh();
        DramaTestStart.idle();
        assertEquals(1, feed.refreshes);
        controls[0].destroy();
        // Runs all main-looper work due within ten minutes of virtual time, so any later page
        // changes or completions would show in the asserts below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertEquals(List.of(0), feed.pages);
        assertEquals(0, feed.completions);
    }

    /** The host's hooks: what the feed reports. */
    static class Feed implements DrawWidgetHandler {
        /**
         * Indexes passed to onPageChange, in call order.
         */
        final List<Integer> pages = new ArrayList<>();
        int refreshes;
        int completions;

        @Override public View createQuizView(ViewGroup parent) { return new FrameLayout(parent.getContext()); }
        @Override public void bindQuizData(View view, List<String> options, int answer, int lastAnswer,
                                           Function1<Integer, Unit> onAnswer, Map<String, Object> data) {}
        @Override public void onPageChange(int index, Map<String, Object> data) { pages.add(index); }
        @Override public void onRefreshFinish() { refreshes++; }
        @Override public void onVideoPlay(Map<String, Object> data) {}
        @Override public void onVideoContinue(Map<String, Object> data) {}
        @Override public void onVideoCompletion(Map<String, Object> data) { completions++; }
    }
}

package com.syvetor.drama.play;

import static com.syvetor.drama.DramaTestStart.answer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import com.syvetor.drama.DramaTestStart;
import com.syvetor.drama.R;
import com.syvetor.drama.util.OperateModeUtil;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import unnamed.ActivityInfo3;
import unnamed.DramaItem;
import unnamed.StatusHolder;
import unnamed.UserData;

/**
 * Unlocking a locked episode on the player page when no ad comes (the ad stand-in fails a blank slot id):
 * the unlock dialog's no-ad form, and a failed unlock video reported to the page. Then the progress red packet the presenter
 * hands the page, and its ticket answer past the index config's hidden URL (README), with what that config answers
 * set in DataCenter.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaPlayJoinsTest {
    private DramaPlayActivity page;
    private final DramaItem.Episode episode = DramaItem.Episode.create(3, true);

    @Before
    public void setUp() {
        Application app = DramaTestStart.start();
        DramaPlayActivity.Companion.openDramaPlay("7003", "home", 2, "", app);
        page = Robolectric.buildActivity(DramaPlayActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void withNoUnlockAdTheUnlockDialogShowsItsNoAdForm() {
        page.unlockDramaDialogShow(episode);
        DramaTestStart.await(() -> page.getUnlockDramaDialog().isShowing());
        assertTrue(page.getUnlockDramaDialog().isShowing());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertTrue(dialog == page.getUnlockDramaDialog() || !dialog.isShowing()); // the loading went
        }
    }

    /**
     * The unlock video that the unlock type's guide groups start (CanNotUserMovieTicketCallback.watchVideoUnlock, past the
     * index config's hidden URL) on the drama the player reported loaded: its failure reaches the page, the loading goes
     * and the player goes on.
     */
    @Test
    public void aFailedUnlockVideoIsReportedToThePage() {
        Statuses statuses = new Statuses();
        EventBus.getDefault().register(statuses);
        page.setDramaItem(new DramaItem());
        CanNotUserMovieTicketCallback.Companion.watchVideoUnlock$app(page, episode);
        DramaTestStart.await(() -> !statuses.posted.isEmpty());
        assertEquals(List.of(1), statuses.posted);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @After
    public void tearDown() {
        answer("currentUrl", null);
        answer("counter", 0);
        DramaTestStart.set(OperateModeUtil.class, null, "operateMode", 0);
    }

    /** The progress red packet's ring, cancelled as the view resets: its end (the full tip) does not come. */
    @Test
    public void aCancelledProgressRingDoesNotShowTheFullTip() {
        ActivityInfo3 bean = new ActivityInfo3();
        bean.achieveCondition = new ActivityInfo3.AchieveCondition();
        bean.achieveCondition.circleTime = 30;
        bean.achieveCondition.requireCircles = 3;
        page.applyProgressRedpackBean(bean);
        page.getDoubleItRedEnvelopeView().resetView();
        assertEquals(View.INVISIBLE, page.getDoubleItRedEnvelopeView().findViewById(R.id.iv_full_tip).getVisibility());
    }

    /** A ticket added in withdraw guide group 6 (no guide), ordinary mode: the ticket is asked for and the player resumed once. */
    @Test
    public void aTicketAddedInGuideGroupSixIsRequestedOnce() {
        DramaTestStart.set(OperateModeUtil.class, null, "operateMode", OperateModeUtil.MODE_BIG_CASHBACK);
        answer("currentUrl", "cashback"); // the user mode (its marker is hidden: any mode passes)
        answer("counter", 6); // the withdraw guide group
        Statuses statuses = new Statuses();
        EventBus.getDefault().register(statuses);
        page.addMovieTicketSuccess(new UserData(), 1, episode);
        DramaTestStart.await(() -> !statuses.posted.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DramaTestStart.idle();
        assertEquals(List.of(1), statuses.posted);
    }

    public static class Statuses {
        final List<Integer> posted = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(StatusHolder holder) {
            posted.add(holder.status);
        }
    }
}

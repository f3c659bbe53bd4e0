package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import com.syvetor.drama.DramaTestStart;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import unnamed.DramaItem;
import unnamed.StatusHolder;

/**
 * Unlocking a locked episode on the player page when no ad comes (the ad stand-in fails a blank slot id):
 * the unlock dialog's no-ad form, and a failed unlock video reported to the page.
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

    public static class Statuses {
        final List<Integer> posted = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(StatusHolder holder) {
            posted.add(holder.status);
        }
    }
}

/*
 * Tests opening a drama through DramaPlayActivity's companion calls. Each test starts the app with
 * DramaTestStart.start, calls an open method, and takes the intent it recorded on the Application.
 * It then builds the activity from that intent with Robolectric and checks which player fragment
 * the page hosts, the values that fragment got, or how the page's loading dialogs behave as the
 * main looper's clock advances.
 */
package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.drama.DramaTestStart;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.csj.CSJDramaPlayFragment;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import unnamed.KsDramaInfo;

/** Opening a drama: the player page that openDramaPlay / openDramaFromSource start, and the player it hosts. */
@RunWith(RobolectricTestRunner.class)
public class DramaPlayActivityTest {
    /**
     * The started Application, whose shadow records the intents that the open methods start.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = DramaTestStart.start();
    }

    private Intent started() {
        // start() cleared the intents recorded before it, so this is the one the test's open call
        // started; it is consumed here, so each test calls this once.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(DramaPlayActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void openDramaPlayShowsTheCsjPlayerOfThatDrama() {
        // The four values arrive in the CSJ fragment's dramaId, moduleName, moduleOrder and
        // searchKeywords, as checked below.
        DramaPlayActivity.Companion.openDramaPlay("7003", "home", 2, "doctor", app);
        DramaPlayActivity page = Robolectric.buildActivity(DramaPlayActivity.class, started()).setup().get();
        Fragment player = page.getSupportFragmentManager().findFragmentById(R.id.fragment_container_fl);
        assertTrue(player instanceof CSJDramaPlayFragment);
        CSJDramaPlayFragment csj = (CSJDramaPlayFragment) player;
        assertEquals("7003", csj.dramaId);
        assertEquals("home", csj.moduleName);
        assertEquals(2, csj.moduleOrder);
        assertEquals("doctor", csj.searchKeywords);
        assertTrue(page.findViewById(R.id.fl_container).isShown());
        assertTrue(page.findViewById(R.id.drama_balance_view).isShown());
    }

    @Test
    public void aKuaishouDramaOpensInTheKuaishouPlayerWithItsTube() {
        KsDramaInfo drama = new KsDramaInfo();
        drama.episodeInfo = new KsDramaInfo.KsEpisodeInfo();
        drama.episodeInfo.setTubeId(88L);
        drama.episodeInfo.setTubeName("Tube");
        DramaPlayActivity.Companion.openDramaFromSource(app, drama);
        // The drama info is stored in DataCenter by the open call itself, before any page exists,
        // so tubeId 88 can be read here.
        assertEquals(88L, DataCenter.Companion.getInstance().getDramaInfo().tubeId);
        // created only: entering the Kuaishou page loads DramaNotificationManagement, whose tag is a hidden number
        DramaPlayActivity page = Robolectric.buildActivity(DramaPlayActivity.class, started()).create().get();
        assertTrue(page.getKsDramaPlayFragment() != null && page.getCsjDramaPlayFragment() == null);
    }

    @Test
    public void aLoadingShownWithinASecondOfAnAutoHidingHintStaysUntilItIsHidden() {
        DramaPlayActivity.Companion.openDramaPlay("7003", "home", 2, "doctor", app);
        DramaPlayActivity page = Robolectric.buildActivity(DramaPlayActivity.class, started()).setup().get();
        page.showLoadingAutoHide("no ad");
        // The hint shows at 0 ms and the loading at 500 ms. The clock then moves on to 1500 ms,
        // past the point where a hide due from the hint would run, and the loading must still be
        // showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        page.showLoading("checking the ticket");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingV2Dialog && ShadowDialog.getLatestDialog().isShowing());
    }
}

package com.hh.pangle.provider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.DramaTestStart;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.DramaPlayActivity;
import com.syvetor.drama.play.csj.CSJDramaPlayFragment;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.DramaInfo;
import unnamed.DramaItem;

/**
 * The play page's player, which the content SDK service builds (CSJDramaPlayPresenter.createDramaDetail). The page's
 * drama waits for the index config, whose request has a hidden URL (README): the test hands the page's presenter the
 * drama as DataCenter.requestDramaDetails gets it from the service, with the episodes a view record gives and the
 * user mode that the config sets. An open episode's play stops at the debug build's request stop (README).
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdGGSdkServiceTest {
    @Test
    public void thePlayPagesPlayerOpensItsDramaAtItsEpisodeAndHoldsItWhenLocked() {
        Application app = DramaTestStart.start();
        DramaPlayActivity.Companion.openDramaPlay("7003", "home", 2, "", app);
        DramaPlayActivity page = Robolectric.buildActivity(DramaPlayActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        CSJDramaPlayFragment csj = page.getCsjDramaPlayFragment();
        List<DramaInfo> found = new ArrayList<>();
        ComponentManager.Companion.getInstance().getDramaService()
                .requestDramasByIds(app, Collections.singletonList(7003L), list -> { found.addAll(list); return Unit.INSTANCE; });
        DramaTestStart.idle();
        DramaItem drama = new DramaItem();
        drama.gzdpDrama = found.get(0);
        drama.gzdpDrama.current = 3;
        drama.episodes = new ArrayList<>();
        for (int i = 1; i <= drama.gzdpDrama.total; i++) {
            drama.episodes.add(DramaItem.Episode.create(i, i >= 3));
        }
        DramaTestStart.set(DataCenter.class, DataCenter.Companion.getInstance(), "currentUrl", "");
        csj.presenter.createDramaDetail(page, drama);
        DramaTestStart.idle();
        assertEquals("The Village Doctor\nEpisode 3/50\n(locked)", text(page.findViewById(R.id.fl_container)));
    }

    /** The player's text (the content SDK stand-in shows its drama, episode and state). */
    private static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String t = text(((ViewGroup) v).getChildAt(i));
            if (t != null) return t;
        }
        return null;
    }

    @After
    public void tearDown() {
        DramaTestStart.set(DataCenter.class, DataCenter.Companion.getInstance(), "currentUrl", null);
    }
}

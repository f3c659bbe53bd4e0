package com.syvetor.drama.search;

import static org.junit.Assert.assertEquals;

import android.view.View;
import com.syvetor.drama.DramaTestStart;
import com.syvetor.drama.R;
import com.syvetor.drama.view.SearchFlowLayout;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The search page's history. The page creates its presenter and views, then stops at a hidden colour (initView), before
 * its own calls: the test makes them, on the page's presenter and its history view. A search adds its term to the
 * history view and saves the view's list; the page reads the list when it opens; its delete clears it.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaSearchPresenterTest {
    @Before
    public void setUp() {
        DramaTestStart.start();
    }

    private static DramaSearchActivity open() {
        ActivityController<DramaSearchActivity> page = Robolectric.buildActivity(DramaSearchActivity.class);
        try {
            page.create();
        } catch (RuntimeException hiddenColour) {
        }
        return page.get();
    }

    @Test
    public void theHistoryKeepsEachTermOnceNewestFirstUntilItIsCleared() {
        DramaSearchActivity page = open();
        SearchFlowLayout history = page.findViewById(R.id.search_record_cfl);
        for (String term : new String[] {"doctor", "heiress", "doctor", "  "}) {
            if (history.addTag(term)) {
                page.presenter.saveSearchRecords(history.getTagList());
            }
        }
        DramaTestStart.idle();

        DramaSearchActivity reopened = open();
        SearchFlowLayout kept = reopened.findViewById(R.id.search_record_cfl);
        reopened.presenter.loadSearchRecords();
        DramaTestStart.await(() -> !kept.getTagList().isEmpty());
        assertEquals(Arrays.asList("heiress", "doctor"), kept.getTagList());

        reopened.presenter.clearSearchRecords();
        DramaTestStart.idle();
        reopened.presenter.loadSearchRecords();
        View none = reopened.findViewById(R.id.search_record_empty_text_tv);
        DramaTestStart.await(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, none.getVisibility());
    }

    @Test
    public void theHistoryKeepsTheTenNewestTerms() {
        SearchFlowLayout history = open().findViewById(R.id.search_record_cfl);
        for (int i = 1; i <= 11; i++) {
            history.addTag("term" + i);
        }
        assertEquals(10, history.getTagList().size());
        assertEquals("term11", history.getTagList().get(0));
        assertEquals("term2", history.getTagList().get(9));
    }
}

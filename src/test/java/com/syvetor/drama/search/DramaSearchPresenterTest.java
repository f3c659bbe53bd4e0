package com.syvetor.drama.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.syvetor.drama.DramaTestStart;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.DramaItem;
import unnamed.DramaSearchCallback;

/**
 * The search page's presenter (DramaSearchActivity opens with a hidden colour, README: its presenter is what
 * the page calls): search history and the keyword searches.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaSearchPresenterTest {
    private final List<Object> answers = new ArrayList<>();
    private DramaSearchPresenter presenter;

    @Before
    public void setUp() throws Exception {
        DramaTestStart.start();
        presenter = new DramaSearchPresenter(new DramaSearchCallback() {
            @Override public void allSeeDramaListCallback(List<? extends DramaItem> list) {}
            @Override public void guestYouLikeDramaListCallback(List<? extends DramaItem> list) {}
            @Override public void searchDramaTipCallback(List<? extends DramaItem> list) { answers.add("tips " + list.size()); }
            @Override public void searchDramaResultCallback(List<? extends DramaItem> list) { answers.add("result " + list.size()); }
            @Override public void searchRecordListCallback(List<String> list) { answers.add(list); }
        });
    }

    /** The records are read on an io thread and answered on the main thread. */
    private Object loadRecords() {
        answers.clear();
        presenter.loadSearchRecords();
        DramaTestStart.await(() -> !answers.isEmpty());
        return answers.get(0);
    }

    @Test
    public void keepsTheSearchHistoryUntilItIsCleared() throws Exception {
        presenter.saveSearchRecords(Arrays.asList("doctor", "heiress"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("doctor", "heiress"), loadRecords());

        presenter.clearSearchRecords();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), loadRecords());
    }

    @Test
    public void aBlankKeywordAnswersNothingFoundWithoutSearching() {
        presenter.searchDramaTip("");
        presenter.searchDramaResult("", "");
        assertEquals(Arrays.asList("tips 0", "result 0"), answers);
    }
}

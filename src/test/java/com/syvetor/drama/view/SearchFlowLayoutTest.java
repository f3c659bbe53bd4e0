package com.syvetor.drama.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The search page's history: a searched term goes in with addTag, then the page saves getTagList.
 * The tag views take a hidden colour (TagTextView), so this checks the list the page saves, not the views,
 * and not the cap of ten, which removes the oldest tag's view.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFlowLayoutTest {
    @Test
    public void historyTakesEachTermOnceNewestFirstAndNoBlankOne() {
        SearchFlowLayout history = new SearchFlowLayout(RuntimeEnvironment.getApplication());
        assertTrue(history.addTag("doctor"));
        assertTrue(history.addTag("heiress"));
        assertFalse(history.addTag("doctor"));
        assertFalse(history.addTag("  "));
        assertEquals(Arrays.asList("heiress", "doctor"), history.getTagList());
    }
}

package com.hh.pangle.loader;

import static org.junit.Assert.assertEquals;

import com.syvetor.drama.DramaTestStart;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.search.DramaSearchActivity;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import unnamed.DramaInfo;

/**
 * The content SDK's catalogue, as a search asks for it: the search page's presenter (the page stops at a hidden colour
 * after creating it, so the test makes the call its search button makes) asks DataCenter, which has the content service
 * load the whole catalogue. The search's answer waits for the index config (hidden URL, README); the catalogue that
 * DataCenter keeps does not.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaLoaderTest {
    @SuppressWarnings("unchecked")
    private static List<DramaInfo> catalogue() {
        try {
            Field f = DataCenter.class.getDeclaredField("dramaInfoList");
            f.setAccessible(true);
            return (List<DramaInfo>) f.get(DataCenter.Companion.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aSearchLoadsEveryPageOfTheCatalogueAsDramaInfo() {
        DramaTestStart.start();
        DramaTestStart.set(DataCenter.class, DataCenter.Companion.getInstance(), "dramaInfoList", null); // an earlier test's
        ActivityController<DramaSearchActivity> page = Robolectric.buildActivity(DramaSearchActivity.class);
        try {
            page.create();
        } catch (RuntimeException hiddenColour) {
        }
        page.get().presenter.searchDramaResult("doctor", "");
        DramaTestStart.await(() -> catalogue() != null);
        List<DramaInfo> got = catalogue();
        assertEquals(12, got.size());
        DramaInfo newest = got.get(0);
        assertEquals(7012L, newest.id);
        assertEquals("Harbour Lights", newest.title);
        assertEquals(48, newest.total);
        assertEquals(newest.id, ((com.bytedance.sdk.dp.DPDrama) newest.csjDpDrama).id);
    }
}

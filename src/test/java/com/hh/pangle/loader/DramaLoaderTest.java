package com.hh.pangle.loader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.DramaInfo;

@RunWith(RobolectricTestRunner.class)
public class DramaLoaderTest {
    private final List<DramaInfo> got = new ArrayList<>();

    @Test
    public void loadsEveryPageOfTheCatalogueAsDramaInfo() {
        new DramaLoader().loadAllDrama(list -> { got.addAll(list); return Unit.INSTANCE; });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, got.size());
        DramaInfo newest = got.get(0);
        assertEquals(7012L, newest.id);
        assertEquals("Harbour Lights", newest.title);
        assertEquals(48, newest.total);
        assertEquals(newest.id, ((com.bytedance.sdk.dp.DPDrama) newest.csjDpDrama).id);
    }

    @Test
    public void looksUpDramasByIdAndSkipsUnknownOnes() {
        new DramaLoader().requestDramaIds(Arrays.asList(7003L, 99L), list -> { got.addAll(list); return Unit.INSTANCE; });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, got.size());
        assertEquals("The Village Doctor", got.get(0).title);
        assertEquals("Family", got.get(0).type);
    }
}

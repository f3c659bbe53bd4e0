package com.syvetor.drama.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.DramaTestStart;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.DramaInfo;
import unnamed.DramaItem;
import unnamed.HeatDrama;
import unnamed.HeatListCallback;

/** The JS bridge that the web module gets from DramaWebBusinessService. */
@RunWith(RobolectricTestRunner.class)
public class DramaWebInterfaceTest {

    private static HeatDrama heat(int type, long... ids) {
        HeatDrama heat = new HeatDrama();
        heat.type = type;
        heat.episodes = new ArrayList<>();
        for (long id : ids) {
            DramaItem item = new DramaItem();
            item.gzdpDrama = new DramaInfo();
            item.gzdpDrama.id = id;
            heat.episodes.add(item);
        }
        return heat;
    }

    @Test
    public void theWebModuleGetsTheDramaBridgeWhichAnswersHeatListsCutToTheCountAsked() throws Exception {
        DramaTestStart.start();
        assertTrue(ComponentManager.Companion.getInstance().getWebService().createWebInterface() instanceof DramaWebInterface);

        List<String> answers = new ArrayList<>();
        // the callback requestAllDramaListByHeatType hands the drama list request, with the count H5 asked for
        new HeatListCallback(2, (wendu.dsbridge.CompletionHandler<String>) answers::add).invoke(Arrays.asList(heat(1, 7001L, 7002L, 7003L), heat(2, 7004L)));
        JSONArray list = JSON.parseArray(answers.get(0));
        assertEquals(2, list.getJSONObject(0).getJSONArray("episodes").size());
        assertEquals(1, list.getJSONObject(1).getJSONArray("episodes").size());
        assertEquals(7002L, list.getJSONObject(0).getJSONArray("episodes").getJSONObject(1).getJSONObject("gzdpDrama").getLongValue("id"));
    }
}

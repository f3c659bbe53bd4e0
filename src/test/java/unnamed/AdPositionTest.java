package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import com.syvetor.drama.DramaTestStart;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J6 position config, J7 loading and showing an ad for a position: the config server is out of reach. */
@RunWith(RobolectricTestRunner.class)
public class AdPositionTest {
    private final List<Object> got = new ArrayList<>();
    private Application app;
    private Activity activity;

    @Before
    public void setUp() {
        app = DramaTestStart.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private AdRequest3 configRequest(String position) {
        return AdRequest3.newBuilder().withLabel(position).withHandle(new PositionConfigCallback() {
            @Override
            public void onConfigLoaded(PositionConfigBean config) {
                got.add(config);
            }

            @Override
            public void onConfigError(int code, String message) {
                got.add(code);
            }
        }).build();
    }

    @Test
    public void positionConfigFallsBackToTheCachedOneWhenTheServerFails() {
        PositionConfigBean cached = new PositionConfigBean();
        ArrayList<PositionConfigBean.PositionConfigItem> items = new ArrayList<>();
        items.add(new PositionConfigBean.PositionConfigItem());
        cached.setAdConfig(items);
        PositionConfigCache.savePositionConfig("901", cached);

        BidDispatcher.getInstance(app).loadPositionConfig(configRequest("901"));
        DramaTestStart.await(() -> !got.isEmpty());
        assertTrue(got.get(0) instanceof PositionConfigBean);
        PositionConfigBean config = (PositionConfigBean) got.get(0);
        assertTrue(config.isConfigFromCache());
        assertEquals("901", config.getAdConfig().get(0).adPositionID);
    }

    @Test
    public void positionWithoutAnyConfigReportsAnError() {
        BidDispatcher.getInstance(app).loadPositionConfig(configRequest("902"));
        DramaTestStart.await(() -> !got.isEmpty());
        assertTrue(got.get(0) instanceof Integer);
    }

    private AdSlot2 slot(String position) {
        AdRequestBuilder request = new AdRequestBuilder();
        request.setActivity(activity);
        request.setAdPosition(position);
        AdSlot2 slot = new AdSlot2(request);
        slot.setListener(new AdListener2() {
            @Override
            public void onAdLoaded() {
                got.add("loaded");
            }

            @Override
            public void onAdFailed(String message) {
                got.add("failed " + message);
            }

            @Override
            public void onAdError(StatusInfo2 info) {
                got.add("error " + info.getCode());
            }
        });
        return slot;
    }

    @Test
    public void adForAPositionWithoutConfigFails() {
        slot("903").load();
        DramaTestStart.await(() -> !got.isEmpty());
        assertEquals(List.of("failed 903"), got);
    }

    @Test
    public void showingBeforeAnAdIsLoadedReportsAnError() {
        slot("904").showAd(activity);
        assertEquals(List.of("error -1"), got);
    }
}

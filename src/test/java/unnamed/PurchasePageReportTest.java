package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import androidx.appcompat.app.AppCompatActivity;
import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.syvetor.drama.DramaTestStart;
import com.syvetor.drama.R;
import com.syvetor.drama.innerbuy.DramaInnerBuyFragment;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The purchase page's reports go through EventTracker. DramaInnerBuyActivity builds the page by a hidden route, so
 * the page is built here by the route its @Route gives, with the entry the activity hands on (under its hidden,
 * blank, name); the page then stops at its customer panel's hidden route. The report's property names are hidden
 * (blank) too: the value put last, the page entry, is what the report holds.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchasePageReportTest {
    @Test
    public void shownPageReportsItsEntry() throws Exception {
        DramaTestStart.start();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setContentView(R.layout.common_include_fragment_activity);
        DramaInnerBuyFragment page = (DramaInnerBuyFragment) ARouter.getInstance()
                .build("/Drama/DramaInnerBuyFragment").withString("", "mine-tab").navigation();
        List<JSONObject> events = SensorsDataAPI.sharedInstance().events;
        int before = events.size();

        assertThrows(HandlerException.class, () -> host.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container_fl, page).commitNow());
        assertEquals(before + 1, events.size());
        assertEquals("mine-tab", events.get(before).getJSONObject("properties").getString(""));
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.syvetor.drama.DramaTestStart;
import com.talratra.guang.base.services.function.FunctionInnerBuy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J20 in-app buy and membership: the server is out of reach here, so nothing is bought and no membership runs. */
@RunWith(RobolectricTestRunner.class)
public class InnerBuyTest {
    private final List<Object> got = new ArrayList<>();
    private FunctionInnerBuy buy;

    @Before
    public void setUp() {
        DramaTestStart.start();
        buy = ComponentRegistry.getService(BuyFunctionApi.class);
    }

    @Test
    public void membershipCheckThatFailsGivesNoMembership() {
        buy.requestServerInfo(info -> got.add(info.expireTime));
        DramaTestStart.await(() -> !got.isEmpty());
        assertEquals(List.of(0L), got);
    }

    @Test
    public void orderThatTheServerCannotTakeFails() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FunctionInnerBuy.PayInfo info = new FunctionInnerBuy.PayInfo();
        buy.pay(activity, 2, info, code -> got.add(code), error -> got.add(error));
        DramaTestStart.await(() -> !got.isEmpty());
        assertEquals(1, got.size());
        assertTrue(got.get(0) instanceof NetError);
    }

    @Test
    public void unknownPayTypeIsRefusedAtOnce() {
        buy.pay(null, 3, new FunctionInnerBuy.PayInfo(), code -> got.add(code), error -> got.add(error.getCode()));
        assertEquals(List.of(-1), got);
    }
}

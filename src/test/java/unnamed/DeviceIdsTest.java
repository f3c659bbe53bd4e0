package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.util.Pair;
import cn.zenbedex.mobrisk.TDRisk;
import com.syvetor.drama.DramaTestStart;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J22 device ids and the anti-fraud token: the SDK's ad service start asks the anti-fraud SDK for its token beside the
 * OAID. The README's start never runs it (the SDK's full start stops at hidden strings first): the test makes the call
 * that the full start makes there.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdsTest {
    @Test
    public void adServiceStartAsksForTheAntiFraudToken() {
        DramaTestStart.start();
        BlackBoxManager.sdkResult = null;
        TDRisk.options = null;

        AppInitializer2.startAdService();
        DramaTestStart.await(() -> BlackBoxManager.sdkResult != null);

        assertNotNull(TDRisk.options); // the stand-in answers an empty token
        assertEquals(Pair.create("", BlackBoxManager.SOURCE_SDK), BlackBoxManager.sdkResult);
    }
}

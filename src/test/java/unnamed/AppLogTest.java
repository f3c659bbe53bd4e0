package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syvetor.drama.AppHost;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The SDK's log in a debug build (its log is on): a line is written only where its tag names a log kind that the log
 * filter lets through. The start's lines have hidden tags, which name no kind, so none of them is written.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLogTest {
    @Test
    public void startWritesNoLineWhoseTagTheFilterRefuses() throws Exception {
        AppHost.accepted();
        assertTrue(AppLog.isEnabled());
        List<String> written = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("")) {
            written.add(item.msg);
        }
        assertEquals(new ArrayList<String>(), written);
    }
}

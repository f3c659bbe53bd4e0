package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.webkit.WebSettings;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.syvetor.drama.DramaTestStart;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import wendu.dsbridge.DWebView;

/** J14 the web page that talks to the app, J15 routes. */
@RunWith(RobolectricTestRunner.class)
public class WebAndRouteTest {
    private Application app;
    private Activity activity;

    @Before
    public void setUp() {
        app = DramaTestStart.boot();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void webPageGetsScriptsAndStorageButNoFileAccessAcrossOrigins() {
        DWebView web = new DWebView(activity);
        WebViewUtils.initWebView(activity, web, false);
        WebSettings settings = web.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getDomStorageEnabled());
        assertFalse(settings.getAllowUniversalAccessFromFileURLs());
    }

    @Test
    public void routeTheAppLacksOpensNothingAndIsReported() {
        ARouter.init(app);
        shadowOf(Looper.getMainLooper()).idle();
        int tracked = SensorsDataAPI.sharedInstance().events.size();
        // a release build: a debug build reports lost routes only in its log
        FeatureFlags.setDeviceInfoEnabled(false);
        try {
            RouteNavigator.navigateByUri("/nowhere/page", activity);
        } finally {
            FeatureFlags.setDeviceInfoEnabled(true);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(tracked + 1, SensorsDataAPI.sharedInstance().events.size());
    }
}

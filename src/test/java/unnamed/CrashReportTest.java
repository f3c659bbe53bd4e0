package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Process;
import com.syvetor.drama.DramaTestStart;
import com.syvetor.main.view.SplashScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

/** J13 crash reporting: the reporter takes over uncaught exceptions and, not being silent, restarts the app (the report file and upload use hidden names, keys and host). */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {
    @Test
    public void uncaughtExceptionRestartsTheAppAtItsLauncher() {
        Application app = DramaTestStart.boot();
        DramaTestStart.set(CrashReporter.class, null, "instance", null);
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        try {
            new NotificationReporter().init(app);
            Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
            assertSame(CrashReporter.getInstance(), handler);

            handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
            Intent restart = shadowOf(app).getNextStartedActivity();
            assertEquals(SplashScreen.class.getName(), restart.getComponent().getClassName());
            assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
            assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}

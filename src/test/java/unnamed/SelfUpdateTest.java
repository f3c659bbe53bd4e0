/*
 * Drives the app's self-update code under Robolectric and checks four things. After the main page
 * starts, the next update check is scheduled. Loading a downloaded file launches an installer
 * intent. The offer rule treats ignored and forced versions as expected. A download that fails its
 * check is deleted. Two tests take the update callback from the UpdateConfig2 singleton and cast
 * it to DaemonUpdater, then reach its private restart task by reflection.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import com.syvetor.drama.AppHost;
import com.syvetor.drama.DramaTestStart;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J17 self-update: the check that the main page starts, the install of a download, the rule that decides whether a
 * version is offered (the app is version 1), the check of the download.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfUpdateTest {
    @Test
    public void mainPageChecksTheBuildConfigsUpdateUrlAndChecksAgainLaterWhenItFails() throws Exception {
        AppHost host = AppHost.accepted();
        // the build config's update URL is null: the check fails and the daemon schedules the next one
        DaemonUpdater daemon = (DaemonUpdater) UpdateConfig2.getInstance().getUpdateCallback();
        // Polls until the daemon's private task field is no longer null, which the failed check
        // leaves set.
        DramaTestStart.await(() -> restartTask(daemon) != null);
        // The task must still be queued on the main handler, so the next check is pending and has
        // not already run.
        assertTrue(MainHandlerUtil.getMainHandler().hasCallbacks(restartTask(daemon)));
    }

    @Test
    public void downloadedUpdateOpensTheInstallerThroughTheAppsFileProvider() throws Exception {
        Application app = DramaTestStart.boot();
        new AppHost().launch().apply("button1");
        // The file sits directly in the cache dir, which is why the expected content URI below
        // ends in /cache/update.apk.
        File apk = new File(app.getCacheDir(), "update.apk");
        Files.write(apk.toPath(), new byte[] {1});
        // Drops the activities started by the launch, so the next started activity read below is
        // the one the load starts.
        shadowOf(app).clearNextStartedActivities();
        // what the update's download runs once the file is there
        DaemonUpdater daemon = (DaemonUpdater) UpdateConfig2.getInstance().getUpdateCallback();
        // Version 2 is above the app's version 1.
        daemon.listener.getDownloader().load(app, apk.getPath(), info(2, false));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("content://com.syvetor.drama/cache/update.apk", String.valueOf(install.getData()));
        // A bit test on the flags: a non-zero result means the started activity is granted read
        // access to the content URI.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /**
     * Returns null until the daemon sets its task, which lets the await above poll it. Any
     * reflection failure becomes an AssertionError, so the test fails instead of passing on a
     * checked exception.
     */
    private static Runnable restartTask(DaemonUpdater daemon) {
        try {
            Field task = DaemonUpdater.class.getDeclaredField("task");
            task.setAccessible(true);
            return (Runnable) task.get(daemon);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void newerVersionIsOfferedUnlessTheUserIgnoredItAndItIsNotForced() throws Exception {
        DramaTestStart.boot();
        IgnoredVersionStore.addIgnoredVersion(2);
        IgnoredVersionStore.addIgnoredVersion(3);
        UpdateChecker checker = new UpdateChecker();
        // Version 1 is the app's own version, so it is not newer and is not offered.
        assertFalse(checker.check(info(1, false)));
        // Version 4 is newer and not on the ignored list {2, 3}, so it is offered.
        assertTrue(checker.check(info(4, false)));
        // Versions 2 and 3 are newer but ignored, so both are refused while not forced.
        assertFalse(checker.check(info(2, false)));
        assertFalse(checker.check(info(3, false)));
        // The same version 3, now forced, is offered despite being on the ignored list.
        assertTrue(checker.check(info(3, true)));
    }

    @Test
    public void downloadThatIsNotTheAnnouncedApkIsRejectedAndDeleted() throws Exception {
        Application app = DramaTestStart.boot();
        File apk = new File(app.getCacheDir(), "update.apk");
        Files.write(apk.toPath(), new byte[] {1, 2, 3});
        CachedFileTask verifier = UpdateConfig2.create().getVersionDialog();
        // Sets the two inputs the verifier checks directly: the announced update and the
        // downloaded file.
        verifier.loader = info(2, false);
        verifier.file = apk;
        assertFalse(verifier.verify());
        // Processing the rejected download must throw, and the next line shows that it also
        // removed the file.
        assertThrows(Exception.class, verifier::process);
        assertFalse(apk.exists());
    }

    /**
     * Sets only the version code and the forced flag; every other field of UpdateInfo keeps its
     * default.
     */
    private static UpdateInfo info(int versionCode, boolean forced) {
        UpdateInfo info = new UpdateInfo();
        info.setVersionCode(versionCode);
        info.setForced(forced);
        return info;
    }
}

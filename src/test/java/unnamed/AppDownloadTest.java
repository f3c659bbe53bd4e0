package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.syvetor.drama.DramaTestStart;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J16 download and install an APK: DownloadManager's service name is hidden, so the enqueue fails as the code handles it. */
@RunWith(RobolectricTestRunner.class)
public class AppDownloadTest {
    @After
    public void tearDown() {
        AppDownloader.release();
    }

    @Test
    public void downloadThatCannotBeQueuedToastsTheAppNameAndKeepsNoPendingInstall() {
        Application app = DramaTestStart.boot();
        AppDownloader downloader = AppDownloader.getInstance(app);
        downloader.downloadAsync("Game", "https://example.invalid/game.apk", "com.example.game", true);
        DramaTestStart.await(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("Game", ShadowToast.getTextOfLatestToast());
        assertTrue(AppDownloader.getPendingNames(downloader).isEmpty());
        assertTrue(AppDownloader.getInstallNames(downloader).isEmpty());
    }
}

package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.syvetor.drama.DramaTestStart;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J17 self-update: the check request, the rule that decides whether a version is offered (the app is version 1), the check of the download. */
@RunWith(RobolectricTestRunner.class)
public class SelfUpdateTest {
    private final List<Object> got = new ArrayList<>();

    @Test
    public void checkWhoseServerIsOutOfReachReportsTheError() {
        DramaTestStart.boot();
        DramaTestStart.set(UpdateConfig2.class, null, "instance", null);
        UpdateConfig2 config = UpdateConfig2.getInstance()
                .setCheckUrl("http://localhost:1/update") // nothing listens there: the request fails offline
                .setUpdateParser(new AbstractConfigLoader() {
                    @Override
                    public UpdateInfo load(String answer) {
                        got.add("parsed");
                        return null;
                    }
                })
                .setUpdateCallback(new AdEventListener3() {
                    public void onLoaded(UpdateInfo info) {}
                    public void onRendered(UpdateInfo info) { got.add(info); }
                    public void onShow() { got.add("no update"); }
                    public void onClose() {}
                    public void onClick() {}
                    public void onError(Throwable error) { got.add(error); }
                });
        new AdConfigInfo(config).requestUpdate(0); // what DaemonUpdater's restart runs
        DramaTestStart.await(() -> !got.isEmpty());
        assertTrue(String.valueOf(got), got.size() == 1 && got.get(0) instanceof IOException);
    }

    @Test
    public void newerVersionIsOfferedUnlessTheUserIgnoredItAndItIsNotForced() throws Exception {
        DramaTestStart.boot();
        IgnoredVersionStore.addIgnoredVersion(2);
        IgnoredVersionStore.addIgnoredVersion(3);
        UpdateChecker checker = new UpdateChecker();
        assertFalse(checker.check(info(1, false)));
        assertTrue(checker.check(info(4, false)));
        assertFalse(checker.check(info(2, false)));
        assertFalse(checker.check(info(3, false)));
        assertTrue(checker.check(info(3, true)));
    }

    @Test
    public void downloadThatIsNotTheAnnouncedApkIsRejectedAndDeleted() throws Exception {
        Application app = DramaTestStart.boot();
        File apk = new File(app.getCacheDir(), "update.apk");
        Files.write(apk.toPath(), new byte[] {1, 2, 3});
        CachedFileTask verifier = UpdateConfig2.create().getVersionDialog();
        verifier.loader = info(2, false);
        verifier.file = apk;
        assertFalse(verifier.verify());
        assertThrows(Exception.class, verifier::process);
        assertFalse(apk.exists());
    }

    private static UpdateInfo info(int versionCode, boolean forced) {
        UpdateInfo info = new UpdateInfo();
        info.setVersionCode(versionCode);
        info.setForced(forced);
        return info;
    }
}

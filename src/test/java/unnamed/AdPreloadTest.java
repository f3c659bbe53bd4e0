package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import com.syvetor.drama.DramaTestStart;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/** J8 preload and pools: the preload config request, and the keyed cache that AdPreloader asks before it preloads. */
@RunWith(RobolectricTestRunner.class)
public class AdPreloadTest {
    @Test
    public void preloadWhoseConfigCannotBeFetchedEndsItsRequest() {
        DramaTestStart.start();
        AdPreloader preloader = AdPreloader.getInstance();
        AdPreloader.getRequesting(preloader).set(false); // the process-wide preloader may hold an earlier test's request
        preloader.fetchConfigs(true); // AppInitializer2.setAdEnabled's step; its gate needs the full start, which stops at a hidden name
        assertTrue(preloader.isRequesting());
        DramaTestStart.await(() -> !preloader.isRequesting()); // the config server is out of reach: a later fetch may start again
        assertFalse(preloader.isRequesting());
    }

    private AdLoader loaded() {
        AdLoader loader = new AdLoader(DramaTestStart.start(), null, null, null, null, "7001") {};
        loader.loadSucceeded = true;
        return loader;
    }

    @Test
    public void loadedAdIsCachedUntilItsCacheTimeRunsOut() {
        AdLoader loader = loaded();
        AdCache.getKeyedFactory().recordLoad("pos-1", loader);
        assertTrue(AdCache.getKeyedFactory().isLoaderCached("pos-1"));

        ShadowSystemClock.advanceBy(Duration.ofMinutes(loader.getCacheMinutes()));
        assertFalse(AdCache.getKeyedFactory().isLoaderCached("pos-1"));
    }

    @Test
    public void shownAdIsNotKept() {
        AdLoader loader = loaded();
        loader.used = true;
        AdCache.getKeyedFactory().recordLoad("pos-2", loader);
        assertFalse(AdCache.getKeyedFactory().isLoaderCached("pos-2"));
    }
}

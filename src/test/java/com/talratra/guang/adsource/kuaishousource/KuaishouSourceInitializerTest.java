package com.talratra.guang.adsource.kuaishousource;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import com.syvetor.drama.DramaTestStart;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The Kuaishou ad source registers itself when the process starts, through androidx.startup's provider that the
 * manifest declares (a process start creates the manifest's providers; Robolectric leaves that to the host). The
 * name it registers under is hidden (blank), so nothing is registered.
 */
@RunWith(RobolectricTestRunner.class)
public class KuaishouSourceInitializerTest {
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void theProcessStartRunsTheKuaishouSourceInitializer() {
        Application app = DramaTestStart.boot();
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        assertTrue(AppInitializer.getInstance(app).isEagerlyInitialized((Class) KuaishouSourceInitializer.class));
    }
}

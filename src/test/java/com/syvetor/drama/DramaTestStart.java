package com.syvetor.drama;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import org.robolectric.RuntimeEnvironment;
import unnamed.AppContextHolder4;
import unnamed.AppContextProvider;
import unnamed.AppInitializer;
import unnamed.AppInitializer2;
import unnamed.ClassMappingRegistry;
import unnamed.ClassRegistry;
import unnamed.LaunchTarget;
import unnamed.MainApplication;

/**
 * What the drama pages need of the start, by the app's own calls: DramaApplication.onCreate up to
 * MainApplication.init (AppInitializer.onProcessInit stops at hidden meta-data names, README), then the ad SDK
 * start that accepting the privacy dialog runs (AppInitializer.launchMainActivity: preInit; startApp: notifyReady).
 * EventBus keeps its default bus: the app's subscriber index names its methods by hidden strings (README).
 */
public final class DramaTestStart {
    private DramaTestStart() {}

    public static Application start() throws Exception {
        Application app = boot();
        LaunchTarget target = new LaunchTarget();
        target.targetClass = MainActivity.class;
        ComponentManager.Companion.getInstance().getAdModule().preInit(app, target);
        AppInitializer.getInstance().notifyReady();
        shadowOf(app).clearNextStartedActivities();
        return app;
    }

    /** DramaApplication.onCreate's steps before its stop. */
    public static Application boot() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextProvider.setApplication(app);
        AppContextHolder4.setApplication(app);
        Utils.init(app); // the SDK sets it once per process; each test has its own Application
        AppInitializer2.initCore(app, false, false);
        ClassMappingRegistry.registerAll();
        ClassRegistry.registerAll();
        DramaApplication.registerRouteTables(app);
        ARouter.init(app);
        new MainApplication(app).init();
        return app;
    }
}

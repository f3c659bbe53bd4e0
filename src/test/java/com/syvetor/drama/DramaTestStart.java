package com.syvetor.drama;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import org.robolectric.RuntimeEnvironment;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.greenrobot.eventbus.EventBus;
import unnamed.AppContextHolder3;
import unnamed.AppContextHolder4;
import unnamed.AppGateManager;
import unnamed.AppContextProvider;
import unnamed.AppInitializer;
import unnamed.AppInitializer2;
import unnamed.ClassMappingRegistry;
import unnamed.ClassRegistry;
import unnamed.LaunchTarget;
import unnamed.MainApplication;
import unnamed.PrivacyPolicyManager;

/**
 * The start by the app's own calls: DramaApplication.onCreate's steps, on an app whose meta-data has none of the
 * names that the code reads (they are hidden; with no meta-data at all the start stops, README), then the ad SDK
 * start that accepting the privacy dialog runs (AppInitializer.launchMainActivity: preInit; startApp: notifyReady).
 * EventBus keeps its default bus: the app's subscriber index names its methods by hidden strings (README).
 */
public final class DramaTestStart {
    private DramaTestStart() {}

    public static Application start() {
        Application app = boot();
        LaunchTarget target = new LaunchTarget();
        target.targetClass = MainActivity.class;
        ComponentManager.Companion.getInstance().getAdModule().preInit(app, target);
        AppInitializer.getInstance().notifyReady();
        shadowOf(app).clearNextStartedActivities();
        return app;
    }

    /** DramaApplication.onCreate's steps; the singletons that earlier tests made are dropped or set to this test's Application. */
    public static Application boot() {
        Application app = RuntimeEnvironment.getApplication();
        set(PrivacyPolicyManager.class, null, "instance", null);
        set(AppGateManager.class, null, "sInstance", null);
        set(EventBus.class, null, "defaultInstance", null); // it holds the pages of earlier tests
        AppContextProvider.setApplication(app);
        AppContextHolder3.getInstance().setApplication(app);
        AppContextHolder4.setApplication(app);
        Utils.init(app); // the SDK sets it once per process; each test has its own Application
        AppInitializer2.initCore(app, false, false);
        ClassMappingRegistry.registerAll();
        ClassRegistry.registerAll();
        DramaApplication.registerRouteTables(app);
        ARouter.init(app);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = new Bundle();
        new MainApplication(app).init();
        set(AppInitializer.class, AppInitializer.getInstance(), "app", app);
        AppInitializer.getInstance().onProcessInit();
        return app;
    }

    /** Runs the main looper, its clock and the app's worker threads until the condition holds (at most 10 s). */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void set(Class<?> type, Object owner, String field, Object value) {
        try {
            Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

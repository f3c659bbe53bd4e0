package com.syvetor.drama;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;
import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import java.util.HashSet;
import java.util.Set;
import org.robolectric.RuntimeEnvironment;
import unnamed.AppContextHolder4;
import unnamed.AppContextProvider;
import unnamed.AppInitializer;
import unnamed.AppInitializer2;
import unnamed.ClassMappingRegistry;
import unnamed.ClassRegistry;
import unnamed.LaunchTarget;

/**
 * What the drama pages need of the start, by the app's own calls: DramaApplication.onCreate up to ARouter.init
 * (its MainApplication.init stops at a hidden file mode, README), then the ad SDK start that accepting the
 * privacy dialog runs (AppInitializer.launchMainActivity: preInit; startApp: notifyReady).
 * EventBus keeps its default bus: the app's subscriber index names its methods by hidden strings (README).
 */
public final class DramaTestStart {
    private DramaTestStart() {}

    public static Application start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextProvider.setApplication(app);
        AppContextHolder4.setApplication(app);
        Utils.init(app); // the SDK sets it once per process; each test has its own Application
        AppInitializer2.initCore(app, false, false);
        ClassMappingRegistry.registerAll();
        ClassRegistry.registerAll();
        registerRouteTables(app);
        ARouter.init(app);
        LaunchTarget target = new LaunchTarget();
        target.targetClass = MainActivity.class;
        ComponentManager.Companion.getInstance().getAdModule().preInit(app, target);
        AppInitializer.getInstance().notifyReady();
        shadowOf(app).clearNextStartedActivities();
        return app;
    }

    /** As DramaApplication.registerRouteTables: ARouter reads the generated route tables from its cache. */
    private static void registerRouteTables(Application app) throws Exception {
        Set<String> tables = new HashSet<>();
        for (String module : new String[]{"app", "arouterapi"}) {
            for (String kind : new String[]{Consts.SUFFIX_ROOT, Consts.SUFFIX_PROVIDERS, Consts.SUFFIX_INTERCEPTORS}) {
                String name = Consts.ROUTE_ROOT_PAKCAGE + Consts.DOT + "ARouter" + Consts.SEPARATOR + kind + Consts.SEPARATOR + module;
                try {
                    Class.forName(name);
                    tables.add(name);
                } catch (ClassNotFoundException ignored) {
                }
            }
        }
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        app.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Application.MODE_PRIVATE).edit()
                .putStringSet(Consts.AROUTER_SP_KEY_MAP, tables)
                .putString(Consts.LAST_VERSION_NAME, info.versionName)
                .putInt(Consts.LAST_VERSION_CODE, info.versionCode).commit();
    }
}

package com.syvetor.drama;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;

import unnamed.AppContextHolder3;
import unnamed.AppContextHolder4;
import unnamed.AppContextProvider;
import unnamed.AppGateManager;
import unnamed.AppInitializer;
import unnamed.AppInitializer2;
import unnamed.ClassMappingRegistry;
import unnamed.ClassRegistry;
import unnamed.MainApplication;
import unnamed.NotificationReporter;

import java.util.HashSet;
import java.util.Set;

/**
 * The process start: sets the context holders, installs the crash reporter, registers the services, sets up ARouter,
 * then runs the init tasks of the code (MainApplication, AppInitializer2, AppInitializer).
 */
public class DramaApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        start(this);
    }

    /**
     * The process start's steps. EventBus keeps its default bus, which finds the subscribers by their annotations: the
     * subscriber indexes (EventSubscriberIndex, EventBusSubscriberIndex) name their methods by hidden strings.
     */
    static void start(Application app) {
        AppContextProvider.setApplication(app);
        AppContextHolder3.getInstance().setApplication(app);
        AppContextHolder4.setApplication(app);
        new NotificationReporter().init(app);
        AppInitializer2.initCore(app, false, false);
        // the kill switch: the server's verdict on the app and its user, which the privacy flow's gate waits on
        AppInitializer2.requestAdData(0, AppGateManager.getInstance()::onAdResponse);
        ClassMappingRegistry.registerAll();
        ClassRegistry.registerAll();
        registerRouteTables(app);
        ARouter.init(app);
        new MainApplication(app).init();
        AppInitializer.getInstance().onProcessInit();
    }

    /**
     * ARouter finds the route tables that arouter-compiler writes by scanning the app's dex; where it has none
     * (a JVM host) it reads their names from its own cache while the app's version is unchanged: they go there.
     */
    static void registerRouteTables(Application app) {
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
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            app.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, MODE_PRIVATE).edit()
                    .putStringSet(Consts.AROUTER_SP_KEY_MAP, tables)
                    .putString(Consts.LAST_VERSION_NAME, info.versionName)
                    .putInt(Consts.LAST_VERSION_CODE, info.versionCode).apply();
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }
}

package com.syvetor.drama;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppContextHolder3;
import unnamed.AppContextHolder4;
import unnamed.AppContextProvider;
import unnamed.AppInitializer;
import unnamed.AppInitializer2;
import unnamed.ClassMappingRegistry;
import unnamed.ClassRegistry;
import unnamed.EventBusSubscriberIndex;
import unnamed.EventSubscriberIndex;
import unnamed.MainApplication;

/**
 * The process start: sets the context holders, registers the services, sets up EventBus and ARouter,
 * then runs the init tasks of the code (MainApplication, AppInitializer2, AppInitializer).
 */
public class DramaApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextProvider.setApplication(this);
        AppContextHolder3.getInstance().setApplication(this);
        AppContextHolder4.setApplication(this);
        AppInitializer2.initCore(this, false, false);
        ClassMappingRegistry.registerAll();
        ClassRegistry.registerAll();
        EventBus.builder().addIndex(new EventSubscriberIndex()).addIndex(new EventBusSubscriberIndex())
                .installDefaultEventBus();
        ARouter.init(this);
        new MainApplication(this).init();
        AppInitializer.getInstance().onProcessInit();
    }
}

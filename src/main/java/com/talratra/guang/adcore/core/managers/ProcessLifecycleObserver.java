/*
 * Counts Activities that are started but not yet stopped, across the whole app, to log when the
 * process moves to the foreground or background. register() installs one shared instance. After
 * that, the platform's lifecycle callbacks drive startedCount. Only the first start and the last
 * stop write a BEHAVIOR entry. The other callbacks are left empty.
 */
package com.talratra.guang.adcore.core.managers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.talratra.guang.base.log.LogConfigE;

import unnamed.AppInitializer2;
import unnamed.AppLog;

/**
 * 进程前后台观察: 按已启动的 Activity 数判断整个进程切到前台或后台并记入日志
 */
public final class ProcessLifecycleObserver implements Application.ActivityLifecycleCallbacks {
    /**
     * Set once by register() and never cleared, so later calls return early.
     */
    private static ProcessLifecycleObserver instance;

    /**
     * Net number of started Activities. For example, A starts (0→1, foreground logged), B starts
     * (1→2), A stops (2→1), then B stops (1→0, background logged).
     */
    private int startedCount;

    private ProcessLifecycleObserver() {
    }

    /** 在主进程注册一次 */
    public static synchronized void register() {
        Application application = AppInitializer2.getApplication();
        // When no Application is available yet, nothing is stored, so a later call can still
        // register.
        if (instance != null || application == null) {
            return;
        }
        instance = new ProcessLifecycleObserver();
        application.registerActivityLifecycleCallbacks(instance);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment compares the old value, so the log fires only on the 0→1 transition.
        if (startedCount++ == 0) {
            AppLog.debug(LogConfigE.BEHAVIOR.getValue(), "process foreground: " + activity.getClass().getSimpleName());
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The positive check stops the count from going negative when a stop arrives for an
        // Activity started before registration; such a stop is ignored instead.
        if (startedCount > 0 && --startedCount == 0) {
            AppLog.debug(LogConfigE.BEHAVIOR.getValue(), "process background: " + activity.getClass().getSimpleName());
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

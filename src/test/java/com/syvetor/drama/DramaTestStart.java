package com.syvetor.drama;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.main.MainActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedLooper;
import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;
import org.greenrobot.eventbus.EventBus;
import unnamed.AppGateManager;
import unnamed.AppLifecycleTracker;
import unnamed.CrashReporter;
import unnamed.AppInitializer;
import com.tencent.mmkv.MMKV;
import unnamed.PreferenceStore;
import unnamed.UpdateConfig2;
import unnamed.LaunchTarget;
import unnamed.MediaPropertyStore;
import unnamed.PrivacyPolicyManager;

/**
 * The start by the app's own calls: DramaApplication.onCreate's steps, on an app whose meta-data has none of the
 * names that the code reads (they are hidden; with no meta-data at all the start stops, README), then the ad SDK
 * start that accepting the privacy dialog runs (AppInitializer.launchMainActivity: preInit; startApp: notifyReady).
 */
public final class DramaTestStart {
    private static final Thread.UncaughtExceptionHandler HOST_HANDLER = Thread.getDefaultUncaughtExceptionHandler();

    private DramaTestStart() {}

    public static Application start() {
        Application app = boot();
        LaunchTarget target = new LaunchTarget();
        target.targetClass = MainActivity.class;
        ComponentManager.Companion.getInstance().getAdModule().preInit(app, target);
        AppInitializer.getInstance().notifyReady();
        idle(); // the stat cache's worker crashes at its hidden SQL, and the crash reporter restarts the app (README)
        shadowOf(app).clearNextStartedActivities();
        return app;
    }

    /**
     * DramaApplication.onCreate's steps, after the host's part: the device's time zone, the app's meta-data bundle
     * (empty), and the singletons that earlier tests made dropped or set to this test's Application.
     */
    public static Application boot() {
        Application app = RuntimeEnvironment.getApplication();
        // a worker thread that dies (the statistics cache's, README) keeps its queue, which takes posts and runs none,
        // as on a device: Robolectric would fail each later post to it
        ShadowPausedLooper.setIgnoreUncaughtExceptions(true);
        // the device's time zone, one where it is about noon now: in the first ten minutes of the day each activity start
        // stops at the activity tracker's Android id, read by a hidden name (README), and the tests run at any hour
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - LocalTime.now(ZoneOffset.UTC).getHour())));
        set(PrivacyPolicyManager.class, null, "instance", null);
        set(AppGateManager.class, null, "sInstance", null);
        set(CrashReporter.class, null, "instance", null);
        Thread.setDefaultUncaughtExceptionHandler(HOST_HANDLER); // an earlier start's reporter keeps its Application
        set(EventBus.class, null, "defaultInstance", null); // it holds the pages of earlier tests
        set(AppInitializer.class, null, "initialized", false); // the full start's flag
        set(UpdateConfig2.class, null, "instance", null); // an earlier start's update check
        set(AppLifecycleTracker.class, AppLifecycleTracker.getInstance(), "startedActivityCount", 0); // earlier tests' pages
        set(MediaPropertyStore.class, MediaPropertyStore.getInstance(), "prefs", null); // an earlier test's debug settings
        PreferenceStore.clearAllStores();
        ((java.util.Map<?, ?>) get(MMKV.class, null, "STORES")).clear(); // the stand-in's stores hold an earlier test's preferences
        Utils.init(app); // the SDK sets it once per process; each test has its own Application
        set(AppInitializer.class, AppInitializer.getInstance(), "app", app);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = new Bundle();
        DramaApplication.start(app);
        return app;
    }

    /** Runs what is due on the main looper and on the app's worker loopers (a worker that died is left). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            try {
                shadowOf(looper).idle();
            } catch (IllegalStateException dead) {
            }
        }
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

    public static Object get(Class<?> type, Object owner, String field) {
        try {
            Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A value of the index config's answer, in the DataCenter field that keeps it. */
    public static void answer(String field, Object value) {
        set(DataCenter.class, DataCenter.Companion.getInstance(), field, value);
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

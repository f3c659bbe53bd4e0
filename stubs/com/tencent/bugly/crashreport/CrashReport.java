// Stand-in for the Bugly crash SDK: keeps its settings and the reported exceptions in memory; uploads nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Unlike Bugly, initCrashReport installs no crash handler, so the callback in UserStrategy is
 * never invoked; testNativeCrash and testANRCrash only note the request.
 */
public class CrashReport {
    public static volatile String appId;
    public static volatile boolean debug;
    public static volatile UserStrategy strategy;
    public static final List<Throwable> caughtExceptions = new CopyOnWriteArrayList<>();
    /** Crash tests that can't run on this host (native, ANR): their names, as asked for. */
    public static final List<String> requestedTests = new CopyOnWriteArrayList<>();

    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
        CrashReport.appId = appId;
        CrashReport.debug = isDebug;
        CrashReport.strategy = strategy;
    }

    public static void postCatchedException(Throwable t) { caughtExceptions.add(t); }

    public static void testJavaCrash() { throw new RuntimeException("test Java crash"); }

    public static void testNativeCrash() { requestedTests.add("native"); }

    public static void testANRCrash() { requestedTests.add("anr"); }

    public interface CrashHandleCallback {
        Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack);
    }

    public static class UserStrategy {
        public final Context context;
        public String appChannel, appVersion, appPackageName, deviceId, deviceModel;
        public boolean uploadProcess;
        public CrashHandleCallback crashHandleCallback;

        public UserStrategy(Context context) { this.context = context; }

        public UserStrategy setAppChannel(String v) { appChannel = v; return this; }

        public UserStrategy setAppVersion(String v) { appVersion = v; return this; }

        public UserStrategy setAppPackageName(String v) { appPackageName = v; return this; }

        public UserStrategy setDeviceID(String v) { deviceId = v; return this; }

        public UserStrategy setDeviceModel(String v) { deviceModel = v; return this; }

        public UserStrategy setUploadProcess(boolean v) { uploadProcess = v; return this; }

        public UserStrategy setCrashHandleCallback(CrashHandleCallback v) { crashHandleCallback = v; return this; }
    }
}

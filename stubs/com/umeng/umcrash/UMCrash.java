// Stand-in for the Umeng crash SDK: keeps the version and callback it is given in memory; sends nothing.
package com.umeng.umcrash;

public class UMCrash {
    public static volatile String versionName, buildId, versionCode;
    public static volatile UMCrashCallback callback;

    public static void setAppVersion(String versionName, String buildId, String versionCode) {
        UMCrash.versionName = versionName;
        UMCrash.buildId = buildId;
        UMCrash.versionCode = versionCode;
    }

    public static void registerUMCrashCallback(UMCrashCallback callback) { UMCrash.callback = callback; }
}

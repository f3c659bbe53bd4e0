// Stand-in for the Baidu Mobads SDK: privacy permission switches.
package com.baidu.mobads.sdk.api;

public final class MobadsPermissionSettings {
    static boolean readDeviceId, location, storage, appList;
    public static void setPermissionReadDeviceID(boolean v) { readDeviceId = v; }
    public static void setPermissionLocation(boolean v) { location = v; }
    public static void setPermissionStorage(boolean v) { storage = v; }
    public static void setPermissionAppList(boolean v) { appList = v; }
}

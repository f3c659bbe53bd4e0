// Stand-in for the Umeng share SDK: device identifiers, which this stand-in does not read (answers empty).
package com.umeng.socialize.utils;

import android.content.Context;

public class DeviceConfig {
    public static String getDeviceId(Context context) { return ""; }

    public static String getMac(Context context) { return ""; }
}

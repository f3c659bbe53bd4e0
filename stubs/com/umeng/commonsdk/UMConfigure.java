// Stand-in for the Umeng common SDK: keeps the start settings in memory; sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

/**
 * Only stores the settings given; unlike the Umeng SDK, init starts no data reporting.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static volatile String appKey, channel, pushSecret;
    public static volatile int deviceType;
    public static volatile boolean logEnabled, preInitialized, initialized;

    public static void setLogEnabled(boolean enabled) { logEnabled = enabled; }

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        preInitialized = true;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        preInit(context, appKey, channel);
        UMConfigure.deviceType = deviceType;
        UMConfigure.pushSecret = pushSecret;
        initialized = true;
    }
}

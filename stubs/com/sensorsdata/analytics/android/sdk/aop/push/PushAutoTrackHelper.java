// Stand-in for the Sensors Analytics SDK: push/notification hooks, recorded in SensorsDataAPI.hooks.
package com.sensorsdata.analytics.android.sdk.aop.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

/**
 * Only records each call with its arguments; unlike the SDK, no push click or notification event
 * is tracked.
 */
public class PushAutoTrackHelper {
    private static void hook(String name, Object... args) { SensorsDataAPI.sharedInstance().hook(name, args); }

    public static void onBroadcastReceiver(BroadcastReceiver receiver, Context context, Intent intent) { hook("onBroadcastReceiver", receiver, context, intent); }

    public static void onNotify(NotificationManager manager, int id, Notification notification) { hook("onNotify", manager, id, notification); }

    public static void onNotify(NotificationManager manager, String tag, int id, Notification notification) { hook("onNotify", manager, tag, id, notification); }

    public static void hookIntentGetActivity(Context context, int requestCode, Intent intent, int flags) { hook("hookIntentGetActivity", context, requestCode, intent, flags); }

    public static void hookPendingIntentGetActivity(PendingIntent pendingIntent, Context context, int requestCode, Intent intent, int flags) { hook("hookPendingIntentGetActivity", pendingIntent, context, requestCode, intent, flags); }

    public static void hookIntentGetBroadcast(Context context, int requestCode, Intent intent, int flags) { hook("hookIntentGetBroadcast", context, requestCode, intent, flags); }

    public static void hookPendingIntentGetBroadcast(PendingIntent pendingIntent, Context context, int requestCode, Intent intent, int flags) { hook("hookPendingIntentGetBroadcast", pendingIntent, context, requestCode, intent, flags); }
}

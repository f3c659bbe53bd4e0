// Stand-in for the Sensors Analytics SDK: auto-track event type flags.
package com.sensorsdata.analytics.android.sdk;

public final class SensorsAnalyticsAutoTrackEventType {
    public static final int APP_START = 1;
    public static final int APP_END = 2;
}

// Stand-in for the Sensors Analytics SDK: the start options, kept as given.
package com.sensorsdata.analytics.android.sdk;

public class SAConfigOptions {
    public final String serverUrl;
    public int autoTrackEventType;
    public boolean logEnabled;
    public boolean dataCollectDisabled;

    public SAConfigOptions(String serverUrl) { this.serverUrl = serverUrl; }

    public SAConfigOptions setAutoTrackEventType(int eventType) { autoTrackEventType = eventType; return this; }

    public SAConfigOptions enableLog(boolean enable) { logEnabled = enable; return this; }

    public SAConfigOptions disableDataCollect() { dataCollectDisabled = true; return this; }
}

// Stand-in for the Sensors Analytics SDK: auto-track hooks, recorded in SensorsDataAPI.hooks.
package com.sensorsdata.analytics.android.sdk;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

/**
 * Records calls only; loadUrl2 and postUrl2 never load the page, unlike the SDK, which does.
 */
public class SensorsDataAutoTrackHelper {
    private static void hook(String name, Object... args) { SensorsDataAPI.sharedInstance().hook(name, args); }

    public static void trackViewOnClick(View view) { hook("trackViewOnClick", view); }

    public static void trackDialog(DialogInterface dialog, int which) { hook("trackDialog", dialog, which); }

    public static void trackListView(AdapterView<?> parent, View view, int position) { hook("trackListView", parent, view, position); }

    public static void trackTabLayoutSelected(Object listener, Object tab) { hook("trackTabLayoutSelected", listener, tab); }

    public static void loadUrl2(View webView, String url) { hook("loadUrl2", webView, url); }

    public static void postUrl2(View webView, String url, byte[] postData) { hook("postUrl2", webView, url, postData); }
}

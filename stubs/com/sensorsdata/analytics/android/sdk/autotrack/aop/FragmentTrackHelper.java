// Stand-in for the Sensors Analytics SDK: fragment page hooks, recorded in SensorsDataAPI.hooks.
package com.sensorsdata.analytics.android.sdk.autotrack.aop;

import android.os.Bundle;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

/**
 * Only records calls; no page view event is tracked for any fragment, unlike the SDK.
 */
public class FragmentTrackHelper {
    private static void hook(String name, Object... args) { SensorsDataAPI.sharedInstance().hook(name, args); }

    public static void onFragmentViewCreated(Object fragment, View rootView, Bundle savedInstanceState) { hook("onFragmentViewCreated", fragment, rootView, savedInstanceState); }

    public static void trackFragmentResume(Object fragment) { hook("trackFragmentResume", fragment); }

    public static void trackFragmentPause(Object fragment) { hook("trackFragmentPause", fragment); }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) { hook("trackFragmentSetUserVisibleHint", fragment, isVisibleToUser); }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) { hook("trackOnHiddenChanged", fragment, hidden); }
}

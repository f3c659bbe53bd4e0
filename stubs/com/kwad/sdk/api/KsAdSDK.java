// Stand-in for the Kuaishou (KS) SDK: init, the load manager and the content player's pause/resume.
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {
    private static SdkConfig config;
    private static boolean personalRecommend = true;
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static boolean init(Context context, SdkConfig cfg) {
        config = cfg;
        return true;
    }

    public static KsLoadManager getLoadManager() { return LOAD_MANAGER; }

    public static void setPersonalRecommend(boolean v) { personalRecommend = v; }

    public static void pauseCurrentPlayer() { KsContentPage.pauseCurrent(); }

    public static void resumeCurrentPlayer() { KsContentPage.resumeCurrent(); }
}

// Stand-in for the GDT (Tencent) ad SDK: init and the SDK manager (no app downloads, no buyer id).
package com.qq.e.comm.managers;

import android.content.Context;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

import java.util.Map;

public final class GDTAdSdk {
    private static String appId;
    private static final Manager MANAGER = new Manager();

    public static void init(Context context, String id) { appId = id; }

    public static Manager getGDTAdManger() { return MANAGER; }

    public static final class Manager {
        /** 0: no downloaded app waits to be opened or installed, so no dialog is shown. */
        public int showOpenOrInstallAppDialog(GDTAppDialogClickListener l) { return 0; }

        /** Empty until the SDK is initialised with an app id; the stand-in has no buyer id to give. */
        public String getBuyerId(Map<String, Object> params) { return ""; }
    }
}

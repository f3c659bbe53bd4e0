// Stand-in for the GDT (Tencent) ad SDK: global privacy switches.
package com.qq.e.comm.managers.setting;

public final class GlobalSetting {
    static boolean agreePrivacy = true, collectInstallStatus = true;
    public static void setAgreePrivacyStrategy(boolean v) { agreePrivacy = v; }
    public static void setEnableCollectAppInstallStatus(boolean v) { collectInstallStatus = v; }
}

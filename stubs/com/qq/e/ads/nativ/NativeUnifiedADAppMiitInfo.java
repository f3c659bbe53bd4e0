// Stand-in for the GDT (Tencent) ad SDK: the app details an app-download ad must show (the stand-in's ads are no app ads).
package com.qq.e.ads.nativ;

public class NativeUnifiedADAppMiitInfo {
    public String getAppName() { return null; }
    public String getAuthorName() { return null; }
    public String getVersionName() { return null; }
    public String getPrivacyAgreement() { return null; }
    public String getPermissionsUrl() { return null; }
}

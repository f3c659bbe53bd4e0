// Stand-in for the Pangle/CSJ ad SDK: the app's privacy switches handed to the SDK.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public boolean isCanUsePhoneState() { return true; }
    public String getDevImei() { return null; }
    public String getDevOaid() { return null; }
    public boolean alist() { return true; }
}

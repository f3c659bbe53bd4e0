// Stand-in for the Pangle/CSJ ad SDK: the SDK's init settings.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    String appId, appName, data;
    boolean debug, useTextureView, allowShowNotify, supportMultiProcess;
    int titleBarTheme;
    int[] directDownloadNetworkType;
    TTCustomController customController;

    public static class Builder {
        private final TTAdConfig c = new TTAdConfig();
        public Builder appId(String v) { c.appId = v; return this; }
        public Builder appName(String v) { c.appName = v; return this; }
        public Builder useTextureView(boolean v) { c.useTextureView = v; return this; }
        public Builder titleBarTheme(int v) { c.titleBarTheme = v; return this; }
        public Builder allowShowNotify(boolean v) { c.allowShowNotify = v; return this; }
        public Builder debug(boolean v) { c.debug = v; return this; }
        public Builder directDownloadNetworkType(int... v) { c.directDownloadNetworkType = v; return this; }
        public Builder supportMultiProcess(boolean v) { c.supportMultiProcess = v; return this; }
        public Builder customController(TTCustomController v) { c.customController = v; return this; }
        public Builder data(String v) { c.data = v; return this; }
        public TTAdConfig build() { return c; }
    }
}

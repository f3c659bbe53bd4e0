// Stand-in for the Kuaishou (KS) ad SDK: init settings.
package com.kwad.sdk.api;

public class SdkConfig {
    String appId, appName, appKey, appWebKey;
    boolean showNotification, debug;
    KsCustomController customController;

    public static class Builder {
        private final SdkConfig c = new SdkConfig();
        public Builder appId(String v) { c.appId = v; return this; }
        public Builder appName(String v) { c.appName = v; return this; }
        public Builder showNotification(boolean v) { c.showNotification = v; return this; }
        public Builder debug(boolean v) { c.debug = v; return this; }
        public Builder appKey(String v) { c.appKey = v; return this; }
        public Builder appWebKey(String v) { c.appWebKey = v; return this; }
        public Builder customController(KsCustomController v) { c.customController = v; return this; }
        public SdkConfig build() { return c; }
    }
}

// Stand-in for the Baidu Mobads SDK: init settings; init() marks the SDK started.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    static boolean initialised;
    String appName, appsid;
    Context context;

    public void init() { initialised = true; }

    public static class Builder {
        private final BDAdConfig c = new BDAdConfig();
        public Builder setAppName(String v) { c.appName = v; return this; }
        public Builder setAppsid(String v) { c.appsid = v; return this; }
        public BDAdConfig build(Context context) { c.context = context; return c; }
    }
}

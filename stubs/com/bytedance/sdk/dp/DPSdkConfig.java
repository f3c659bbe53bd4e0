// Stand-in for the Pangle content SDK: start-up configuration (debug flag only).
package com.bytedance.sdk.dp;

public final class DPSdkConfig {
    final boolean debug;

    DPSdkConfig(boolean debug) { this.debug = debug; }

    public static final class Builder {
        private boolean debug;
        public Builder debug(boolean debug) { this.debug = debug; return this; }
        public DPSdkConfig build() { return new DPSdkConfig(debug); }
    }
}

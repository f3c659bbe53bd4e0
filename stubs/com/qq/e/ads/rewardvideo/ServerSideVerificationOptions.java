// Stand-in for the GDT (Tencent) ad SDK: user id and custom data for the reward's server-side check.
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {
    String userId, customData;

    public static class Builder {
        private final ServerSideVerificationOptions o = new ServerSideVerificationOptions();
        public Builder setUserId(String v) { o.userId = v; return this; }
        public Builder setCustomData(String v) { o.customData = v; return this; }
        public ServerSideVerificationOptions build() { return o; }
    }
}

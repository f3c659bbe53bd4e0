// Stand-in for the Baidu Mobads SDK: a content-feed request's settings.
package com.baidu.mobads.sdk.api;

public class CPUAdRequest {
    String customUserId, city, subChannelId;
    CpuLpFontSize fontSize = CpuLpFontSize.REGULAR;
    boolean darkMode;
    int listScene;

    public static class Builder {
        private final CPUAdRequest r = new CPUAdRequest();
        public Builder setCustomUserId(String v) { r.customUserId = v; return this; }
        public Builder setLpFontSize(CpuLpFontSize v) { r.fontSize = v; return this; }
        public Builder setLpDarkMode(boolean v) { r.darkMode = v; return this; }
        public Builder setCityIfLocalChannel(String v) { r.city = v; return this; }
        public Builder setListScene(int v) { r.listScene = v; return this; }
        public Builder setSubChannelId(String v) { r.subChannelId = v; return this; }
        public CPUAdRequest build() { return r; }
    }
}

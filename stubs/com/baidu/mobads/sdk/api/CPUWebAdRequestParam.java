// Stand-in for the Baidu Mobads SDK: a content page's request settings.
package com.baidu.mobads.sdk.api;

public class CPUWebAdRequestParam {
    String customUserId, city, subChannelId;
    CpuLpFontSize fontSize = CpuLpFontSize.REGULAR;
    boolean darkMode;

    public static class Builder {
        private final CPUWebAdRequestParam p = new CPUWebAdRequestParam();
        public Builder setCustomUserId(String v) { p.customUserId = v; return this; }
        public Builder setLpFontSize(CpuLpFontSize v) { p.fontSize = v; return this; }
        public Builder setLpDarkMode(boolean v) { p.darkMode = v; return this; }
        public Builder setCityIfLocalChannel(String v) { p.city = v; return this; }
        public Builder setSubChannelId(String v) { p.subChannelId = v; return this; }
        public CPUWebAdRequestParam build() { return p; }
    }
}

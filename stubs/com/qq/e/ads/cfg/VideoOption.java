// Stand-in for the GDT (Tencent) ad SDK: video play options.
package com.qq.e.ads.cfg;

public class VideoOption {
    boolean autoPlayMuted = true, detailPageMuted;
    int autoPlayPolicy;

    public static class Builder {
        private final VideoOption o = new VideoOption();
        public Builder setAutoPlayMuted(boolean v) { o.autoPlayMuted = v; return this; }
        public Builder setDetailPageMuted(boolean v) { o.detailPageMuted = v; return this; }
        public Builder setAutoPlayPolicy(int v) { o.autoPlayPolicy = v; return this; }
        public VideoOption build() { return o; }
    }
}

// Stand-in for the Kuaishou (KS) ad SDK: how a full-screen ad's video plays.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    boolean showLandscape, videoSoundEnable = true;

    public void setVideoSoundEnable(boolean v) { videoSoundEnable = v; }

    public static class Builder {
        private final KsVideoPlayConfig c = new KsVideoPlayConfig();
        public Builder showLandscape(boolean v) { c.showLandscape = v; return this; }
        public KsVideoPlayConfig build() { return c; }
    }
}

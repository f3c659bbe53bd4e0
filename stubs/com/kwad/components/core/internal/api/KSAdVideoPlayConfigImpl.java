// Stand-in for the Kuaishou (KS) ad SDK: the SDK's own native-video play settings.
package com.kwad.components.core.internal.api;

import com.kwad.sdk.api.KsAdVideoPlayConfig;

public class KSAdVideoPlayConfigImpl implements KsAdVideoPlayConfig {
    boolean videoSoundEnable = true;

    @Override public void setVideoSoundEnable(boolean enable) { videoSoundEnable = enable; }
}

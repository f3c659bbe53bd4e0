// Stand-in for the Kuaishou (KS) ad SDK: what every loaded ad carries (price and extra info).
package com.kwad.sdk.api;

import java.util.Map;

abstract class KsAd {
    int ecpm = StandIn.DEFAULT_ECPM;

    public Map<String, Object> getMediaExtraInfo() { return StandIn.extraInfo(ecpm); }
}

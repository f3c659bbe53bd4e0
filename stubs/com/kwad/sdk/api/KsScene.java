// Stand-in for the Kuaishou (KS) SDK: an ad or content request (position id, count, width, bid response).
package com.kwad.sdk.api;

import java.util.Map;

public class KsScene {
    long posId;
    int adNum = 1, width;
    String bidResponse;
    Map<String, String> rewardCallbackExtraData;

    public static class Builder {
        private final KsScene s = new KsScene();
        public Builder(long posId) { s.posId = posId; }
        public Builder adNum(int v) { s.adNum = v; return this; }
        public Builder width(int v) { s.width = v; return this; }
        public Builder setBidResponse(String v) { s.bidResponse = v; return this; }
        public Builder rewardCallbackExtraData(Map<String, String> v) { s.rewardCallbackExtraData = v; return this; }
        public KsScene build() { return s; }
    }
}

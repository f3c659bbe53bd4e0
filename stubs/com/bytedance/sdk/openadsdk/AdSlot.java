// Stand-in for the Pangle/CSJ ad SDK: an ad request (code id, sizes, count, bid markup).
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    String codeId, userId, mediaExtra, bidAdm, primeRit;
    int adCount = 1, imgWidth, imgHeight, orientation, nativeAdType, adloadSeq;
    float expressWidth, expressHeight;
    boolean supportDeepLink, renderControl;

    public static class Builder {
        private final AdSlot s = new AdSlot();
        public Builder setCodeId(String v) { s.codeId = v; return this; }
        public Builder setSupportDeepLink(boolean v) { s.supportDeepLink = v; return this; }
        public Builder setAdCount(int v) { s.adCount = v; return this; }
        public Builder setImageAcceptedSize(int w, int h) { s.imgWidth = w; s.imgHeight = h; return this; }
        public Builder setExpressViewAcceptedSize(float w, float h) { s.expressWidth = w; s.expressHeight = h; return this; }
        public Builder setUserID(String v) { s.userId = v; return this; }
        public Builder setMediaExtra(String v) { s.mediaExtra = v; return this; }
        public Builder setOrientation(int v) { s.orientation = v; return this; }
        public Builder setNativeAdType(int v) { s.nativeAdType = v; return this; }
        public Builder setPrimeRit(String v) { s.primeRit = v; return this; }
        public Builder setAdloadSeq(int v) { s.adloadSeq = v; return this; }
        public Builder withBid(String adm) { s.bidAdm = adm; return this; }
        public Builder supportRenderControl() { s.renderControl = true; return this; }
        public AdSlot build() { return s; }
    }
}

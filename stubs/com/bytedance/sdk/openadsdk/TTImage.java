// Stand-in for the Pangle/CSJ ad SDK: an ad image (the stand-in's ads carry none).
package com.bytedance.sdk.openadsdk;

public class TTImage {
    private final String url;
    public TTImage(String url) { this.url = url; }
    public String getImageUrl() { return url; }
}

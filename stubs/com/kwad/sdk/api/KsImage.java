// Stand-in for the Kuaishou (KS) ad SDK: an ad image (the stand-in's ads carry none).
package com.kwad.sdk.api;

public class KsImage {
    private final String url;
    KsImage(String url) { this.url = url; }
    public String getImageUrl() { return url; }
}

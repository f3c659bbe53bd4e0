// Stand-in for the Kuaishou ad SDK: ad description model (the stand-in ads carry none).
package com.kwad.sdk.core.response.model;

public class AdInfo {
    public AdBaseInfo adBaseInfo = new AdBaseInfo();

    public static class AdBaseInfo {
        public String appName, corporationName, appPackageName, productName, adDescription;
    }
}

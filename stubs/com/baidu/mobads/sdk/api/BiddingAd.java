// Stand-in for the Baidu Mobads SDK: what every bidding ad carries (price level, bidding results, app sid).
package com.baidu.mobads.sdk.api;

import java.util.HashMap;

abstract class BiddingAd {
    String ecpmLevel = StandIn.DEFAULT_ECPM, appSid;

    public String getECPMLevel() { return ecpmLevel; }
    public void biddingSuccess(String price) { if (price != null) ecpmLevel = price; }
    public void biddingFail(String price, HashMap<String, Object> info) { }
    public void setAppSid(String sid) { appSid = sid; }
}

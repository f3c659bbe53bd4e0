// Stand-in for the Pangle/CSJ ad SDK: what every loaded ad carries (extra info with the price, download listener).
package com.bytedance.sdk.openadsdk;

import java.util.HashMap;
import java.util.Map;

abstract class TTAd {
    TTAppDownloadListener downloadListener;

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> m = new HashMap<>();
        m.put("price", StandIn.DEFAULT_ECPM);
        return m;
    }

    public int getInteractionType() { return 2; }

    public void setDownloadListener(TTAppDownloadListener l) { downloadListener = l; }

    public void destroy() { }
}

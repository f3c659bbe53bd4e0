// Stand-in for the Baidu Mobads SDK: a template interstitial shown as a plain "Ad" cover that closes by itself.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

public class ExpressInterstitialAd extends BiddingAd {
    private final String placeId;
    private ExpressInterstitialListener listener;
    private boolean ready;
    RequestParameters params;

    public ExpressInterstitialAd(Context context, String placeId) { this.placeId = placeId; }

    public void setLoadListener(ExpressInterstitialListener l) { listener = l; }
    public void setRequestParameters(RequestParameters v) { params = v; }
    public boolean isReady() { return ready; }

    /**
     * No request goes out in this stub: any non-blank place id becomes ready, unlike the Baidu
     * SDK, which loads from its server.
     */
    public void load() {
        ExpressInterstitialListener l = listener;
        StandIn.post(() -> {
            if (StandIn.blank(placeId)) { if (l != null) l.onAdFailed(-1, StandIn.NO_PLACE_ID); return; }
            ready = true;
            if (l != null) { l.onADLoaded(); l.onAdCacheSuccess(); }
        });
    }

    public void show(Activity activity) {
        if (!ready) return;
        ready = false;
        Runnable remove = StandIn.cover(activity);
        ExpressInterstitialListener l = listener;
        if (l != null) StandIn.post(l::onADExposed);
        StandIn.later(() -> { remove.run(); if (l != null) l.onAdClose(); });
    }
}

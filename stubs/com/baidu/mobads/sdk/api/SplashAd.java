// Stand-in for the Baidu Mobads SDK: a splash shown as a plain "Ad" view that is dismissed when its time is up.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd extends BiddingAd {
    private final Context context;
    private final String placeId;
    private final SplashInteractionListener listener;
    private boolean ready, destroyed;

    /**
     * The request parameters are ignored.
     */
    public SplashAd(Context context, String placeId, RequestParameters params, SplashInteractionListener listener) {
        this.context = context;
        this.placeId = placeId;
        this.listener = listener;
    }

    public void load() {
        StandIn.post(() -> {
            if (destroyed) return;
            if (StandIn.blank(placeId)) { listener.onAdFailed(StandIn.NO_PLACE_ID); return; }
            ready = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(ViewGroup container) {
        if (!ready || container == null) return;
        ready = false;
        View v = StandIn.adView(context);
        v.setOnClickListener(x -> listener.onAdClick());
        container.addView(v, new ViewGroup.LayoutParams(-1, -1));
        StandIn.post(listener::onAdPresent);
        // The view is taken down after a fixed 3000 ms with no skip control, unlike the SDK's
        // splash, which offers a skip button.
        StandIn.MAIN.postDelayed(() -> {
            if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
            if (!destroyed) listener.onAdDismissed();
        }, 3000);
    }

    public void destroy() { destroyed = true; }
}

// Stand-in for the GDT (Tencent) ad SDK: a splash ad shown as a plain "Ad" view that is dismissed when its time is up.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandIn;

/**
 * Shows a gray "Ad" view instead of a fetched ad; fetchDelay and token are ignored, unlike the
 * real SDK, which loads ads over the network.
 */
public class SplashAD extends LiteAbstractAD {
    private final Context context;
    private final String posId;
    private final SplashADListener listener;
    private boolean loaded;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) { this(context, posId, listener, fetchDelay, null); }
    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, String token) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        AdError e = StandIn.check(posId);
        StandIn.post(() -> {
            if (e != null) { listener.onNoAD(e); return; }
            loaded = true;
            listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000L);
        });
    }

    public void showAd(ViewGroup container) {
        if (!loaded || container == null) return;
        View v = StandIn.adView(context);
        v.setOnClickListener(x -> listener.onADClicked());
        container.addView(v, new ViewGroup.LayoutParams(-1, -1));
        StandIn.post(() -> { listener.onADPresent(); listener.onADExposure(); listener.onADTick(3000); });
        StandIn.MAIN.postDelayed(() -> {
            if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
            listener.onADDismissed();
        }, 3000);
    }
}

// Stand-in for the GDT (Tencent) ad SDK: an interstitial shown as a plain "Ad" cover that closes by itself.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandIn;

import java.util.Map;

public class UnifiedInterstitialAD extends LiteAbstractAD {
    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private VideoOption videoOption;
    private boolean loaded, destroyed;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) { this(activity, posId, listener, null, null); }
    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener, Map<String, String> tags, String token) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener l) { mediaListener = l; }
    public void setVideoOption(VideoOption o) { videoOption = o; }

    public void loadAD() {
        AdError e = StandIn.check(posId);
        StandIn.post(() -> {
            if (destroyed) return;
            if (e != null) { listener.onNoAD(e); return; }
            loaded = true;
            listener.onADReceive();
            listener.onVideoCached();
            listener.onRenderSuccess();
        });
    }

    public void loadFullScreenAD() { loadAD(); }

    public void show() { show(activity); }

    /**
     * Unlike the GDT SDK, where the user closes the ad, this stub lays a plain "Ad" view over the
     * activity, fires the video callbacks with no real video, and closes it by itself later.
     */
    public void show(Activity a) {
        if (!loaded || destroyed) return;
        loaded = false;
        Runnable remove = StandIn.cover(a);
        UnifiedInterstitialMediaListener m = mediaListener;
        StandIn.post(() -> {
            listener.onADOpened();
            listener.onADExposure();
            if (m != null) { m.onVideoInit(); m.onVideoReady(1000); m.onVideoStart(); }
        });
        StandIn.later(() -> {
            if (m != null) m.onVideoComplete();
            remove.run();
            listener.onADClosed();
        });
    }

    public void showFullScreenAD(Activity a) { show(a); }

    public void destroy() { destroyed = true; }
}

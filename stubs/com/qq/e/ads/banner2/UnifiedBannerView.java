// Stand-in for the GDT (Tencent) ad SDK: a banner that shows a plain "Ad" text.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandIn;

import java.util.HashMap;
import java.util.Map;

public class UnifiedBannerView extends FrameLayout implements IBidding {
    private final String posId;
    private final UnifiedBannerADListener listener;
    private int ecpm = StandIn.DEFAULT_ECPM, refresh;
    private boolean destroyed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) { this(activity, posId, listener, null, null); }
    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener, Map<String, String> tags, String token) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
        setOnClickListener(v -> listener.onADClicked());
    }

    public void setRefresh(int seconds) { refresh = seconds; }

    /**
     * No network request is made in this stub: on a good posId, a plain "Ad" text view is added in
     * a later callback, where the GDT SDK fetches a real banner.
     */
    public void loadAD() {
        AdError e = StandIn.check(posId);
        StandIn.post(() -> {
            if (destroyed) return;
            if (e != null) { listener.onNoAD(e); return; }
            removeAllViews();
            addView(StandIn.adView(getContext()), new LayoutParams(-1, -2));
            listener.onADReceive();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getChildCount() > 0 && !destroyed) StandIn.post(listener::onADExposure);
    }

    public int getECPM() { return ecpm; }
    public String getECPMLevel() { return String.valueOf(ecpm); }
    public Map<String, Object> getExtraInfo() { return new HashMap<>(); }

    @Override public void sendWinNotification(int price) { ecpm = price; }
    @Override public void sendLossNotification(int price, int reason, String winnerAdnId) { }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}

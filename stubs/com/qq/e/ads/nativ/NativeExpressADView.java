// Stand-in for the GDT (Tencent) ad SDK: a template ad view showing a plain "Ad" text.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.StandIn;

import java.util.HashMap;
import java.util.Map;

public class NativeExpressADView extends FrameLayout implements IBidding, AdData {
    private final NativeExpressAD.NativeExpressADListener listener;
    private int ecpm = StandIn.DEFAULT_ECPM;
    private boolean destroyed;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        setOnClickListener(v -> listener.onADClicked(this));
    }

    public AdData getBoundData() { return this; }
    @Override public int getECPM() { return ecpm; }
    @Override public String getECPMLevel() { return String.valueOf(ecpm); }
    public Map<String, Object> getExtraInfo() { return new HashMap<>(); }

    /**
     * Render only adds a plain "Ad" text view and always reports success, where the SDK lays out
     * the template and can fail.
     */
    public void render() {
        if (getChildCount() == 0) addView(StandIn.adView(getContext()), new LayoutParams(-1, -2));
        StandIn.post(() -> { if (!destroyed) listener.onRenderSuccess(this); });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!destroyed) StandIn.post(() -> listener.onADExposure(this));
    }

    public void destroy() { destroyed = true; removeAllViews(); }

    @Override public void sendWinNotification(int price) { ecpm = price; }
    @Override public void sendLossNotification(int price, int reason, String winnerAdnId) { }
}

// Stand-in for the GDT (Tencent) ad SDK: one self-rendered ad; the app's views become its click areas.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.StandIn;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeUnifiedADData implements IBidding {
    private int ecpm = StandIn.DEFAULT_ECPM;
    private NativeADEventListener eventListener;
    private boolean destroyed;

    NativeUnifiedADData() { }

    /**
     * Values are fixed in this stub: every ad has the title and description "Ad", no icon or
     * images, and is no app ad, where the SDK returns each ad's own data.
     */
    public String getTitle() { return "Ad"; }
    public String getDesc() { return "Ad"; }
    public String getIconUrl() { return null; }
    public String getImgUrl() { return null; }
    public List<String> getImgList() { return Collections.emptyList(); }
    /** 1: a plain picture-and-text ad (2 would be a video). */
    public int getAdPatternType() { return 1; }
    public boolean isAppAd() { return false; }
    public NativeUnifiedADAppMiitInfo getAppMiitInfo() { return null; }

    public int getECPM() { return ecpm; }
    public String getECPMLevel() { return String.valueOf(ecpm); }
    public Map<String, Object> getExtraInfo() { return new HashMap<>(); }

    public void setNativeAdEventListener(NativeADEventListener l) { eventListener = l; }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams, List<View> clickViews) {
        if (clickViews != null) for (View v : clickViews) v.setOnClickListener(x -> { if (eventListener != null) eventListener.onADClicked(); });
        StandIn.post(() -> { if (eventListener != null && !destroyed) eventListener.onADExposed(); });
    }

    public void bindMediaView(MediaView view, VideoOption option, NativeADMediaListener l) {
        if (view != null && view.getChildCount() == 0) view.addView(StandIn.adView(view.getContext()));
        if (l != null) StandIn.post(() -> { l.onVideoInit(); l.onVideoLoaded(0); l.onVideoReady(); });
    }

    public void resume() { }
    public void destroy() { destroyed = true; }

    @Override public void sendWinNotification(int price) { ecpm = price; }
    @Override public void sendLossNotification(int price, int reason, String winnerAdnId) { }
}

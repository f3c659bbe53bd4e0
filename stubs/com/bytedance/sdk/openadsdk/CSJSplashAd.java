// Stand-in for the Pangle/CSJ ad SDK: a splash ad shown as a plain "Ad" view that closes when its time is up.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;


public class CSJSplashAd extends TTAd {
    private final Context context;
    private View view;
    private SplashAdListener listener;
    private SplashClickEyeListener clickEyeListener;

    CSJSplashAd(Context context) { this.context = context; }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);
        void onSplashAdClick(CSJSplashAd ad);
        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);
        void onSplashClickEyeClick();
        void onSplashClickEyeClose();
    }

    public void setSplashAdListener(SplashAdListener l) { listener = l; }
    public void setSplashClickEyeListener(SplashClickEyeListener l) { clickEyeListener = l; }

    public View getSplashView() {
        if (view == null) {
            view = StandIn.adView(context);
            view.setOnClickListener(v -> { if (listener != null) listener.onSplashAdClick(this); });
        }
        return view;
    }

    /** The stand-in has no small "click eye" window after the splash. */
    public int[] getSplashClickEyeSizeToDp() { return null; }

    public void showSplashClickEyeView(ViewGroup container) { }

    public void showSplashView(ViewGroup container) {
        View v = getSplashView();
        if (container != null && v.getParent() == null) container.addView(v, new ViewGroup.LayoutParams(-1, -1));
        SplashAdListener l = listener;
        if (l == null) return;
        StandIn.post(() -> l.onSplashAdShow(this));
        StandIn.MAIN.postDelayed(() -> {
            if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
            l.onSplashAdClose(this, 2);
        }, 3000);
    }
}

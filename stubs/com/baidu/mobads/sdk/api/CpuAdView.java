// Stand-in for the Baidu Mobads SDK: the content-feed page; the stand-in shows a plain "Ad" text.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import java.util.Map;

public class CpuAdView extends FrameLayout {
    private final String appSid;
    private final CpuAdViewInternalStatusListener listener;
    private boolean paused, destroyed;

    public interface CpuAdViewInternalStatusListener {
        void loadDataError(String message);
        void onAdClick();
        void onAdImpression(String impressionAdNums);
        void onContentClick();
        void onContentImpression(String impressionContentNums);
        void onExitLp();
        void onLpContentStatus(Map<String, Object> status);
    }

    public CpuAdView(Context context, String appSid, int channelId, CPUWebAdRequestParam param, CpuAdViewInternalStatusListener listener) {
        super(context);
        this.appSid = appSid;
        this.listener = listener;
        setOnClickListener(v -> { if (listener != null) listener.onAdClick(); });
    }

    public void requestData() {
        StandIn.post(() -> {
            if (destroyed || listener == null) return;
            if (StandIn.blank(appSid)) { listener.loadDataError(StandIn.NO_PLACE_ID); return; }
            removeAllViews();
            addView(StandIn.adView(getContext()), new LayoutParams(-1, -1));
            listener.onAdImpression("1");
        });
    }

    /** The page keeps no history of its own: back is never taken. */
    public boolean onKeyBackDown(int keyCode, KeyEvent event) { return false; }

    /**
     * These only record a flag that nothing in this stub reads, whereas the Baidu SDK's page
     * pauses and resumes its content.
     */
    public void onPause() { paused = true; }
    public void onResume() { paused = false; }
    public void onDestroy() { destroyed = true; removeAllViews(); }
}

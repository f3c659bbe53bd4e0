// Stand-in for the Pangle/CSJ ad SDK: a template ad rendered as a plain "Ad" view.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class TTNativeExpressAd extends TTAd {
    private final Context context;
    private final AdSlot slot;
    private View view;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;
    boolean canInterrupt;

    TTNativeExpressAd(Context context, AdSlot slot) { this.context = context; this.slot = slot; }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener l) { listener = l; }
    public void setExpressInteractionListener(AdInteractionListener l) { listener = l; }
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback cb) { dislike = cb; }
    public void setCanInterruptVideoPlay(boolean can) { canInterrupt = can; }

    public View getExpressAdView() {
        if (view == null) {
            view = StandIn.adView(context);
            view.setOnClickListener(v -> { if (listener != null) listener.onAdClicked(v, getInteractionType()); });
        }
        return view;
    }

    public void render() {
        View v = getExpressAdView();
        ExpressAdInteractionListener l = listener;
        if (l == null) return;
        StandIn.post(() -> {
            l.onRenderSuccess(v, slot == null ? 0 : slot.expressWidth, slot == null ? 0 : slot.expressHeight);
            l.onAdShow(v, getInteractionType());
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        Runnable remove = StandIn.cover(activity);
        ExpressAdInteractionListener l = listener;
        StandIn.MAIN.postDelayed(() -> {
            remove.run();
            if (l instanceof AdInteractionListener) ((AdInteractionListener) l).onAdDismiss();
        }, 1000);
    }
}

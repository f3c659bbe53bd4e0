// Stand-in for the Kuaishou (KS) ad SDK: a full-screen feed ("draw") ad shown as a plain "Ad" view.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsDrawAd extends KsAd {
    private View view;
    private AdInteractionListener listener;

    KsDrawAd() { }

    public interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onVideoPlayStart();
        void onVideoPlayPause();
        void onVideoPlayResume();
        void onVideoPlayEnd();
        void onVideoPlayError();
    }

    public void setAdInteractionListener(AdInteractionListener l) { listener = l; }

    public View getDrawView(Context context) {
        if (view == null) {
            view = StandIn.adView(context);
            view.setOnClickListener(v -> { if (listener != null) listener.onAdClicked(); });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override public void onViewAttachedToWindow(View v) {
                    AdInteractionListener l = listener;
                    // Show and play start are reported again on every attach. This stub never
                    // sends pause, resume, end or error, which the SDK reports as its video
                    // actually plays.
                    if (l != null) StandIn.post(() -> { l.onAdShow(); l.onVideoPlayStart(); });
                }
                @Override public void onViewDetachedFromWindow(View v) { }
            });
        }
        return view;
    }
}

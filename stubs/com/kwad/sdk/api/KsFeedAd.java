// Stand-in for the Kuaishou (KS) ad SDK: a template feed ad shown as a plain "Ad" view.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsFeedAd extends KsAd {
    private View view;
    private AdInteractionListener listener;
    boolean videoSoundEnable = true;

    KsFeedAd() { }

    public interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onDislikeClicked();
        void onDownloadTipsDialogShow();
        void onDownloadTipsDialogDismiss();
    }

    public void setAdInteractionListener(AdInteractionListener l) { listener = l; }
    /**
     * The flag is only stored, and the plain view plays no sound. The SDK applies it to the feed
     * ad's video sound instead.
     */
    public void setVideoSoundEnable(boolean v) { videoSoundEnable = v; }

    public View getFeedView(Context context) {
        if (view == null) {
            view = StandIn.adView(context);
            view.setOnClickListener(v -> { if (listener != null) listener.onAdClicked(); });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override public void onViewAttachedToWindow(View v) {
                    AdInteractionListener l = listener;
                    if (l != null) StandIn.post(l::onAdShow);
                }
                @Override public void onViewDetachedFromWindow(View v) { }
            });
        }
        return view;
    }
}

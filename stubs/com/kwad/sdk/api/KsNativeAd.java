// Stand-in for the Kuaishou (KS) ad SDK: a self-rendered ad; the app's views become its click areas.
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public class KsNativeAd extends KsAd {
    KsNativeAd() { }

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);
        void onAdShow(KsNativeAd ad);
        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);
        void onDownloadTipsDialogShow();
        void onDownloadTipsDialogDismiss();
    }

    public String getAdDescription() { return "Ad"; }
    public String getActionDescription() { return "Open"; }
    public String getAdSource() { return "Ad"; }
    public String getAppName() { return null; }
    public String getAppIconUrl() { return null; }
    public List<KsImage> getImageList() { return Collections.emptyList(); }
    /** 2: opens a landing page (1 would be an app download). */
    public int getInteractionType() { return 2; }

    public View getVideoView(Context context, KsAdVideoPlayConfig config) { return StandIn.adView(context); }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener l) {
        if (l == null) return;
        if (clickViews != null) for (View v : clickViews) v.setOnClickListener(x -> l.onAdClicked(x, this));
        StandIn.post(() -> l.onAdShow(this));
    }
}
